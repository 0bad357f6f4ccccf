/*
 * Carries an offset as a boxed Long set in the constructor, so unlike the end-time event it can
 * hold null.
 */
package com.norlanex.ebox.domain.event.measure;

import com.norlanex.ebox.domain.event.BaseEvent;

public class MeasureOffsetChangedEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected Long offset;

    // Constructor & Getters
    // --------------------

    public MeasureOffsetChangedEvent(Long offset) {
        this.offset = offset;
    }

    public Long getOffset() {
        return offset;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // Returns true even for a null offset, so unboxing getOffset's result without a check
        // would throw.
        return true;
    }
}
