/*
 * Builds the RMS measure request on the graphic path segment. Its body carries the offset range,
 * the sample step and the variable codes, all taken from the filter.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.business.MeasureInfo;
import com.norlanex.ebox.domain.entities.business.RMSGraphFilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.output.MeasureRequestFilter;
import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.repository.RMSMeasureEBOXHttpRequestCall;

import org.springframework.http.HttpEntity;

public class RMSGraphicMeasureERC extends RMSMeasureEBOXHttpRequestCall {
    public RMSGraphicMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected HttpEntity<MeasureRequestFilter> buildRequestEntity(MeasureInfo realtimeVariablesInfo, FilterInfo realtimeFilterInfo) {
        final MeasureRequestFilter body = new MeasureRequestFilter();
        body.setOffsetIni(realtimeFilterInfo.getOffset());
        // The filter must be an RMSGraphFilterInfo, or this cast throws ClassCastException. The
        // start offset comes from the general getOffset, while the end offset needs the subtype.
        body.setOffsetEnd(((RMSGraphFilterInfo) realtimeFilterInfo).getOffsetEnd());
        // Sample is the granularity's 1-based position in its enum, so the first constant sends 1
        // and the third sends 3.
        body.setSample(realtimeFilterInfo.getGranularity().ordinal() + 1);
        for (final EBOXVariableInfo variable : realtimeFilterInfo.getVariables()) {
            body.getVarIndex().add(variable.code);
        }

        return new HttpEntity<>(body, buildHeaders());
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addGraphic();
    }
}
