/*
 * Ties chart gestures to a seek bar. A single tap schedules a seek bar toggle. A swipe that leaves
 * the x-axis view at either end of its data range moves the seek bar to the controller's start or
 * end time.
 */
package com.norlanex.ebox.controller.graph.listener;

import android.graphics.PointF;

import com.norlanex.ebox.controller.SeekBarController;
import com.norlanex.ebox.controller.graph.listener.base.GestureSeekBarShinobiGraphBaseListener;
import com.rentavan.charts.NumberAxis;
import com.rentavan.charts.NumberRange;
import com.rentavan.charts.ShinobiChart;

public class GestureSeekBarShinobiGraphListener extends GestureSeekBarShinobiGraphBaseListener implements ShinobiChart.OnGestureListener {

    public GestureSeekBarShinobiGraphListener(CompositeShinobiGestureListener composite, SeekBarController seekBarController) {
        super(composite, seekBarController);
    }

    @Override
    public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {
        seekBarController.scheduleToggle();
    }

    @Override
    public void onSwipeEnd(ShinobiChart shinobiChart, PointF point1, boolean b, PointF point2) {
        String swipeMessage = "Swipping!!!! " + point1;
        NumberAxis axis = (NumberAxis) shinobiChart.getXAxis();
        NumberRange current = (NumberRange) axis.getCurrentDisplayedRange();
        NumberRange max = (NumberRange) axis.getDataRange();
        Long seekBarPosition = null;
        // When the whole data range is displayed, both tests pass; the start check runs second, so
        // the start time wins. A swipe that ends inside the range leaves the seek bar unchanged.
        if (current.getMaximum() >= max.getMaximum()) {
            seekBarPosition = seekBarController.getEndTime();
            String targetMessage = "going to: " + seekBarPosition;
        }
        if (current.getMinimum() <= max.getMinimum()) {
            seekBarPosition = seekBarController.getStartTime();
            String targetMessage = "going to: " + seekBarPosition;
        }

        if (seekBarPosition != null) {
            seekBarController.setProgressTime(seekBarPosition);
        }
    }

}
