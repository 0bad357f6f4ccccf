/*
 * Fetches the alarms log of one measure repository from the eBox with a GET to the
 * measure/{id}/alarm path. The builder is reset after each call, and errors are passed on to the
 * caller instead of being turned into null.
 */
package com.norlanex.ebox.repository.request.ebox;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmsJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public class AlarmsLogMeasureERC extends EBOXHttpRequestCall {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////


    public AlarmsLogMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public AlarmsJson getAlarmsLog(boolean secure, Long idRepository) {
        AlarmsJson alarmsJsons = null;
        try {
            // Get a RESTful assistant
            RestOperations rest = getRestOperations(secure);

            // The id segment is added only when addIdIfValid accepts the value. This sets the
            // order measure, id, alarm that the URL depends on.
            urlBuilder.addMeasure();
            urlBuilder.addIdIfValid(idRepository);
            urlBuilder.addAlarm();
            String url = urlBuilder.build();

            // Build the request entity
            HttpEntity<?> request = buildEntity();

            // Call the remote server for the alarms log
            ResponseEntity<AlarmsJson> aux = rest.exchange(url, HttpMethod.GET, request, AlarmsJson.class);

            // The body can be null if the server answers without content, so a null result doesn't
            // always mean an error.
            alarmsJsons = aux.getBody();

        } finally {
            // The reset runs after success or failure. With no catch block, REST errors still
            // reach the caller once the builder is clean.
            urlBuilder.reset();
        }

        return alarmsJsons;
    }

}
