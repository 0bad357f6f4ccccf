/*
 * Event with no data whose isValid always returns false.
 */
package com.norlanex.ebox.domain.event.ebox;

import com.norlanex.ebox.domain.event.BaseEvent;

public class CancelledConnectionProcessEvent extends BaseEvent {
    @Override
    public boolean isValid() {
        return false;
    }
}
