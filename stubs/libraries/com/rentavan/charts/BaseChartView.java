// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A View holding one chart; drawing and touches go to the delegate its subclass creates. */
public abstract class BaseChartView extends View {
    final ChartImpl chart;
    private ChartDelegate delegate;

    BaseChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        chart = new ChartImpl(this);
    }

    abstract ChartDelegate createDelegate();

    ChartDelegate delegate() {
        if (delegate == null) {
            delegate = createDelegate();
            delegate.attach(this);
        }
        return delegate;
    }

    public ShinobiChart getShinobiChart() { return chart; }

    @Override
    protected void onDraw(Canvas canvas) { delegate().draw(canvas); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return delegate().onTouchEvent(event); }
}
