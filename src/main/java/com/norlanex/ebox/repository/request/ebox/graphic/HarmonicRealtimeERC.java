/*
 * A realtime request that only adds the harmonic segment to the URL. Building and sending the
 * request are inherited from EBOXRealtimeHttpRequestCall.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.repository.EBOXRealtimeHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

public class HarmonicRealtimeERC extends EBOXRealtimeHttpRequestCall {
    public HarmonicRealtimeERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addHarmonic();
    }
}
