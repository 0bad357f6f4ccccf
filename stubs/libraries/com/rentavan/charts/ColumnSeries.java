// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** One bar per point, from zero to the value; several column series stand side by side. */
public class ColumnSeries extends Series<ColumnSeriesStyle> {
    public ColumnSeries() { super(new ColumnSeriesStyle()); }
}
