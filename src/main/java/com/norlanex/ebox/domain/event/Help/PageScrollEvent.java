/*
 * Event holding a single float scroll position offset, set once in the constructor; isValid
 * returns true for any value, including zero or negative offsets.
 */
package com.norlanex.ebox.domain.event.Help;

import com.norlanex.ebox.domain.event.BaseEvent;

public class PageScrollEvent extends BaseEvent {
    private float positionOffset;

    public PageScrollEvent(float positionOffset) {
        this.positionOffset = positionOffset;
    }

    public float getPositionOffset() {
        return positionOffset;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
