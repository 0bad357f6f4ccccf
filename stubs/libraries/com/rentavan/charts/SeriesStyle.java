// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** Base of the series styles. */
public abstract class SeriesStyle {
    /** How an area is filled. */
    public enum FillStyle { FLAT }
}
