// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** Only the drawing direction of pie/donut charts, which the stand-in does not draw. */
final class PieDonutSeries {
    private PieDonutSeries() {
    }

    enum DrawDirection { CLOCKWISE, ANTICLOCKWISE }
}
