/*
 * Starts, stops and deletes measures through the shared urlBuilder and the client from
 * getRestOperations. Each method builds its URL from the measure segment, sends one exchange and
 * returns the decoded StartStopResponseJson. It then resets the builder in a finally block, so a
 * failed call does not leave path segments for the next one.
 */
package com.norlanex.ebox.repository.request.ebox.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartMeasureJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartStopResponseJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StopMeasureJson;
import com.norlanex.ebox.repository.EBOXHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpMethod;

public class CRUDMeasureERC extends EBOXHttpRequestCall {
    public CRUDMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    public StartStopResponseJson deleteMeasure(boolean forceRelogin, Long id) {
        try {
            // The DELETE goes to the measure path followed by the id and sends an entity with no
            // body.
            final var response = getRestOperations(forceRelogin)
                    .exchange(
                            urlBuilder.addMeasure()
                                    .addId(id)
                                    .build(),
                            HttpMethod.DELETE,
                            buildEntity(),
                            StartStopResponseJson.class
                    );
            // getBody returns null when the reply carries no body, so callers must allow a null
            // result.
            return response.getBody();

        } finally {
            urlBuilder.reset();
        }
    }

    public StartStopResponseJson startMeasure(boolean forceRelogin, final StartMeasureJson body) {
        try {
            final var response = getRestOperations(forceRelogin)
                    .exchange(
                            urlBuilder.addMeasure().build(),
                            HttpMethod.POST,
                            buildEntityWithBody(body),
                            StartStopResponseJson.class
                    );

            return response.getBody();

        } finally {
            urlBuilder.reset();
        }
    }

    /**
     * This sends a POST to the same URL as startMeasure; only the body type tells the two apart.
     */
    public StartStopResponseJson stopMeasure(boolean forceRelogin, final StopMeasureJson body) {
        try {
            final var response = getRestOperations(forceRelogin)
                    .exchange(
                            urlBuilder.addMeasure().build(),
                            HttpMethod.POST,
                            buildEntityWithBody(body),
                            StartStopResponseJson.class
                    );

            return response.getBody();

        } finally {
            urlBuilder.reset();
        }
    }
}
