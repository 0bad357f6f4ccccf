package com.norlanex.ebox.domain.entities.json.ebox.input.graphic;

/** One measured value: the variable code and its value. */
public class Variables {
    private String id;
    private double value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
