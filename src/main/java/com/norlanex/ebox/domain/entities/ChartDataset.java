/*
 * Holds one chart's data: value and waveform arrays searched by variable id, a per-position phase
 * list, an offset and a total time defaulting to 500. Lookups answer through the finder interface
 * with placeholder text when data is missing, and both arrays start empty so lookups made before
 * the setters run return the placeholder or null.
 */
package com.norlanex.ebox.domain.entities;

import com.norlanex.ebox.domain.entities.json.ebox.input.Variables;
import com.norlanex.ebox.domain.entities.json.ebox.input.WaveformValues;

import java.util.ArrayList;
import java.util.List;

public class ChartDataset extends BaseEntity implements ChartDatasetValueFinder {
    private static final String TAG = ChartDataset.class.getSimpleName();
    private int mOffset;

    private WaveformValues[] mWaveformVariables = new WaveformValues[0];
    private Variables[] mVariables = new Variables[0];

    protected Double totalTime = 500d;
    protected List<Integer> phases = new ArrayList<>();

    @Override
    public String findPhase(int phaseId) {
        // Phase ids are 1-based, so id 1 reads list index 0; id 0 gives pos -1 and returns an
        // empty string.
        int pos = phaseId - 1;
        if (pos >= getPhases().size() || pos == -1) {
            return "";
        }
        // Codes 1, 2 and 3 become an up arrow, a down arrow, or both; with phases [3, 1], id 1
        // returns both arrows, and any other code returns an empty string.
        switch (getPhases().get(pos)) {
            case 1:
                return "\u2191";
            case 2:
                return "\u2193";
            case 3:
                return "\u2191\u2193";
        }
        return "";
    }

    @Override
    public String findRMSValue(String variableId) {
        return findValue(variableId);
    }

    @Override
    public String findValue(String variableId) {
        // Linear scan returning the first match's value as text, or "--" when the id is null or
        // absent.
        if (variableId != null) {
            for (Variables value : mVariables) {
                if (value.getId().equals(variableId)) {
                    return String.valueOf(value.getValue());
                }
            }
        }
        return "--";
    }

    public Variables[] getChartValues() {
        return mVariables;
    }

    public int getOffset() {
        return mOffset;
    }

    public List<Integer> getPhases() {
        return phases;
    }

    public Double getTotalTime() {
        return totalTime;
    }

    public WaveformValues getWaveFormVariable(String variableId) {
        for (WaveformValues value : mWaveformVariables) {
            if (value.getId().equals(variableId)) {
                return value;
            }
        }
        return null;
    }

    public void setChartValues(Variables[] variables) {
        this.mVariables = variables;
    }

    public void setOffset(int mOffset) {
        this.mOffset = mOffset;
    }

    public void setPhases(List<Integer> phases) {
        this.phases = phases;
    }

    public void setTotalTime(Double totalTime) {
        this.totalTime = totalTime;
    }

    public void setWaveformVariables(WaveformValues[] waveformVariables) {
        this.mWaveformVariables = waveformVariables;
    }

    public int size() {
        return mVariables.length;
    }
}
