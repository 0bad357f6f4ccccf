/*
 * A realtime request that only adds the rms segment to the URL. Building the body and sending are
 * inherited from EBOXRealtimeHttpRequestCall.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.repository.EBOXRealtimeHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

public class RMSValuesRealtimeERC extends EBOXRealtimeHttpRequestCall {
    public RMSValuesRealtimeERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addRms();
    }
}
