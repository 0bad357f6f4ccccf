// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;

/** The look of the crosshair line (the stand-in draws no tooltip, so its colours are ignored). */
public class CrosshairStyle {
    int lineColor = Color.DKGRAY;
    /** In px. */
    float lineWidth = 2f;

    public void setLineColor(int color) { lineColor = color; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setTooltipBackgroundColor(int color) { }
    public void setTooltipBorderColor(int color) { }
}
