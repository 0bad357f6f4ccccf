// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.List;

/** A chart: its series, its axes, its style, its crosshair and the listeners of its gestures. */
public interface ShinobiChart {

    void addSeries(Series<?> series);
    void removeSeries(Series<?> series);

    /** The chart's series (a live, read-only view). */
    List<Series<?>> getSeries();
    void setXAxis(Axis<?, ?> axis);
    void addXAxis(Axis<?, ?> axis);
    void removeXAxis(Axis<?, ?> axis);
    Axis<?, ?> getXAxis();
    void setYAxis(Axis<?, ?> axis);
    void addYAxis(Axis<?, ?> axis);
    void removeYAxis(Axis<?, ?> axis);
    Axis<?, ?> getYAxis();
    Crosshair getCrosshair();
    ChartStyle getStyle();
    void setStyle(ChartStyle style);
    void redrawChart();
    void setOnGestureListener(OnGestureListener listener);
    void setOnCrosshairDrawListener(OnCrosshairDrawListener listener);
    void setOnTrackingInfoChangedForTooltipListener(OnTrackingInfoChangedForTooltipListener listener);
    void setOnCrosshairActivationStateChangedListener(OnCrosshairActivationStateChangedListener listener);
    void setOnAxisMotionStateChangeListener(OnAxisMotionStateChangeListener listener);
    void setOnTickMarkDrawListener(OnTickMarkDrawListener listener);
    void setOnAxisRangeChangeListener(OnAxisRangeChangeListener listener);

    /** Touches on the chart, in view pixels. */
    interface OnGestureListener {
        void onDoubleTapDown(ShinobiChart chart, PointF position);
        void onDoubleTapUp(ShinobiChart chart, PointF position);
        void onLongTouchDown(ShinobiChart chart, PointF position);
        void onLongTouchUp(ShinobiChart chart, PointF position);

        /** focus, previous finger span, current finger span. */
        void onPinch(ShinobiChart chart, PointF focus, PointF previousSpan, PointF span);

        /** focus, with momentum (never here), overall scale in x and y. */
        void onPinchEnd(ShinobiChart chart, PointF focus, boolean momentum, PointF scale);
        void onSecondTouchDown(ShinobiChart chart, PointF first, PointF second);
        void onSecondTouchUp(ShinobiChart chart, PointF first, PointF second);
        void onSingleTouchDown(ShinobiChart chart, PointF position);
        void onSingleTouchUp(ShinobiChart chart, PointF position);
        void onSwipe(ShinobiChart chart, PointF start, PointF position);

        /** start, with momentum (never here), end. */
        void onSwipeEnd(ShinobiChart chart, PointF start, boolean momentum, PointF end);
    }

    /** Draws the crosshair at pixel (x, y) of the tracked point, clipped to the plot area. */
    interface OnCrosshairDrawListener {
        void onDrawCrosshair(ShinobiChart chart, Canvas canvas, Rect plotArea, float x, float y, float unused, Paint paint);
    }

    /** tracked: the tracked point's x and y as Doubles (a category's index on a category axis); nearest: the series' point. */
    interface OnTrackingInfoChangedForTooltipListener {
        void onTrackingInfoChanged(Tooltip tooltip, DataPoint<?, ?> tracked, DataPoint<?, ?> nearest, DataPoint<?, ?> interpolated);
    }

    /** The crosshair was shown or hidden (see getCrosshair().isShown()). */
    interface OnCrosshairActivationStateChangedListener {
        void onCrosshairActivationStateChanged(ShinobiChart chart);
    }

    /** An axis' displayed range was moved by a pan or a zoom that has ended. */
    interface OnAxisMotionStateChangeListener {
        void onAxisMotionStateChange(Axis<?, ?> axis);
    }

    /** Nothing in the stand-in calls this. */
    interface OnTickMarkDrawListener {
    }

    /** Nothing in the stand-in calls this. */
    interface OnAxisRangeChangeListener {
    }
}
