/*
 * Makes a RestTemplate treat only HTTP 418 responses as errors; for those, it posts an
 * HttpExceptionEvent carrying the status and the start of the body, then unbinds the process from
 * its network through HttpClientUtils.
 */
package com.norlanex.ebox;

import android.content.Context;

import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.service.error.HttpExceptionEvent;
import com.norlanex.ebox.util.HttpClientUtils;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

final class HttpErrorHandler implements ResponseErrorHandler {
    
    final Context appContext;

    HttpErrorHandler(Context appContext) {
        this.appContext = appContext;
    }
    
    @Override
    public boolean hasError(ClientHttpResponse response) throws IOException {
        // Any other status, including other 4xx and 5xx codes, reaches the caller as a normal
        // response.
        return response.getStatusCode() == HttpStatus.I_AM_A_TEAPOT;
    }

    @Override
    public void handleError(ClientHttpResponse response) throws IOException {
        byte[] buffer = new byte[1024];
        // A single read of at most 1024 bytes; read returns -1 on an empty body, and Math.max
        // turns that into empty text.
        int read = response.getBody().read(buffer);

        EboxEventBus.postEvent(new HttpExceptionEvent(new Exception("Error reported by server: " + response.getStatusCode() + " --> " + new String(buffer, 0, Math.max(read, 0)))));
                
        HttpClientUtils.unbindProcessNetwork(appContext);
    }
}
