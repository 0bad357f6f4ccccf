/*
 * Wraps a MeasureHistoryJson so it can be passed along as an event; the object is kept by
 * reference and getMeasures returns that same instance.
 */
package com.norlanex.ebox.domain.event.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.measure.MeasureHistoryJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class MeasureListEvent extends BaseEvent {

    // Attributes
    // --------------------

    private MeasureHistoryJson measures;

    // Constructor
    // --------------------

    public MeasureListEvent(MeasureHistoryJson measureHistoryJson) {
        // No null check is made here, and isValid still returns true, so a null history travels as
        // a valid event.
        this.measures = measureHistoryJson;
    }

    // Getters & Setters
    // --------------------

    public MeasureHistoryJson getMeasures() {
        return measures;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return true;
    }
}
