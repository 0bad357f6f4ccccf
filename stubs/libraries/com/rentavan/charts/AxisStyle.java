// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** The look of one axis. */
public class AxisStyle {
    private final TickStyle tickStyle = new TickStyle();
    private final GridlineStyle gridlineStyle = new GridlineStyle();

    public TickStyle getTickStyle() { return tickStyle; }
    public GridlineStyle getGridlineStyle() { return gridlineStyle; }
}
