// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;

/** Colours of the whole chart and of its plot area. */
public class ChartStyle {
    int backgroundColor = Color.WHITE;
    int plotAreaBackgroundColor = Color.WHITE;

    public void setBackgroundColor(int color) { backgroundColor = color; }
    public void setPlotAreaBackgroundColor(int color) { plotAreaBackgroundColor = color; }
}
