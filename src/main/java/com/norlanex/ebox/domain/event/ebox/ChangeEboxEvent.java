/*
 * Event with no state; isValid always returns true, while both accessors always return null, so a
 * receiver gets no measure list or firmware info from it.
 */
package com.norlanex.ebox.domain.event.ebox;

import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.measure.MeasureListEvent;
import com.norlanex.ebox.domain.event.settings.NewFirmwareInfoResultEvent;

public class ChangeEboxEvent extends BaseEvent {

    @Override
    public boolean isValid() {
        return true;
    }

    public MeasureListEvent getMeasureListEvent() {
        return null;
    }

    public NewFirmwareInfoResultEvent getNewFirmwareInfoResultEvent() {
        return null;
    }
}
