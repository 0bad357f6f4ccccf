/*
 * Fetches one installation measure with a GET on the setup and installation segments plus an id,
 * which is the installation path with an id appended. Unlike the optional-id getters, which fall
 * back to the bare path when the id is null, this method sends no request at all for a null id and
 * returns null.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationMeasureJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetInstallationMeasureERC extends EBOXHttpRequestCall {

    public GetInstallationMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public InstallationMeasureJson fetchInstallationMeasure(boolean isSecurityEnabled, Long measureId) {
        try {
            // Only a non-null measureId leads to a request, with the id appended through
            // addIdIfValid after the installation segment.
            if (measureId != null) {
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addInstallation();
                urlBuilder.addIdIfValid(measureId);
                return ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                InstallationMeasureJson.class
                        ).getBody();
            }
            // A null measureId skips everything: no client is fetched, no URL is built, and the
            // caller receives null rather than a device reply.
            return null;
        } finally {
            // Still runs on the null path, where nothing was appended, so the builder ends up
            // reset in every case.
            urlBuilder.reset();
        }
    }


}
