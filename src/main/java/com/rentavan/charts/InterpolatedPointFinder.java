package com.rentavan.charts;

import java.util.ArrayList;
import java.util.List;

/* package */ class InterpolatedPointFinder {

    /**
     * These working points and the result are reused across calls. The DoublePoint returned by
     * findClosestPoint is overwritten by the next call, so callers must copy it to keep it.
     */
    private final DoublePoint segmentStart = new DoublePoint();

    private final DoublePoint segmentEnd = new DoublePoint();

    private final List<Segment> segments = new ArrayList<Segment>();

    private final DoublePoint result = new DoublePoint();

    /**
     * @param referencePoint Point whose position is returned if no segment spans the touch.
     * @param touchPoint The touch position.
     * @param points The points whose connecting segments are searched.
     * @param findAlongXAxis True if touch is being analysed along the x axis, false along
     *          the y axis.
     * @return The closest interpolated point, or the reference point's position if none is found.
     */
    /* package */ DoublePoint findClosestPoint(
            final InternalDataPoint referencePoint,
            final DoublePoint touchPoint,
            final InternalDataPoint[] points,
            final boolean findAlongXAxis) {
        // This clears segments left from the previous call, which would otherwise be searched
        // again.
        reset();

        // Primary is the axis used to pick segments whose span contains the touch. Secondary is
        // the axis used to measure distance to the interpolated point.
        final double touchPrimary;
        final double touchSecondary;
        if (findAlongXAxis) {
            touchPrimary = touchPoint.x;
            touchSecondary = touchPoint.y;
        } else { // findAlongYAxis
            touchPrimary = touchPoint.y;
            touchSecondary = touchPoint.x;
        }

        // With fewer than two points no segment is collected, and the reference point's position
        // is returned.
        collectSegments(points, touchPrimary, findAlongXAxis);
        final boolean found = findClosestSegmentPoint(
                findAlongXAxis, touchPrimary, touchSecondary);

        if (!found) {
            setResultFromPoint(referencePoint);
        }

        return result;
    }

    private void reset() {
        segmentStart.x = 0;
        segmentStart.y = 0;
        segmentEnd.x = 0;
        segmentEnd.y = 0;
        segments.clear();
        result.x = 0;
        result.y = 0;
    }

    private void collectSegments(
            final InternalDataPoint[] points,
            final double touchPrimary, final boolean findAlongXAxis) {
        // Each segment joins point i to point i + 1, so n is one less than the point count.
        for (int i = 0, n = points.length - 1; i < n; ++i) {
            // Pick up start and end of segment.
            segmentStart.x = points[i].pixelX;
            segmentStart.y = points[i].pixelY;
            segmentEnd.x = points[i + 1].pixelX;
            segmentEnd.y = points[i + 1].pixelY;
            // Ordering the ends makes start <= end on the primary axis. The range test then also
            // works for data running backwards.
            orderSegmentEnds(findAlongXAxis);

            // Compare with tap coordinate position.
            final double start = findAlongXAxis ? segmentStart.x : segmentStart.y;
            final double end = findAlongXAxis ? segmentEnd.x : segmentEnd.y;

            // The bounds are inclusive, so a touch exactly on a shared point matches both
            // neighbouring segments.
            if ((touchPrimary >= start) && (touchPrimary <= end)) {
                // Segment.of copies the coordinates, which is required because segmentStart and
                // segmentEnd are reused each pass.
                segments.add(Segment.of(segmentStart, segmentEnd));
            }
        }
    }

    private void orderSegmentEnds(final boolean findAlongXAxis) {
        final boolean swapOrder = findAlongXAxis
                ? segmentStart.x > segmentEnd.x
                : segmentStart.y > segmentEnd.y;
        if (swapOrder) {
            final double startX = segmentStart.x;
            final double startY = segmentStart.y;
            segmentStart.x = segmentEnd.x;
            segmentStart.y = segmentEnd.y;
            segmentEnd.x = startX;
            segmentEnd.y = startY;
        }
    }

    /**
     * @return <tt>true</tt> if a segment point was found, <tt>false</tt> if not.
     * The <tt>result</tt> will be populated if a segment point was found.
     */
    private boolean findClosestSegmentPoint(
            final boolean findAlongXAxis,
            final double touchPrimary,
            final double touchSecondary) {
        boolean found = false;
        // The comparison is strict, so on equal distances the earliest collected segment wins.
        double closestAbsDistance = Double.MAX_VALUE;

        for (final Object segmentObject : segments.toArray()) {
            final Segment segment = (Segment) segmentObject;

            // Find where the point is along the segment.
            final double factor = segmentFraction(segment, findAlongXAxis, touchPrimary);

            // Find the closest segment point.
            final double pointX = segment.startX + ((segment.endX - segment.startX) * factor);
            final double pointY = segment.startY + ((segment.endY - segment.startY) * factor);

            // 'Distance' from the touch point in one dimension to the closest segment point.
            final double absDistance;
            // Only the secondary axis counts, because the primary coordinate lies on the segment's
            // span by construction.
            if (findAlongXAxis) {
                absDistance = Math.abs(touchSecondary - pointY);
            } else {
                absDistance = Math.abs(touchSecondary - pointX);
            }

            if (absDistance < closestAbsDistance) {
                closestAbsDistance = absDistance;
                found = true;
                result.x = pointX;
                result.y = pointY;
            }
        }

        return found;
    }

    private double segmentFraction(
            final Segment segment,
            final boolean findAlongXAxis,
            final double touchPrimary) {
        final double start = findAlongXAxis ? segment.startX : segment.startY;
        final double end = findAlongXAxis ? segment.endX : segment.endY;
        final double fractionalDistance;
        // A segment flat on the primary axis would divide by zero, so factor 1 is used instead,
        // which selects its end point.
        if (end != start) {
            fractionalDistance = Math.abs((touchPrimary - start) / (end - start));
        } else {
            fractionalDistance = 1;
        }
        return fractionalDistance;
    }

    private void setResultFromPoint(final InternalDataPoint point) {
        result.x = point.pixelX;
        result.y = point.pixelY;
    }

    /**
     * Represents a segment between two points.
     */
    private static class Segment {
        static Segment of(final DoublePoint start, final DoublePoint end) {
            final Segment result = new Segment();
            result.startX = start.x;
            result.startY = start.y;
            result.endX = end.x;
            result.endY = end.y;
            return result;
        }

        double startX;
        double startY;
        double endX;
        double endY;
    }
}
