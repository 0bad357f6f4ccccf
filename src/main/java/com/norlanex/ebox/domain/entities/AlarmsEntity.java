/*
 * Holds one alarm definition mapped from JSON, with its limits, delay, phase, units and variable,
 * and turns its numeric action code into a localized label through a given Context. Its action
 * codes follow a different table from the alarm log entity's.
 */
package com.norlanex.ebox.domain.entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.norlanex.ebox.R;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmsEntity {
    private int action;
    private int alarmId;
    private int delay;
    private double limitDown;
    private double limitUp;
    private String name;
    private int phase;
    private int units;
    private int variable;

    public int getAction() {
        return action;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getDelay() {
        return delay;
    }

    public double getLimitDown() {
        return limitDown;
    }

    public double getLimitUp() {
        return limitUp;
    }

    public String getName() {
        return name;
    }

    public int getPhase() {
        return phase;
    }

    /**
     * Cases 1 and 2 give the two output labels and 4 the e-mail label; 3, 5, 6, 7 and 8 and any
     * value not listed, such as 0 from a field never set, all return the log label, so action 3
     * here shows the log label while in the alarm log entity it shows e-mail.
     */
    public String getRelatedAction(Context context) {
        switch (action) {
            case 1:
                return context.getResources().getString(R.string.settings_alarm_out1);
            case 2:
                return context.getResources().getString(R.string.settings_alarm_out2);
            case 3:
            case 5:
            case 6:
            case 7:
            // The default label shares these cases, so a new code needs its own case above or it
            // shows the log label.
            default:
                return context.getResources().getString(R.string.settings_alarm_log);
            case 4:
                return context.getResources().getString(R.string.settings_alarm_email);
            case 8:
                return context.getResources().getString(R.string.settings_alarm_log);
        }
    }

    public int getUnits() {
        return units;
    }

    public int getVariable() {
        return variable;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setLimitDown(double limitDown) {
        this.limitDown = limitDown;
    }

    public void setLimitUp(double limitUp) {
        this.limitUp = limitUp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public void setVariable(int variable) {
        this.variable = variable;
    }
}
