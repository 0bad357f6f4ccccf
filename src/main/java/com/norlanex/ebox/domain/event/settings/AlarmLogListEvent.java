/*
 * Wraps an AlarmsJson so it can be passed as an event; the object is stored by reference and
 * returned unchanged by getAlarmsJson.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmsJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class AlarmLogListEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected AlarmsJson alarmsJson;

    // Constructor
    // --------------------

    public AlarmLogListEvent(AlarmsJson alarmsJson) {
        this.alarmsJson = alarmsJson;
    }

    // Getters & Setters
    // --------------------

    public AlarmsJson getAlarmsJson() {
        return alarmsJson;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Unlike AlarmConfigListEvent, no null check is made, so a null AlarmsJson is still
        // reported as valid.
        return true;
    }
}
