/*
 * Draws one circle of fixed radius around a stored center with a stored Paint; the Point is kept
 * by reference, so moving it moves the next drawn circle.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class Circle {
    protected Paint paint;
    protected Point center;
    protected int radius;

    public Circle(Paint linePaint, Point center, int radius){
        this.paint = linePaint;

        this.radius = radius;
        this.center = center;
    }

    public void draw(Canvas paintCanvas){
        paintCanvas.drawCircle(center.x, center.y, radius, paint);
    }
}
