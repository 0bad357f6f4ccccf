// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.view.MotionEvent;

/** What a chart view hands its drawing and touches to. */
interface ChartDelegate {
    void attach(BaseChartView view);
    void draw(Canvas canvas);
    boolean onTouchEvent(MotionEvent event);

    /** Drops any gesture in progress (the view is paused). */
    void cancel();
}
