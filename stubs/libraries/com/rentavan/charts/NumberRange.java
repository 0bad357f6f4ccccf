// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** A closed range of axis values. */
public class NumberRange {
    private final Double minimum;
    private final Double maximum;

    public NumberRange(Double minimum, Double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public Double getMinimum() { return minimum; }
    public Double getMaximum() { return maximum; }
    double span() { return maximum - minimum; }

    @Override
    public String toString() { return "[" + minimum + ".." + maximum + "]"; }
}
