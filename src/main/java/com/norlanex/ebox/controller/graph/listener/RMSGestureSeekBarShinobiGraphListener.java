/*
 * Reacts to a single tap released on the chart by asking the seek bar controller to schedule a
 * toggle. Every other gesture keeps the empty behaviour of the base listener, which also registers
 * the instance with the composite listener.
 */
package com.norlanex.ebox.controller.graph.listener;

import android.graphics.PointF;

import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.listener.base.GestureSeekBarShinobiGraphBaseListener;
import com.rentavan.charts.ShinobiChart;

public class RMSGestureSeekBarShinobiGraphListener extends GestureSeekBarShinobiGraphBaseListener implements ShinobiChart.OnGestureListener{


    public RMSGestureSeekBarShinobiGraphListener( CompositeShinobiGestureListener gestureListener,SeekBarController seekBarController) {
        super(gestureListener, seekBarController);
    }

    @Override
    public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {
        seekBarController.scheduleToggle();
    }


}
