/*
 * Base of events posted on the event bus: each subclass decides validity through isValid, isError
 * is its negation, and an optional error code travels with the event.
 */
package com.norlanex.ebox.domain.event;

import android.text.TextUtils;

public abstract class BaseEvent
{
    private String mErrorCode;

    public String getErrorCode()
    {
        return mErrorCode;
    }

    public boolean hasErrorCode()
    {
        // TextUtils.isEmpty treats both null and a zero-length string as having no code.
        return !TextUtils.isEmpty(mErrorCode);
    }

    public boolean isError()
    {
        return !isValid();
    }

    public abstract boolean isValid();

    public void setErrorCode(String errorCode)
    {
        mErrorCode = errorCode;
    }
}
