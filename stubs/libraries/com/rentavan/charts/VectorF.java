// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.PointF;

/** A 2D vector in pixels. */
class VectorF {
    final float x;
    final float y;

    VectorF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The vector from one point to another. */
    static VectorF fromPoints(PointF from, PointF to) { return new VectorF(to.x - from.x, to.y - from.y); }
    PointF toPointF() { return new PointF(x, y); }
}
