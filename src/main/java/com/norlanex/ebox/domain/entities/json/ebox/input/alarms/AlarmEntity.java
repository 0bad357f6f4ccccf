/*
 * Mutable holder for one alarm's settings: numeric codes for phase, variable, units and action, a
 * delay, an id, a name, an enable string, and upper and lower limits. The fields are protected,
 * and AlarmEntity$$Parcelable in the same package reads and writes them directly. Renaming a field
 * or changing its type means changing that class as well.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

public class AlarmEntity {

    /**
     * The declaration order here does not matter for parcelling; only the order in
     * AlarmEntity$$Parcelable's write and read does.
     */
    protected int phase;
    protected int delay;
    /**
     * Held as a String, not a boolean. Parcel.writeString and readString carry null through
     * unchanged.
     */
    protected String enable;
    protected long alarmId;
    protected int variable;
    protected String name;
    protected double limitUp;
    protected int action;
    protected int units;
    /**
     * Nothing in this class checks that limitDown is at or below limitUp.
     */
    protected double limitDown;

    public int getAction() {
        return action;
    }

    public long getAlarmId() {
        return alarmId;
    }

    public int getDelay() {
        return delay;
    }

    public String getEnable() {
        return enable;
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

    public int getUnits() {
        return units;
    }

    public int getVariable() {
        return variable;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAlarmId(long alarmId) {
        this.alarmId = alarmId;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setEnable(String enable) {
        this.enable = enable;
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
