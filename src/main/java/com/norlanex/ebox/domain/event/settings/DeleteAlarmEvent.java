/*
 * Holds no data; its type alone is the message, and isValid always returns true.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.event.BaseEvent;

public class DeleteAlarmEvent extends BaseEvent {

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return true;
    }
}
