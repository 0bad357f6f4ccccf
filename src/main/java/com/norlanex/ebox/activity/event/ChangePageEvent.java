/*
 * An event type carrying no data, whose isValid always reports false.
 */
package com.norlanex.ebox.activity.event;

import com.norlanex.ebox.domain.event.BaseEvent;

public class ChangePageEvent extends BaseEvent {
    public ChangePageEvent() {
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
