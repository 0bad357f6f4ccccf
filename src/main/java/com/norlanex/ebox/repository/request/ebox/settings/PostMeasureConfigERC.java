/*
 * Sends measure configuration to the device with a POST to the setup and measure segments, using
 * PostMeasureConfigJson as the body, and returns the ResultBaseJson reply. It uses the same path
 * as GetMeasureConfigERC without an id, with the inherited builder cleared in finally.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostMeasureConfigJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class PostMeasureConfigERC extends EBOXHttpRequestCall {

    public PostMeasureConfigERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * postMeasureConfigJson is handed to buildEntityWithBody as given and is not checked in this
     * class. The cast of the returned client to ErrorHandlerRestOperationsDecorator must hold.
     */
    public ResultBaseJson postMeasureConfig(boolean isSecurityEnabled, PostMeasureConfigJson postMeasureConfigJson) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addMeasure();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.POST,
                            buildEntityWithBody(postMeasureConfigJson),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // Resets the builder after success or exception, keeping later requests free of the
            // measure segment.
            urlBuilder.reset();
        }
    }
}
