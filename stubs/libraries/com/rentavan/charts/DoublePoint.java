// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** A mutable x/y pair of doubles. */
class DoublePoint {
    double x;
    double y;
}
