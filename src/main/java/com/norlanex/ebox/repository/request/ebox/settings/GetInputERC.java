/*
 * Fetches input settings from the device with a GET on the setup and input segments, optionally
 * followed by an id. The id is appended through addIdIfValid only when inputId is non-null, and a
 * null inputId requests the bare input path. Both branches store their exchange result in one
 * response variable, so a single getBody() and a single reset cover them.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetInputERC extends EBOXHttpRequestCall {

    public GetInputERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public InputJson fetchInput(boolean isSecurityEnabled, Long inputId) {
        try {
            HttpEntity<InputJson> response;
            // Example: fetchInput(true, 2L) appends 2 after the input segment via addIdIfValid,
            // while fetchInput(true, null) goes to the else branch with no id segment.
            if (inputId != null) {
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addInput();
                urlBuilder.addIdIfValid(inputId);
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                InputJson.class);
            } else {
                // The same sequence as the branch above without addIdIfValid. The client is still
                // chosen only by isSecurityEnabled.
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addInput();
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                InputJson.class);
            }
            // One exit for both branches; response holds whichever exchange result was produced.
            return response.getBody();
        } finally {
            // Always empties the builder, whether the request succeeded, failed or took either
            // branch.
            urlBuilder.reset();
        }
    }
}
