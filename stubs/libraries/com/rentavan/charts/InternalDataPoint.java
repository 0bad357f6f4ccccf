// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** A data point's position in view pixels. */
class InternalDataPoint {
    double pixelX;
    double pixelY;

    InternalDataPoint(double pixelX, double pixelY) {
        this.pixelX = pixelX;
        this.pixelY = pixelY;
    }
}
