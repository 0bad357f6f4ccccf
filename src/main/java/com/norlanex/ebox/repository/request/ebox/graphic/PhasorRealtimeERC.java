/*
 * Realtime phasor request. The URL gets the phasor segment, and the body lists each filter
 * variable's code followed by its angle code.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.domain.entities.business.EBOXPhasorVariableInfo;
import com.norlanex.ebox.domain.entities.business.EBOXVariableInfo;
import com.norlanex.ebox.domain.entities.business.FilterInfo;
import com.norlanex.ebox.domain.entities.json.ebox.output.RealtimeRequestFilter;
import com.norlanex.ebox.repository.EBOXRealtimeHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

import org.springframework.http.HttpEntity;

public class PhasorRealtimeERC extends EBOXRealtimeHttpRequestCall {
    public PhasorRealtimeERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addPhasor();
    }

    @Override
    protected HttpEntity<RealtimeRequestFilter> buildRequestEntity(FilterInfo realtimeFilterInfo) {
        final RealtimeRequestFilter body = new RealtimeRequestFilter();
        for (final EBOXVariableInfo variable : realtimeFilterInfo.getVariables()) {
            // Every variable must be an EBOXPhasorVariableInfo, or this cast throws
            // ClassCastException. Two phasors A and B give varIndex [A.code, A.angleCode, B.code,
            // B.angleCode], and an empty variable list sends an empty varIndex.
            final EBOXPhasorVariableInfo phasor = (EBOXPhasorVariableInfo) variable;
            body.getVarIndex().add(phasor.getCode());
            body.getVarIndex().add(phasor.getAngleCode());
        }

        return new HttpEntity<>(body, buildHeaders());
    }
}
