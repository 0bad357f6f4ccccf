/*
 * Wraps an array of MeasureHistoryList entries; it starts as an empty array, so getMeasures
 * returns non-null until a setter passes null.
 */
package com.norlanex.ebox.domain.entities.json.ebox.input.measure;

public class MeasureHistoryData {

    private MeasureHistoryList[] measures = new MeasureHistoryList[]{};

    public MeasureHistoryList[] getMeasures ()
    {
        return measures;
    }

    public void setMeasures (MeasureHistoryList[] measures)
    {
        this.measures = measures;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [measures = "+measures+"]";
    }
}
