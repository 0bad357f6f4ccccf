/*
 * Deletes a single alarm configuration by sending a DELETE to the setup and alarm segments
 * followed by the alarm id, and returns the device's ResultBaseJson reply. It uses the same
 * append, build and reset sequence on the inherited builder as the other request classes.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class DeleteAlarmConfigERC extends EBOXHttpRequestCall {

    public DeleteAlarmConfigERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public ResultBaseJson deleteAlarmConfig(boolean isSecurityEnabled, Long alarmId) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addAlarm();
            // The segments are appended in order, so the id always becomes the last path part
            // after setup and alarm. alarmId goes to addId with no null check in this method.
            urlBuilder.addId(alarmId);
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.DELETE,
                            buildEntity(),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // Clearing the builder in finally keeps the next request from starting with this
            // alarm's path, even when exchange throws.
            urlBuilder.reset();
        }
    }
}
