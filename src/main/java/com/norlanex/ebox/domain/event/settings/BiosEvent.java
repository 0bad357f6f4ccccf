/*
 * Wraps a GetBiosJson and treats the event as usable only when both the wrapper and its data
 * section are present.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.GetBiosJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class BiosEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected GetBiosJson json;

    // Constructor
    // --------------------

    public BiosEvent(GetBiosJson json) {
        this.json = json;
    }

    // Getters & Setters
    // --------------------

    public GetBiosJson getJson() {
        return json;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Order matters: json is tested first so getData is never called on null, which would
        // throw a NullPointerException.
        return json != null && json.getData() != null;
    }
}
