// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** The crosshair's tooltip (the stand-in draws no tooltip box). */
public class Tooltip {
    /** Ignored: no tooltip box is drawn. */
    public void setCenter(DataPoint<?, ?> center) { }
}
