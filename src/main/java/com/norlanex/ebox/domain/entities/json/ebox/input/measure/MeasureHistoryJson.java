/*
 * Adds one MeasureHistoryData under data to the status wrapper inherited from ResultBaseJson; data
 * is null until set or bound.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.measure;

import com.norlanex.ebox.domain.entities.json.ebox.input.ResultBaseJson;

/**
 * Reply of the measure list call.
 */
public class MeasureHistoryJson extends ResultBaseJson {
    private MeasureHistoryData data;

    public MeasureHistoryData getData() {
        return data;
    }

    public void setData(MeasureHistoryData data) {
        this.data = data;
    }
}
