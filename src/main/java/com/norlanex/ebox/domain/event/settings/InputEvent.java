/*
 * Wraps an InputJson and accepts it only when the object and its data are both present.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InputJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class InputEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected InputJson json;

    // Constructor
    // --------------------

    public InputEvent(InputJson json) {
        this.json = json;
    }

    // Getters & Setters
    // --------------------

    public InputJson getJson() {
        return json;
    }

    @Override
    public boolean isValid() {
        // json is checked before getData is called, so a null json yields false instead of a
        // NullPointerException.
        return json != null && json.getData() != null;
    }
}
