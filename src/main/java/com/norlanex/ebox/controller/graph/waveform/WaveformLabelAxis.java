package com.norlanex.ebox.controller.graph.waveform;

import com.rentavan.charts.NumberAxis;

/**
 * Axis for labels in waveform; its tick labels are left empty.
 */
public class WaveformLabelAxis extends NumberAxis {
    /**
     * An empty string hides every tick label while the axis itself stays.
     */
    @Override
    public String getFormattedString(Double value) {
        return "";
    }
}
