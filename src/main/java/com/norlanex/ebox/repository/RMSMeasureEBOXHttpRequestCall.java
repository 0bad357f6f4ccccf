/*
 * Template for measure requests that POST a filter and read back a GraphicMeasure. execute appends
 * the measure segment and the id, lets the subclass add its own segments through configureUrl,
 * builds the filter entity, and sends it. The path segments are always cleared at the end, so the
 * shared builder can be reused.
 */
package com.norlanex.ebox.repository;

import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.graphic.GraphicMeasure;
import com.norlanex.ebox.domain.entities.json.ebox.output.MeasureRequestFilter;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestOperations;

public abstract class RMSMeasureEBOXHttpRequestCall extends EBOXMeasureHttpRequestCall<GraphicMeasure> {

    ////////////////////////////////////////////////////////////////////////////////
    // Constructors                                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    public RMSMeasureEBOXHttpRequestCall(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Public and Protected Methods                                              ///
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public GraphicMeasure execute(boolean force, MeasureInfo measureInfo, FilterInfo filterInfo) {
        try {
            // Configure the URL
            urlBuilder.addMeasure();
            urlBuilder.addIdIfValid(measureInfo.getId());
            // Subclass segments are appended after measure and id, so a subclass supplies only the
            // part of the path that comes after the id.
            configureUrl(urlBuilder);

            // Get a RESTful assistant
            RestOperations rest = getRestOperations(force);

            // Create the request entity
            HttpEntity<MeasureRequestFilter> request = buildRequestEntity(measureInfo, filterInfo);

            // Exceptions from building or sending the request are not caught here. They reach the
            // caller after the finally block has run.
            return send(rest, request);

        } finally {
            // The segments list is cleared directly, whether the call succeeds or fails, so the
            // builder starts empty for the next request.
            urlBuilder.segments.clear();
        }
    }

    @Override
    protected GraphicMeasure send(RestOperations rest, HttpEntity<MeasureRequestFilter> request) {
        // The POST goes to the URL built from the accumulated segments, and the body is returned
        // as it is, which may be null if the server sends none.
        ResponseEntity<GraphicMeasure> aux = rest.exchange(urlBuilder.build(), HttpMethod.POST, request, GraphicMeasure.class);
        return aux.getBody();
    }

    /**
     * Subclasses add their own trailing path segments here. They must not build or clear the URL,
     * because execute does both.
     */
    protected abstract void configureUrl(EBOXURLBuilder urlBuilder);
}
