/*
 * Carries a single end time as a primitive long, set once in the constructor and read back through
 * getEndTime; isValid always returns true, so receivers never see it rejected.
 */
package com.norlanex.ebox.domain.event.measure;

import com.norlanex.ebox.domain.event.BaseEvent;

public class MeasureEndTimeChangedEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected long endTime;

    // Constructor
    // --------------------

    public MeasureEndTimeChangedEvent(long endTime) {
        this.endTime = endTime;
    }

    // Getters & Setters
    // --------------------

    public long getEndTime() {
        return endTime;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return true;
    }
}
