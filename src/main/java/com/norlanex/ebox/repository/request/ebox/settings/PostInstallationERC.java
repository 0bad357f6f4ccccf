/*
 * Sends installation settings to the device with a POST to the setup and installation segments,
 * using PostInstallationJson as the body, and returns the ResultBaseJson reply. It posts to the
 * path GetInstallationERC reads from, and resets the inherited builder afterwards.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.settings.PostInstallationJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class PostInstallationERC extends EBOXHttpRequestCall {

    public PostInstallationERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * The payload is passed straight to buildEntityWithBody with no content check here. The
     * secured or plain client is picked by isSecurityEnabled alone.
     */
    public ResultBaseJson postInstallation(boolean isSecurityEnabled, PostInstallationJson postInstallationJson) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addInstallation();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.POST,
                            buildEntityWithBody(postInstallationJson),
                            ResultBaseJson.class
                    ).getBody();
        } finally {
            // The finally block guarantees the installation segment is removed before the next
            // request uses this builder.
            urlBuilder.reset();
        }
    }
}
