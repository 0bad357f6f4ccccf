/*
 * Event that wraps one EVQDataJson passed to the constructor and hands it back as stored; isValid
 * returns true even when the wrapped object is null.
 */
package com.norlanex.ebox.domain.event.graphic;

import com.norlanex.ebox.domain.entities.json.ebox.input.EVQDataJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class EVQDataEvent extends BaseEvent {
    private EVQDataJson evqDataJson;

    public EVQDataEvent(EVQDataJson evqDataJson) {
        this.evqDataJson = evqDataJson;
    }

    public EVQDataJson getEvqDataJson() {
        return evqDataJson;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
