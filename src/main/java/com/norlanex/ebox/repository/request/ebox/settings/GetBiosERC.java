/*
 * Fetches BIOS settings from the device with a GET on the setup and bios segments, optionally
 * followed by an id. A null biosId leaves the id off the path. Otherwise the id is appended
 * through addIdIfValid. Both branches assign one shared response variable, so one getBody() call
 * and one reset in finally cover either path.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetBiosERC extends EBOXHttpRequestCall {

    public GetBiosERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public GetBiosJson fetchBios(boolean isSecurityEnabled, Long biosId) {
        try {
            HttpEntity<GetBiosJson> response;
            // Example: fetchBios(true, 5L) takes this branch and passes 5 to addIdIfValid, while
            // fetchBios(true, null) takes the else branch and requests the bios path with no id
            // segment.
            if (biosId != null) {
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addBios();
                urlBuilder.addIdIfValid(biosId);
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                GetBiosJson.class);
            } else {
                // This mirrors the branch above without the id step. getRestOperations runs in
                // both branches, so whether the secured or plain client is used depends only on
                // isSecurityEnabled, never on biosId.
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addBios();
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                GetBiosJson.class);
            }
            // Reached from either branch; response is always assigned, because each branch ends
            // with an exchange or throws.
            return response.getBody();
        } finally {
            // Runs after either branch, and after an exception from exchange, so the builder
            // always starts empty for the next call.
            urlBuilder.reset();
        }
    }
}
