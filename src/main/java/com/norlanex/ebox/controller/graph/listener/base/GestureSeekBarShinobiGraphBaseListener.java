/*
 * Gives all twelve gesture callbacks it declares an empty body, so subclasses override only the
 * gestures they handle. The constructor stores the seek bar controller for those subclasses and
 * registers the instance with the composite gesture listener under the key "crosshair".
 */
package com.norlanex.ebox.controller.graph.listener.base;

import android.graphics.PointF;

import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.listener.CompositeShinobiGestureListener;
import com.rentavan.charts.ShinobiChart;

public class GestureSeekBarShinobiGraphBaseListener implements ShinobiChart.OnGestureListener {

    /**
     * Used by subclasses from their gesture callbacks, as the RMS listener does on a single tap.
     */
    protected SeekBarController seekBarController;

    public GestureSeekBarShinobiGraphBaseListener(CompositeShinobiGestureListener gestureListener, SeekBarController seekBarController){
        this.seekBarController = seekBarController;
        // Registration runs inside this constructor, so the listener is reachable through the
        // composite listener before any subclass constructor body has finished, and every subclass
        // instance is registered under this same key.
        gestureListener.addListener(this,"crosshair");
    }


    @Override
    public void onDoubleTapDown(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onDoubleTapUp(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onLongTouchDown(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onLongTouchUp(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onPinch(ShinobiChart shinobiChart, PointF pointF, PointF pointF2, PointF pointF3) {

    }

    @Override
    public void onPinchEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF2) {

    }

    @Override
    public void onSecondTouchDown(ShinobiChart shinobiChart, PointF pointF, PointF pointF2) {

    }

    @Override
    public void onSecondTouchUp(ShinobiChart shinobiChart, PointF pointF, PointF pointF2) {

    }

    @Override
    public void onSingleTouchDown(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {

    }

    @Override
    public void onSwipe(ShinobiChart shinobiChart, PointF pointF, PointF pointF2) {

    }

    @Override
    public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF2) {

    }
}
