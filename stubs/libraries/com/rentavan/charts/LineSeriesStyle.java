// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;

/** The look of a line series. */
public class LineSeriesStyle extends SeriesStyle {
    private int lineColor = Color.BLUE;
    /** In dp. */
    float lineWidth = 1f;
    private final PointStyle selectedPointStyle = new PointStyle();

    public void setLineColor(int color) { lineColor = color; }
    public int getLineColor() { return lineColor; }
    public void setLineWidth(float width) { lineWidth = width; }
    public PointStyle getSelectedPointStyle() { return selectedPointStyle; }
}
