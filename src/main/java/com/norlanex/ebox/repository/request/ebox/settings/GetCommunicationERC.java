/*
 * Fetches communication settings from the device with a GET on the setup and communication
 * segments, adding an id only when one is given. A non-null communicationId goes through
 * addIdIfValid, and a null one requests the bare communication path. The branches differ only in
 * that id step and merge into one response variable, one getBody() and one reset in finally.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetCommunicationERC extends EBOXHttpRequestCall {

    public GetCommunicationERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public CommunicationJson fetchCommunication(boolean isSecurityEnabled, Long communicationId) {
        try {
            HttpEntity<CommunicationJson> response;
            // Example: fetchCommunication(false, 3L) appends 3 via addIdIfValid after the
            // communication segment, while fetchCommunication(false, null) skips the id and
            // requests the communication path as is.
            if (communicationId != null) {
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addCommunication();
                urlBuilder.addIdIfValid(communicationId);
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                CommunicationJson.class);
            } else {
                // The null-id branch performs the same setup and communication appends and the
                // same exchange call, leaving out only the id.
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addCommunication();
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                CommunicationJson.class);
            }
            // Either branch has set response by this point, or has thrown, so the single getBody()
            // here serves both.
            return response.getBody();
        } finally {
            // Clears the appended segments whichever branch ran or threw, so later requests on
            // this builder are unaffected.
            urlBuilder.reset();
        }
    }
}
