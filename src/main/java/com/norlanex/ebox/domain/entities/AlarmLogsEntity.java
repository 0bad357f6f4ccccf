/*
 * Holds one alarm log record mapped from JSON, skipping unknown properties, and turns its numeric
 * action code into a localized label through the Android resources of a given Context.
 */
package com.norlanex.ebox.domain.entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norlanex.ebox.R;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmLogsEntity {
    private int action;
    private int alarmId;
    private int alarmLogId;
    private Date data;
    private int measureId;
    private int state;
    private int timeOn;

    public int getAction() {
        return action;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getAlarmLogId() {
        return alarmLogId;
    }

    public Date getData() {
        return data;
    }

    public int getMeasureId() {
        return measureId;
    }

    /**
     * Maps the stored action code to display text: 1 and 2 give the two output labels, 3 the
     * e-mail label, 6 the log label, and 4 and 5 join the e-mail label with an output label using
     * " + ", so action 4 yields the e-mail text, then " + ", then the first output text.
     */
    public String getRelatedAction(Context context) {
        switch (action) {
            case 1:
                return context.getResources().getString(R.string.settings_alarm_out1);
            case 2:
                return context.getResources().getString(R.string.settings_alarm_out2);
            case 3:
                return context.getResources().getString(R.string.settings_alarm_email);
            case 4:
                return context.getString(R.string.settings_alarm_email) + " + " + context.getString(R.string.settings_alarm_out1);
            case 5:
                return context.getString(R.string.settings_alarm_email) + " + " + context.getString(R.string.settings_alarm_out);
            case 6:
                return context.getResources().getString(R.string.settings_alarm_log);
            // Any other code, including 0 from a field never set, falls back to the none label.
            default:
                return context.getResources().getString(R.string.settings_alarm_none);
        }
    }

    public int getState() {
        return state;
    }

    public int getTimeOn() {
        return timeOn;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmLogId(int alarmLogId) {
        this.alarmLogId = alarmLogId;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public void setMeasureId(int measureId) {
        this.measureId = measureId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeOn(int timeOn) {
        this.timeOn = timeOn;
    }
}
