/*
 * Reads the installation settings with a GET on the setup and installation segments and returns
 * the InstallationJson body. No id is involved; GetInstallationMeasureERC uses the same two
 * segments and adds an id.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetInstallationERC extends EBOXHttpRequestCall {

    public GetInstallationERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    /**
     * The decorator returned by getRestOperations must be an ErrorHandlerRestOperationsDecorator
     * for the cast to succeed, and the response body is passed back unchanged.
     */
    public InstallationJson fetchInstallation(boolean isSecurityEnabled) {
        try {
            RestOperations restOperations = getRestOperations(isSecurityEnabled);
            urlBuilder.addSetup();
            urlBuilder.addInstallation();
            return ((ErrorHandlerRestOperationsDecorator) restOperations)
                    .exchange(
                            urlBuilder.build(),
                            HttpMethod.GET,
                            buildEntity(),
                            InstallationJson.class
                    ).getBody();
        } finally {
            // Resetting in finally leaves the builder empty after success or exception.
            urlBuilder.reset();
        }
    }

}
