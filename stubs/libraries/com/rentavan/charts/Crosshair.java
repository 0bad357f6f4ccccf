// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** The crosshair a long press shows; it follows one series' points until a tap hides it. */
public class Crosshair {
    private final CrosshairStyle style = new CrosshairStyle();
    final Tooltip tooltip = new Tooltip();
    boolean shown;
    Series<?> trackedSeries;
    int trackedIndex = -1;

    public CrosshairStyle getStyle() { return style; }
    /** Ignored: tracking always snaps to the nearest data point. */
    public void setLineSeriesInterpolationEnabled(boolean enabled) { }
    public boolean isShown() { return shown; }

    void hide() {
        shown = false;
        trackedSeries = null;
        trackedIndex = -1;
    }
}
