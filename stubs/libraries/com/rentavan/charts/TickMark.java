// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** Tick mark settings. */
public final class TickMark {
    private TickMark() {
    }

    /** What stays visible of a tick at the end of the displayed range (ignored by the stand-in). */
    public enum ClippingMode { TICKS_PERSIST, TICKS_AND_LABELS_PERSIST }
}
