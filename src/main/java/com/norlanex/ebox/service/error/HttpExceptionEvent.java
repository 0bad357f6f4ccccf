/*
 * Event that wraps the exception from a failed HTTP call and always reports itself as not valid.
 */
package com.norlanex.ebox.service.error;

import com.norlanex.ebox.domain.event.BaseEvent;

public class HttpExceptionEvent extends BaseEvent {
    protected Exception error;

    public HttpExceptionEvent(Exception error)
    {
        this.error = error;
    }

    public Exception getError() {
        return error;
    }


    @Override
    public boolean isValid() {
        // Fixed false, so any check on isValid treats this event as a failure.
        return false;
    }
}
