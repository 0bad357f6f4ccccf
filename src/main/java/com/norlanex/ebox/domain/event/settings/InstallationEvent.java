/*
 * Wraps an InstallationJson; validity checks only that the object exists, not what it holds.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.InstallationJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class InstallationEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected InstallationJson json;

    // Constructor
    // --------------------

    public InstallationEvent(InstallationJson json) {
        this.json = json;
    }

    // Getters & Setters
    // --------------------

    public InstallationJson getJson() {
        return json;
    }

    @Override
    public boolean isValid() {
        // Unlike InputEvent, no data section is consulted, so any non-null installation object
        // counts as valid.
        return json != null;
    }
}
