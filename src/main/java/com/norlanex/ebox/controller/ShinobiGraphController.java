/*
 * Adds to the basic chart lifecycle the chart-library hooks a controller must accept. These are
 * crosshair drawing and activation, tooltip tracking, tick marks, axis motion and range changes,
 * and gestures, plus a way to clear the chart.
 */
package com.norlanex.ebox.controller;

import com.rentavan.charts.ShinobiChart;

public interface ShinobiGraphController extends GraphController {


    void setOnCrosshairDrawListener(ShinobiChart.OnCrosshairDrawListener onCrosshairDrawListener);

    void setOnTrackingInfoChangedForTooltipListener(ShinobiChart.OnTrackingInfoChangedForTooltipListener onTrackingInfoChangedForTooltipListener);

    void setOnTickMarkDrawListener(ShinobiChart.OnTickMarkDrawListener mOnTickMarkDrawListener);

    void setOnAxisMotionStateChangeListener(ShinobiChart.OnAxisMotionStateChangeListener onAxisMotionStateChangeListener);

    void setOnAxisRangeChangeListener(ShinobiChart.OnAxisRangeChangeListener mOnAxisRangeChangeListener);

    void setOnGestureListener(ShinobiChart.OnGestureListener onGestureListener);

    void setOnCrosshairActivationStateChangedListener(ShinobiChart.OnCrosshairActivationStateChangedListener mOnCrosshairActivationStateChangedListener);

    /**
     * Unlike reset() from GraphController, this is declared separately, so implementations define
     * how the two differ.
     */
    void clearChart();
}
