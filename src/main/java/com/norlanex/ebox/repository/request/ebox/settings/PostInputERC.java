/*
 * Sends input settings to the device with a POST to the setup and input segments, using
 * PostInputJson as the body, and returns the ResultBaseJson reply. It uses the same path as
 * GetInputERC without an id, with the inherited builder cleared in finally.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInputJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class PostInputERC extends EBOXHttpRequestCall {

    public PostInputERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * postInputJson is wrapped by buildEntityWithBody without any check here; the device's reply
     * body is returned as received.
     */
    public ResultBaseJson postInput(boolean isSecurityEnabled, PostInputJson postInputJson) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addInput();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.POST,
                            buildEntityWithBody(postInputJson),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // Clears the builder whether the exchange returns or throws.
            urlBuilder.reset();
        }
    }
}
