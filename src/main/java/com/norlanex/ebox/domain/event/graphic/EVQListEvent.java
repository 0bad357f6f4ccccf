/*
 * Event that wraps one EVQListJson passed to the constructor and hands it back as stored; isValid
 * returns true even when the wrapped object is null.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.json.ebox.input.EVQListJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class EVQListEvent extends BaseEvent {
    private EVQListJson evqListJson;

    public EVQListEvent(EVQListJson evqListJson) {
        this.evqListJson = evqListJson;
    }

    public EVQListJson getEvqListJson() {
        return evqListJson;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
