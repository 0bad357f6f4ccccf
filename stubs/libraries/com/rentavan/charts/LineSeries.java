// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** Points joined by a line. */
public class LineSeries extends Series<LineSeriesStyle> {
    public LineSeries() { super(new LineSeriesStyle()); }
}
