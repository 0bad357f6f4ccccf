/*
 * Wraps an AlarmConfigListJson and, unlike the events here whose isValid always returns true,
 * rejects a missing payload.
 */
package com.norlanex.ebox.domain.event.settings;

import com.norlanex.ebox.domain.entities.json.ebox.input.alarms.AlarmConfigListJson;
import com.norlanex.ebox.domain.event.BaseEvent;

public class AlarmConfigListEvent extends BaseEvent {

    protected AlarmConfigListJson json;

    public AlarmConfigListEvent(AlarmConfigListJson alarmConfigListJson) {
        this.json = alarmConfigListJson;
    }

    public AlarmConfigListJson getJson() {
        return json;
    }

    @Override
    public boolean isValid() {
        // Only the wrapper's presence is checked; its contents are not inspected.
        return json != null;
    }
}
