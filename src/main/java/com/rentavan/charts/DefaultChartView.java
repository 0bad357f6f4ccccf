/*
 * Provides a concrete chart view: every constructor chains to the three-argument one, and the base
 * view is given a DefaultChartDelegate to work with.
 */
package com.rentavan.charts;

import android.content.Context;
import android.util.AttributeSet;

final class DefaultChartView extends BaseChartView {

    DefaultChartView(final Context context) {
        this(context, null);
    }

    @Override
    ChartDelegate createDelegate() {
        // A new delegate is created on each call.
        return new DefaultChartDelegate();
    }

    DefaultChartView(final Context context,
                     final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    DefaultChartView(final Context context,
                     final AttributeSet attrs,
                     final int defStyle) {
        super(context, attrs, defStyle);
    }
}
