/*
 * One named series of waveform samples, an id and its double values, as held in the waveformValues
 * array of WaveformData.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

public class WaveformValues {
    private String id;
    private double[] values;

    public String getId() {
        return this.id;
    }

    public double[] getValues() {
        return this.values;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setValues(final double[] values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + this.id + ", values = " + this.values + "]";
    }
}
