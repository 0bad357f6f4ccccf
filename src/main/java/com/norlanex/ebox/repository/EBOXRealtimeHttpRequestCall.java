/*
 * Base class for live chart requests. execute marks the URL as realtime and builds a body listing
 * the requested variable codes; toChartDataset then lets the subclass add its own segments, posts
 * the body and turns the reply into a ChartDataset. Unlike the measure base it catches nothing, so
 * request errors reach the caller, though the finally block still clears the segments.
 */
package com.norlanex.ebox.repository;

import com.norlanex.ebox.domain.entities.ChartDataset;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.input.BasicJson;
import com.norlanex.ebox.domain.entities.json.ebox.input.Data;
import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.entities.json.ebox.output.RealtimeRequestFilter;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.web.client.RestOperations;

public abstract class EBOXRealtimeHttpRequestCall extends EBOXHttpRequestCall {
    public EBOXRealtimeHttpRequestCall(EBOXURLBuilder builder) {
        super(builder);
    }

    /**
     * Only the variable codes go into the body; the filter's offset and granularity are not sent
     * for realtime requests.
     */
    protected HttpEntity<RealtimeRequestFilter> buildRequestEntity(FilterInfo filterInfo) {
        RealtimeRequestFilter realtimeRequestFilter = new RealtimeRequestFilter();
        for (EBOXVariableInfo variableInfo : filterInfo.getVariables()) {
            realtimeRequestFilter.getVarIndex().add(variableInfo.getCode());
        }
        HttpHeaders headers = buildHeaders();
        return new HttpEntity<RealtimeRequestFilter>(realtimeRequestFilter, headers);

    }

    protected ChartDataset toChartDataset(RestOperations restOperations, HttpEntity<RealtimeRequestFilter> entity) {
        // Runs after execute has added "realtime", so the subclass segments follow it, e.g.
        // ".../realtime/<subclass segments>/".
        configureUrl(urlBuilder);
        BasicJson basicJson = restOperations.postForObject(urlBuilder.build(), entity, BasicJson.class);
        ChartDataset chartDataset = new ChartDataset();
        // Only the first Data entry is used. When the reply has no data, the dataset gets an empty
        // Variables array and its phases stay unset.
        if (basicJson.getData() != null && basicJson.getData().size() > 0) {
            Data data = (Data) basicJson.getData().get(0);
            chartDataset.setChartValues(data.getVariables().toArray(new Variables[data.getVariables().size()]));
            chartDataset.setPhases(data.getPhases());
        } else {
            chartDataset.setChartValues(new Variables[0]);
        }
        return chartDataset;
    }

    /**
     * Subclasses append their type-specific segments here; it is called once per request, just
     * before the URL is built.
     */
    protected abstract void configureUrl(EBOXURLBuilder urlBuilder);

    public ChartDataset execute(boolean removeDialog, FilterInfo filterInfo) {
        try {
            // Added before configureUrl runs, so "realtime" is always the first segment.
            urlBuilder.segments.add("realtime");
            return toChartDataset(getRestOperations(removeDialog), buildRequestEntity(filterInfo));
        } finally {
            urlBuilder.segments.clear();
        }
    }
}
