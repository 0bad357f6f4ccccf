/*
 * Wraps a MeasureConfigJson; validity checks only that the object exists, not what it holds.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.MeasureConfigJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class MeasureConfigEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected MeasureConfigJson json;

    // Constructor
    // --------------------

    public MeasureConfigEvent(MeasureConfigJson json) {
        this.json = json;
    }

    // Getters & Setters
    // --------------------

    public MeasureConfigJson getJson() {
        return json;
    }

    @Override
    public boolean isValid() {
        // Unlike InputEvent, no data section is consulted, so any non-null measure config counts
        // as valid.
        return json != null;
    }
}
