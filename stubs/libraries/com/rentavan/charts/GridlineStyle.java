// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;

/** Gridlines drawn across the plot area at the major ticks. */
public class GridlineStyle {
    boolean gridlinesShown;
    int lineColor = Color.LTGRAY;

    public void setGridlinesShown(boolean shown) { gridlinesShown = shown; }
    public void setLineColor(int color) { lineColor = color; }
}
