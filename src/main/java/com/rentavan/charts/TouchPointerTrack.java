package com.rentavan.charts;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import java.util.ArrayList;

/**
 * This is the position history of one pointer id. currentIndex marks a history entry that vectors
 * are measured from.
 */
class TouchPointerTrack {

    private final ArrayList<TimedPoint> history = new ArrayList<TimedPoint>();
    private final int pointerId;
    private final VelocityTrackerHolder velocitySource;

    private boolean active;
    private int currentIndex;
    private TimedPoint releasedPoint;

    TouchPointerTrack(final int pointerId, final VelocityTrackerHolder velocitySource) {
        this.pointerId = pointerId;
        this.velocitySource = velocitySource;
    }

    void clearHistory() {
        // After this, getCurrentPoint and getFirstPoint throw until a point is added, because
        // ArrayList.get fails on an empty list.
        currentIndex = 0;
        history.clear();
        // TouchTracker hands the same holder to every track, so this clears velocity data for all
        // pointers, not just this one.
        if (velocitySource.getVelocityTracker() != null) {
            velocitySource.getVelocityTracker().clear();
        }
    }

    void reset() {
        releasedPoint = null;
        clearHistory();
    }

    TimedPoint getCurrentPoint() {
        return getPoint(currentIndex);
    }

    VectorF getCurrentVector() {
        // This is the vector from the marked point to the newest point. It is zero when the mark
        // is the newest point.
        return getVector(currentIndex, history.size() - 1);
    }

    TimedPoint getFirstPoint() {
        return getPoint(0);
    }

    /**
     * @return The time between the release point and the first point,
     * or 0 if the pointer hasn't been released.
     */
    long getElapsedTime() {
        long elapsedTime = 0L;
        if (releasedPoint != null) {
            final TimedPoint firstPoint = getFirstPoint();
            elapsedTime = firstPoint.timeSince(releasedPoint);
        }
        return elapsedTime;
    }

    /**
     * @return The current velocity of the pointer in pixels/second.
     */
    VectorF getVelocity() {
        float velocityX = 0;
        float velocityY = 0;

        // Without a velocity tracker the velocity is 0.
        final VelocityTracker velocityTracker = velocitySource.getVelocityTracker();
        if (velocityTracker != null) {
            // 1000 sets the units to pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            velocityX = velocityTracker.getXVelocity(pointerId);
            velocityY = velocityTracker.getYVelocity(pointerId);
        }

        return new VectorF(velocityX, velocityY);
    }

    TimedPoint getLastPoint() {
        return history.isEmpty() ? null : getPoint(history.size() - 1);
    }

    void markCurrent() {
        // On an empty history the mark becomes -1, and getCurrentPoint then throws.
        this.currentIndex = history.size() - 1;
    }

    boolean isActive() {
        return active;
    }

    void onAction(final int action) {
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // The released point is null if no point was ever recorded.
                this.releasedPoint = getLastPoint();
                this.active = false;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (releasedPoint != null) {
                    history.subList(0, history.lastIndexOf(releasedPoint) + 1).clear();
                    currentIndex = 0;
                    releasedPoint = null;
                }
                this.active = true;
                break;
            default:
                break;
        }
    }

    /**
     * Gets the vector between two points in the history of this pointer,
     * or a zero vector if the indices are invalid.
     *
     * @param fromIndex history index of the previous point.
     * @param toIndex   history index of the latest point.
     * @return The vector between the two indices, or, if the indices are invalid, a zero vector.
     */
    VectorF getVector(final int fromIndex, final int toIndex) {
        final int size = history.size();
        final VectorF vector;
        // Indices must be strictly increasing and inside the history; anything else yields a zero
        // vector.
        if (fromIndex < toIndex && fromIndex >= 0 && size > toIndex) {
            final TimedPoint previous = history.get(fromIndex);
            final TimedPoint current = history.get(toIndex);
            vector = VectorF.fromPoints(previous.point, current.point);
        } else {
            vector = new VectorF(0, 0);
        }
        return vector;
    }

    TimedPoint getPoint(final int i) {
        return history.get(i);
    }

    boolean addPoint(final TimedPoint point) {
        // Skip the add if it doesn't represent new information.
        boolean added = false;
        // Equality includes the timestamp, so the same position recorded in a later millisecond is
        // still added.
        if (history.isEmpty() || !point.equals(getLastPoint())) {
            history.add(point);
            added = true;
        }
        return added;
    }

    boolean isMovementBeyond(final float limit) {
        float totalDx = 0;
        float totalDy = 0;
        // The steps are summed with their sign, so moves back and forth cancel. Only a running
        // total whose size exceeds limit, in x or y, returns true.
        for (int from = 0; from < history.size() - 1; from++) {
            final int to = from + 1;
            final VectorF previousCurrentMidVector = getVector(from, to);
            final PointF previousCurrentMidUnscaledVector = previousCurrentMidVector.toPointF();

            totalDx += previousCurrentMidUnscaledVector.x;
            totalDy += previousCurrentMidUnscaledVector.y;
            if (Math.abs(totalDx) > limit || Math.abs(totalDy) > limit) {
                return true;
            }

        }
        return false;
    }
}
