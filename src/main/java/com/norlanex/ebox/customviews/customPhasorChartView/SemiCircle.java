/*
 * Draws a circular arc of a given radius about a center, with a start angle and a sweep in
 * degrees; PhasorView uses it for rotating arcs and PhasorScale for box caps. The bounds are
 * computed once in the constructor, so later changes to center or radius do not move the arc.
 * startAngle and sweepAngle are read on each draw.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

public class SemiCircle {
    protected Paint paint;
    protected Point center;
    protected int radius;
    protected int startAngle;
    protected int sweepAngle;
    protected ArcBounds holder;

    class ArcBounds {
        public RectF bounds;
    }

    public SemiCircle(Paint paint, Point center, int radius, int startAngle, int sweepAngle) {
        this.paint = paint;
        this.center = center;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        holder = new ArcBounds();
        holder.bounds = new RectF();
        int x1 = center.x;
        int y1 = center.y - radius;
        int x2 = center.x;
        int y2 = center.y + radius;
        final float midX = (x1 + x2) / 2f;
        final float midY = (y1 + y2) / 2f;
        // The two points lie one diameter apart on a vertical line, so half their distance is the
        // radius and the bounds are the square center ± radius: center (50,50) with radius 10
        // gives (40,40,60,60).
        final float diameter = (float) (Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1))) / 2.0);
        holder.bounds.set(new RectF(midX - diameter, midY - diameter, midX + diameter, midY + diameter));
        // ArcAngle
        double angle = Math.toDegrees(Math.atan2(y1 - midY, x1 - midX));
    }

    public void draw(Canvas canvas) {
        // With useCenter false, only the arc itself is stroked, without lines to the center.
        canvas.drawArc(this.holder.bounds, startAngle, sweepAngle, false, paint);
    }
}
