/*
 * Sends communication settings to the device with a POST to the setup and communication segments,
 * using the given PostCommunicationJson as the body, and returns the ResultBaseJson reply. It uses
 * the same path as GetCommunicationERC without an id, with the inherited builder reset afterwards.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostCommunicationJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class PostCommunicationERC extends EBOXHttpRequestCall {
    public PostCommunicationERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * The payload goes to buildEntityWithBody as it arrives, with no check of its contents in this
     * class. isSecurityEnabled only selects the client.
     */
    public ResultBaseJson postCommunication(boolean isSecurityEnabled, PostCommunicationJson postCommunicationJson) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addCommunication();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.POST,
                            buildEntityWithBody(postCommunicationJson),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // Runs after success or failure so the communication segment does not remain on the
            // builder.
            urlBuilder.reset();
        }
    }
}
