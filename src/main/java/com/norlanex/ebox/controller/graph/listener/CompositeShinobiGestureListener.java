/*
 * Lets several gesture listeners share one chart by passing each gesture callback on to every
 * listener registered under an id. Each override forwards its arguments unchanged to all
 * registered listeners and keeps no gesture state of its own. Listeners are held in a HashMap, so
 * the order in which they hear a gesture is not defined and must not be relied on.
 */
package com.norlanex.ebox.controller.graph.listener;

import android.graphics.PointF;

import com.rentavan.charts.ShinobiChart;

import java.util.HashMap;
import java.util.Map;

public class CompositeShinobiGestureListener implements ShinobiChart.OnGestureListener {

    /**
     * Keyed by the caller's id, so each id holds at most one listener.
     */
    private Map<String, ShinobiChart.OnGestureListener> listeners = new HashMap<String, ShinobiChart.OnGestureListener>();

    /**
     * The first listener added under an id stays in place. Later calls with the same id are
     * ignored rather than replacing it, so re-adding after a rebuild keeps the old listener.
     */
    public void addListener(ShinobiChart.OnGestureListener l, String id) {
        if (listeners.get(id) == null) {
            listeners.put(id, l);
        }
    }

    @Override
    public void onDoubleTapDown(ShinobiChart shinobiChart, PointF pointF) {
        // Delivery is synchronous on the calling thread, one listener after another.
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onDoubleTapDown(shinobiChart, pointF);
        }
    }

    @Override
    public void onDoubleTapUp(ShinobiChart shinobiChart, PointF pointF) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onDoubleTapUp(shinobiChart, pointF);
        }
    }

    @Override
    public void onLongTouchDown(ShinobiChart shinobiChart, PointF pointF) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onLongTouchDown(shinobiChart, pointF);
        }
    }

    @Override
    public void onLongTouchUp(ShinobiChart shinobiChart, PointF pointF) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onLongTouchUp(shinobiChart, pointF);
        }
    }

    @Override
    public void onPinch(ShinobiChart shinobiChart, PointF pointF, PointF pointF1, PointF pointF2) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onPinch(shinobiChart, pointF, pointF1, pointF2);
        }
    }

    @Override
    public void onPinchEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF1) {
        // The boolean and both points of a pinch end pass through exactly as received.
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onPinchEnd(shinobiChart, pointF, b, pointF1);
        }
    }

    @Override
    public void onSecondTouchDown(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onSecondTouchDown(shinobiChart, pointF, pointF1);
        }
    }

    @Override
    public void onSecondTouchUp(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onSecondTouchUp(shinobiChart, pointF, pointF1);
        }
    }

    @Override
    public void onSingleTouchDown(ShinobiChart shinobiChart, PointF pointF) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onSingleTouchDown(shinobiChart, pointF);
        }
    }

    @Override
    public void onSingleTouchUp(ShinobiChart shinobiChart, PointF pointF) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onSingleTouchUp(shinobiChart, pointF);
        }
    }

    @Override
    public void onSwipe(ShinobiChart shinobiChart, PointF pointF, PointF pointF1) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onSwipe(shinobiChart, pointF, pointF1);
        }
    }

    @Override
    public void onSwipeEnd(ShinobiChart shinobiChart, PointF pointF, boolean b, PointF pointF1) {
        for (ShinobiChart.OnGestureListener listener : listeners.values()) {
            listener.onSwipeEnd(shinobiChart, pointF, b, pointF1);
        }
    }

}
