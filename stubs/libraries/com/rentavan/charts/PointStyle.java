// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Color;

/** How a (selected) point is marked: a ring of colour around an inner dot. */
public class PointStyle {
    /** In dp. */
    float radius = 4f;
    boolean pointsShown;
    int innerColor = Color.WHITE;
    int color = Color.DKGRAY;

    public void setRadius(float radius) { this.radius = radius; }
    public void setPointsShown(boolean shown) { pointsShown = shown; }
    public void setInnerColor(int color) { innerColor = color; }
    public void setColor(int color) { this.color = color; }
}
