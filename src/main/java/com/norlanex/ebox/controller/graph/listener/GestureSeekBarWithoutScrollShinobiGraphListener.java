/*
 * Extends the seek bar gesture listener and replaces only its swipe-end handling with an empty
 * body, so a finished swipe does nothing here. Both constructor arguments pass straight to the
 * superclass.
 */
package com.norlanex.ebox.controller.graph.listener;

import android.graphics.PointF;

import com.norlanex.ebox.controller.SeekBarController;
import com.rentavan.charts.ShinobiChart;

//Seek bar listener without scrolling
public class GestureSeekBarWithoutScrollShinobiGraphListener extends GestureSeekBarShinobiGraphListener implements ShinobiChart.OnGestureListener {
    public GestureSeekBarWithoutScrollShinobiGraphListener(CompositeShinobiGestureListener compositeShinobiGestureListener, SeekBarController seekBarController) {
        super(compositeShinobiGestureListener, seekBarController);
    }

    @Override
    public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF2) {

    }
}
