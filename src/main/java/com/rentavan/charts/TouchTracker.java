/*
 * Keeps one TouchPointerTrack per pointer id and a list of the pointers currently down. Each
 * motion event first appends every pointer's position to its track. It then hands the event's
 * action to the pointer it concerns and drops that pointer from the active list once it is
 * released. Tracks stay in the id map after release, so a pointer id that returns reuses its
 * track.
 */
package com.rentavan.charts;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;

class TouchTracker {

    private final SparseArray<TouchPointerTrack> trackersById;
    private final ArrayList<TouchPointerTrack> activeTrackers;
    private final VelocityTrackerHolder velocitySource;

    TouchTracker(
            final int pointerCountGuess,
            final VelocityTrackerHolder velocitySource) {
        super();
        // The guess only sets initial capacities, and more pointers still fit.
        trackersById = new SparseArray<TouchPointerTrack>(pointerCountGuess);
        activeTrackers = new ArrayList<TouchPointerTrack>(pointerCountGuess);
        this.velocitySource = velocitySource;
    }

    private void addPointers(final MotionEvent event) {
        for (int pointerIndex = 0, pointerCount = event.getPointerCount();
                pointerIndex < pointerCount; pointerIndex++) {
            final TouchPointerTrack tracker =
                    getOrCreateTracker(pointerIndex, event);
            // addPoint skips a point equal to the last one, meaning one with the same timestamp
            // and position, so the history holds no exact repeats.
            tracker.addPoint(new TimedPoint(event.getX(pointerIndex), event.getY(pointerIndex)));

            if (!activeTrackers.contains(tracker)) {
                activeTrackers.add(tracker);
            }
        }
    }

    /**
     *  Passes the action to the pointer it belongs to and removes that pointer if it was released.
     */
    private void removePointer(final MotionEvent ev) {
        final int pointerId = ev.getPointerId(ev.getActionIndex());
        final TouchPointerTrack tracker = trackersById.get(pointerId);
        tracker.onAction(ev.getActionMasked());
        if (!tracker.isActive()) {
            // Remove the pointer from activeTrackers.
            activeTrackers.remove(tracker);
        }
    }

    /**
     * The index counts positions in the active list, in the order pointers were first added, not
     * pointer ids. An out-of-range index gives null.
     */
    TouchPointerTrack getTracker(final int index) {
        final TouchPointerTrack result;
        if ((index < 0) || (index >= activeTrackers.size())) {
            result = null;
        } else {
            result = activeTrackers.get(index);
        }
        return result;
    }

    void onTouchEvent(final MotionEvent ev) {
        // Points are added first so that a released pointer's final position is already in its
        // history when onAction records it as the release point.
        addPointers(ev);
        removePointer(ev);
    }

    private TouchPointerTrack getOrCreateTracker(
            final int pointerIndex,
            final MotionEvent ev) {
        TouchPointerTrack result = null;
        final int pointerId = ev.getPointerId(pointerIndex);
        result = trackersById.get(pointerId);
        if (result == null) {
            result = new TouchPointerTrack(pointerId, velocitySource);
            trackersById.put(pointerId, result);
        }
        return result;
    }

    int getActiveCount() {
        return activeTrackers.size();
    }

    void reset() {
        // Every track ever created is reset, not only the active ones, and all of them stay in the
        // map for reuse.
        for (int i = 0, size = trackersById.size(); i < size; ++i) {
            final TouchPointerTrack tracker = trackersById.valueAt(i);
            if (tracker != null) {
                tracker.reset();
            }
        }
        activeTrackers.clear();
    }

}
