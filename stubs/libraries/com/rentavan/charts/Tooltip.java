// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** The crosshair's tooltip: the data point it is centred on (the stand-in draws no tooltip box). */
public class Tooltip {
    DataPoint<?, ?> center;

    public void setCenter(DataPoint<?, ?> center) { this.center = center; }
}
