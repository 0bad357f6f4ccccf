// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import java.util.Locale;

/** An axis of numbers. Tick labels come from getFormattedString, which subclasses override. */
public class NumberAxis extends Axis<Double, Double> {

    public NumberAxis() {
    }

    /** The label of a tick: the value with as many decimals as the tick step needs. */
    public String getFormattedString(Double value) {
        int decimals = (int) Math.max(0, Math.ceil(-Math.log10(tickStep) - 1e-9));
        return String.format(Locale.getDefault(), "%." + Math.min(decimals, 6) + "f", value);
    }

    @Override
    String formatTick(double value) { return getFormattedString(value); }
}
