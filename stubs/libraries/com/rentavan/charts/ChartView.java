// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.content.Context;
import android.util.AttributeSet;

/** The chart view of layouts: one ShinobiChart drawn with a Canvas. */
public class ChartView extends BaseChartView {

    public ChartView(Context context) { this(context, null); }
    public ChartView(Context context, AttributeSet attrs) { super(context, attrs, 0); }

    @Override
    ChartDelegate createDelegate() { return new DefaultChartDelegate(); }
    public void onResume() { invalidate(); }
    public void onPause() { delegate().cancel(); }

    /** Empties the chart: series (their adapters no longer redraw this view), axes and listeners. */
    public void onDestroy() {
        delegate().cancel();
        chart.clear();
    }
}
