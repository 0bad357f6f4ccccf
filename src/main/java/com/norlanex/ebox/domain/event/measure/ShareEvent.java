/*
 * Holds no fields; the event means something only through its type, and isValid always returns
 * true.
 */
package com.norlanex.ebox.domain.event.measure;

import com.norlanex.ebox.domain.event.BaseEvent;

import java.util.List;

public class ShareEvent extends BaseEvent {

    // Getters & Setters
    // --------------------

    public List<String> getShareOptions() {
        // Returns null rather than an empty list, so callers iterating the result must check for
        // null first.
        return null;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        return true;
    }
}
