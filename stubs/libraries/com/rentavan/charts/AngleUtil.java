// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

/** Angle helpers (radians). */
final class AngleUtil {
    private AngleUtil() {
    }

    /** The same angle within [0, 2π). */
    static float normalizeAngle(float angle) {
        final float fullTurn = (float) (2 * Math.PI);
        float result = angle % fullTurn;
        return result < 0 ? result + fullTurn : result;
    }
}
