/*
 * Lists measures with one GET to the bare measure path and decodes the reply as
 * MeasureHistoryJson. The shared urlBuilder is reset in finally, so this call's segments do not
 * carry over to later calls.
 */
package com.norlanex.ebox.repository.request.ebox.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.measure.MeasureHistoryJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpMethod;

public class MeasuresListERC extends EBOXHttpRequestCall {
    public MeasuresListERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public MeasureHistoryJson listMeasures(boolean forceRelogin) {
        try {
            final var response = getRestOperations(forceRelogin)
                    .exchange(
                            urlBuilder.addMeasure()
                                    .build(),

                            HttpMethod.GET,
                            buildEntity(),
                            MeasureHistoryJson.class
                    );

            // This is null when the reply has no body.
            return response.getBody();

        } finally {
            urlBuilder.reset();
        }
    }
}
