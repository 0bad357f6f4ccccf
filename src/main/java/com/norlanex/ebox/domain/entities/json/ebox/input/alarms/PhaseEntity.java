package com.norlanex.ebox.domain.entities.json.ebox.input.alarms;

/**
 * A phase an alarm variable can be watched on, with the allowed limit range and its decimals. Its
 * id is a Phase value.
 */
public class PhaseEntity implements AlarmItem {
    private int id;
    private String name;
    private double min;
    private double max;
    private int decimals;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public int getDecimals() {
        return decimals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }
}
