/*
 * Fetches measure configuration from the device with a GET on the setup and measure segments,
 * optionally followed by an id. A non-null measureConfigId is appended via addIdIfValid, and a
 * null one requests the bare measure path. Both branches fill one response variable, so one
 * getBody() call and one reset in finally serve either path.
 */
package com.norlanex.ebox.repository.request.ebox.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.service.error.ErrorHandlerRestOperationsDecorator;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestOperations;

public class GetMeasureConfigERC extends EBOXHttpRequestCall {

    public GetMeasureConfigERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public MeasureConfigJson fetchMeasureConfig(boolean isSecurityEnabled, Long measureConfigId) {
        try {
            HttpEntity<MeasureConfigJson> response;
            // Example: fetchMeasureConfig(true, 7L) appends 7 via addIdIfValid after the measure
            // segment, while fetchMeasureConfig(true, null) takes the else branch and omits the
            // id.
            if (measureConfigId != null) {
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addMeasure();
                urlBuilder.addIdIfValid(measureConfigId);
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                MeasureConfigJson.class);
            } else {
                // The null-id variant uses the same steps as above, except the id is not appended.
                RestOperations restOperations = getRestOperations(isSecurityEnabled);
                urlBuilder.addSetup();
                urlBuilder.addMeasure();
                response = ((ErrorHandlerRestOperationsDecorator) restOperations)
                        .exchange(
                                urlBuilder.build(),
                                HttpMethod.GET,
                                buildEntity(),
                                MeasureConfigJson.class);
            }
            // Both branches have assigned response or thrown by now, so getBody() here is the sole
            // return point.
            return response.getBody();
        } finally {
            // Clears the builder after either branch or an exception, so no measure segment leaks
            // into the next call.
            urlBuilder.reset();
        }
    }
}
