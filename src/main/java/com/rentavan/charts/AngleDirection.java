/*
 * Turns vectors into angles and adds, subtracts and mirrors angles for one of two windings, with
 * forDirection choosing the shared instance for a pie or donut draw direction. Both instances
 * build on atan2Angle: the anticlockwise one passes angles through unchanged, while the clockwise
 * one negates or reflects them. Every sum and difference is passed through
 * AngleUtil.normalizeAngle.
 */
package com.rentavan.charts;

/**
 * Abstraction for dealing with angle arithmetic and maths functions in terms of a
 * specified 'winding'
 */

/* package */ abstract class AngleDirection {

    static AngleDirection anticlockwise = new AngleDirection() {

        @Override
        float addAngles(float angle1, float angle2) {
            return AngleUtil.normalizeAngle(angle1 + angle2);
        }

        @Override
        float subtractAngles(float angle1, float angle2) {
            return AngleUtil.normalizeAngle(angle1 - angle2);
        }

        @Override
        float polarAngle(double x, double y) {
            return atan2Angle(x, y);
        }

        @Override
        float mirrorAngle(float angle) {
            return angle;
        }
    };

    static AngleDirection clockwise = new AngleDirection() {

        @Override
        float addAngles(float angle1, float angle2) {
            return AngleUtil.normalizeAngle(angle2 - angle1);
        }

        @Override
        float subtractAngles(float angle1, float angle2) {
            return AngleUtil.normalizeAngle(-angle2 - angle1);
        }

        @Override
        float polarAngle(double x, double y) {
            return 6.2831855F - atan2Angle(x, y);
        }

        @Override
        float mirrorAngle(float angle) {
            return (float) (2 * Math.PI - angle);
        }
    };

    /**
     * Any value other than ANTICLOCKWISE, null included, yields the clockwise instance.
     */
    static AngleDirection forDirection(final PieDonutSeries.DrawDirection direction) {
        return (direction == PieDonutSeries.DrawDirection.ANTICLOCKWISE)
                ? anticlockwise
                : clockwise;
    }

    /**
     * Calculates the angle between the y axis and the provided vector
     * using the arctan function.
     */
    float atan2Angle(double x, double y) {
        // Adding a quarter turn to Math.atan2 moves the zero: for x = 0, y = -1, atan2 gives -π/2
        // and the sum is 0, while for x = 1, y = 0 atan2 gives 0 and the result is π/2.
        return AngleUtil.normalizeAngle((float) (Math.atan2(y, x) + Math.PI / 2));
    }

    abstract float polarAngle(final double x, final double y);

    abstract float mirrorAngle(final float angle);

    abstract float addAngles(final float angle1, final float angle2);

    abstract float subtractAngles(final float angle1, final float angle2);
}
