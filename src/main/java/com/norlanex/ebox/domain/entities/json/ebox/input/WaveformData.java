/*
 * Models a waveform payload: a duration, an array of named value series and extra Variables.
 * Unknown JSON properties are ignored instead of causing a failure.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WaveformData {
    private Variables[] extraVariables;
    /**
     * A boxed Double, so it stays null when absent instead of becoming 0.0. Unboxing it without a
     * null check throws.
     */
    private Double wfDuration;
    private WaveformValues[] waveformValues;

    public Variables[] getExtraVariables() {
        return this.extraVariables;
    }

    public WaveformValues[] getWaveformValues() {
        return this.waveformValues;
    }

    public Double getWfDuration() {
        return this.wfDuration;
    }

    public void setExtraVariables(final Variables[] extraVariables) {
        this.extraVariables = extraVariables;
    }

    public void setWaveformValues(final WaveformValues[] waveformValues) {
        this.waveformValues = waveformValues;
    }

    public void setWfDuration(final Double wfDuration) {
        this.wfDuration = wfDuration;
    }

    @Override
    public String toString() {
        return "ClassPojo [waveformValues = " + this.waveformValues + ", extraVariables = " + this.extraVariables + "]";
    }
}
