/*
 * Base class for stored-measure chart requests. execute appends "measure" and the measure id to
 * the URL, builds a MeasureRequestFilter body from the filter and hands both to the subclass's
 * send, which performs the request and returns T. Failures are logged and returned as null, and
 * the URL segments are cleared in every case.
 */
package com.norlanex.ebox.repository;

import android.util.Log;

import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.output.MeasureRequestFilter;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.web.client.RestOperations;

public abstract class EBOXMeasureHttpRequestCall<T> extends EBOXHttpRequestCall {
    public EBOXMeasureHttpRequestCall(EBOXURLBuilder builder) {
        super(builder);
    }

    protected HttpEntity<MeasureRequestFilter> buildRequestEntity(MeasureInfo measureInfo, FilterInfo filterInfo) {
        MeasureRequestFilter measureRequestFilter = new MeasureRequestFilter();
        measureRequestFilter.setOffsetIni(filterInfo.getOffset());
        // The sample value is the granularity's enum position plus one, so the first constant is
        // sent as 1 and the second as 2.
        measureRequestFilter.setSample(filterInfo.getGranularity().ordinal() + 1);
		// Only the RMS graph filter carries an end offset; with any other filter, offsetEnd stays
		// unset.
		if(filterInfo instanceof RMSGraphFilterInfo) {
			measureRequestFilter.setOffsetEnd(((RMSGraphFilterInfo) filterInfo).getOffsetEnd());
		}
        // Variable codes are sent in the filter's own order.
        for (EBOXVariableInfo variableInfo : filterInfo.getVariables()) {
            measureRequestFilter.getVarIndex().add(variableInfo.getCode());
        }
        HttpHeaders headers = buildHeaders();
        return new HttpEntity<MeasureRequestFilter>(measureRequestFilter, headers);
    }


    public T execute(boolean removeDialog, MeasureInfo measureInfo, FilterInfo filterInfo) {
        try {
            urlBuilder.addMeasure();
			// An id of -1 adds no segment, so the request stays at ".../measure/".
			urlBuilder.addIdIfValid(measureInfo.getId());
            return send(getRestOperations(removeDialog), buildRequestEntity(measureInfo, filterInfo));
        } catch (Exception ex) {
            Log.e("EBOXMeasureHttpRequest", ex.getMessage(), ex);
            return null;
        } finally {
            // Clearing in finally lets the same call object run again without segments from the
            // previous run piling up.
            urlBuilder.segments.clear();
        }
    }

    protected abstract T send(RestOperations restOperations, HttpEntity<MeasureRequestFilter> entity);

}
