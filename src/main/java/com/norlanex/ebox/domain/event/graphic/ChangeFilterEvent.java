/*
 * Event with no state whose isValid always returns false and whose getFilters always returns null.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.filters.Filters;
import com.norlanex.ebox.domain.event.BaseEvent;

public class ChangeFilterEvent extends BaseEvent {
    @Override
    public boolean isValid() {
        return false;
    }

    public Filters getFilters() {
        return null;
    }
}
