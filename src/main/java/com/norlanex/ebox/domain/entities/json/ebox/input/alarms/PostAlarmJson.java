/*
 * Wraps one AlarmEntity under the key alarm as a request body; the constructor sets it, and the
 * setter can replace it.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

/**
 * Body of an alarm save: {"alarm": {...}}.
 */
public class PostAlarmJson {
    protected AlarmEntity alarm;

    public PostAlarmJson(AlarmEntity alarm) {
        this.alarm = alarm;
    }

    public AlarmEntity getAlarm() {
        return alarm;
    }

    public void setAlarm(AlarmEntity alarm) {
        this.alarm = alarm;
    }
}
