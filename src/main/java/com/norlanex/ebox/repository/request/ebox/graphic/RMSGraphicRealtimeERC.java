/*
 * A realtime request whose only own behaviour is adding the graphic segment to the URL. Everything
 * else comes from EBOXRealtimeHttpRequestCall.
 */
package com.norlanex.ebox.repository.request.ebox.graphic;

import com.norlanex.ebox.repository.EBOXRealtimeHttpRequestCall;
import com.norlanex.ebox.repository.EBOXURLBuilder;

public class RMSGraphicRealtimeERC extends EBOXRealtimeHttpRequestCall {
    public RMSGraphicRealtimeERC(EBOXURLBuilder urlBuilder) {
        super(urlBuilder);
    }

    @Override
    protected void configureUrl(EBOXURLBuilder urlBuilderAlter) {
        urlBuilderAlter.addGraphic();
    }
}
