/*
 * An RMS measure request that keeps the parent's body building. It only adds the rms segment to
 * the URL through the configureUrl hook.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.repository.EBOXURLBuilder;
import com.norlanex.ebox.repository.RMSMeasureEBOXHttpRequestCall;

public class RMSValuesMeasureERC extends RMSMeasureEBOXHttpRequestCall {
    public RMSValuesMeasureERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addRms();
    }
}
