// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;

/** The look of a column series: filled bars with an outline. */
public class ColumnSeriesStyle extends SeriesStyle {
    int areaColor = Color.BLUE;
    private int lineColor = Color.BLUE;

    public void setAreaColor(int color) { areaColor = color; }
    public void setLineColor(int color) { lineColor = color; }
    public int getLineColor() { return lineColor; }
    /** Ignored: bars are always filled flat. */
    public void setFillStyle(FillStyle fillStyle) { }
}
