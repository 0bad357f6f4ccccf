/*
 * Passes a StartMeasureJson from producer to receiver inside an event, kept by reference from the
 * constructor and returned by getStartMeasureJson.
 */
package com.norlanex.ebox.domain.event.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.measure.StartMeasureJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class StartNewRecordEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected StartMeasureJson startMeasureJson;

    // Constructor
    // --------------------

    public StartNewRecordEvent(StartMeasureJson startMeasureJson) {
        this.startMeasureJson = startMeasureJson;
    }

    // Getters & Setters
    // --------------------

    public StartMeasureJson getStartMeasureJson() {
        return startMeasureJson;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Always true, so a null payload still passes validation and receivers reading
        // getStartMeasureJson must allow for null.
        return true;
    }
}
