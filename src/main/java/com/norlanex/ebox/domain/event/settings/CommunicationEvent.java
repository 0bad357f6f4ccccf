/*
 * Carries a CommunicationJson; validity needs both the object and its getData result to be
 * non-null, the same two-level check BiosEvent uses.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.settings.CommunicationJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class CommunicationEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected CommunicationJson json;

    // Constructor
    // --------------------

    public CommunicationEvent(CommunicationJson json) {
        this.json = json;
    }

    // Getters & Setters
    // --------------------

    public CommunicationJson getJson() {
        return json;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // The && stops at a null json, so getData is reached only on a present object; a json with
        // null data is reported invalid rather than throwing.
        return json != null && json.getData() != null;
    }
}
