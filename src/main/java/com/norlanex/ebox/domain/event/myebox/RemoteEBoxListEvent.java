/*
 * Delivers a list of Ebox entities as an event; the list passed to the constructor is stored as
 * the same reference, so later changes to it show through getEboxList.
 */
package com.norlanex.ebox.domain.event.myebox;

import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.BaseEvent;

import java.util.List;

public class RemoteEBoxListEvent extends BaseEvent {

    // Attributes
    // --------------------

    protected List<Ebox> eboxList;

    // Constructor
    // --------------------

    public RemoteEBoxListEvent(List<Ebox> ebox) {
        this.eboxList = ebox;
    }

    // Getters & Setters
    // --------------------

    public List<Ebox> getEboxList() {
        return eboxList;
    }

    // BaseEvent methods
    // --------------------

    @Override
    public boolean isValid() {
        // A null or empty list is still reported as valid.
        return true;
    }
}
