/*
 * Event that reports discovery results as two lists, eboxes and eboxesRemote, attached after
 * construction through the chained setEboxLists call.
 */
package com.norlanex.ebox.domain.event.ebox;

import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.BaseEvent;

import java.util.List;

public class EboxDiscoveryFinishedEvent extends BaseEvent {

    private List<Ebox> eboxes;
    private List<Ebox> eboxesRemote;

    public EboxDiscoveryFinishedEvent() {
    }

    /**
     * Stores both list references as given and returns this, so it chains onto the constructor; a
     * second call replaces both lists.
     */
    public EboxDiscoveryFinishedEvent setEboxLists(List<Ebox> eboxes, List<Ebox> eboxesRemote) {
        this.eboxes = eboxes;
        this.eboxesRemote = eboxesRemote;
        return this;
    }

    public List<Ebox> getEboxes() {
        return eboxes;
    }

    public List<Ebox> getEboxesRemote() {
        return eboxesRemote;
    }

    /**
     * Only the first list decides validity: an event never given lists is invalid, while a null
     * eboxesRemote or an empty eboxes still passes.
     */
    @Override
    public boolean isValid() {
        return eboxes != null;
    }
}
