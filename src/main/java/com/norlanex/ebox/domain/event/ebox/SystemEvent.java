/*
 * Event exposing an EBoxInfoJson through getEbox; this class has no constructor or setter for the
 * field, and isValid always returns true.
 */
package com.norlanex.ebox.domain.event.ebox;

import com.norlanex.ebox.domain.entities.json.ebox.input.EBoxInfoJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class SystemEvent extends BaseEvent {
    private EBoxInfoJson ebox;

    public EBoxInfoJson getEbox() {
        return ebox;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
