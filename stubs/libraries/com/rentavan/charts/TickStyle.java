// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;
import android.graphics.Typeface;

/** How an axis draws its ticks and tick labels. */
public class TickStyle {
    boolean labelsShown = true;
    boolean majorTicksShown = true;
    int labelColor = Color.DKGRAY;
    /** In sp. */
    float labelTextSize = 12f;
    Typeface labelTypeface = Typeface.DEFAULT;
    /** Gap between the plot edge and the labels, in dp. */
    float tickGap = 4f;

    public void setLabelsShown(boolean shown) { labelsShown = shown; }
    public void setMajorTicksShown(boolean shown) { majorTicksShown = shown; }
    /** Ignored: the stand-in draws major ticks only. */
    public void setMinorTicksShown(boolean shown) { }
    public void setLabelColor(int color) { labelColor = color; }
    public void setLabelTextSize(float sp) { labelTextSize = sp; }
    public void setLabelTypeface(Typeface typeface) { labelTypeface = typeface != null ? typeface : Typeface.DEFAULT; }
    public void setTickGap(float gap) { tickGap = gap; }
}
