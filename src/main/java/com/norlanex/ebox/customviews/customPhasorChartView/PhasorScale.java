/*
 * Draws the three fixed angle markers of the phasor scale, at 0º, 120º and 240º. Each marker is a
 * rectangular box with rounded caps and a centered label. The constructor computes the cap arcs
 * and label widths once from the given radius, center, paints and box size. draw then recomputes
 * only the box positions through anglePoint and paints box, caps and text in that order for each
 * marker. Angles run counterclockwise from the positive x axis, so 120º lies above the left half
 * of the ring and 240º below it.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

class PhasorScale {

    protected Point center;
    protected int radius;
    private Paint textPaint;
    private Paint linePaint;
    private Point boxSize;
    private int labelOffset;
    private int arcOffset;
    private SemiCircle arc240Left;
    private SemiCircle arc240Right;
    private SemiCircle arc0Left;
    private SemiCircle arc0Right;
    private SemiCircle arc120Right;
    private SemiCircle arc120Left;
    private float label0Width;
    private float label240Width;
    private float label120Width;

    PhasorScale(int radius, Point center, Paint textPaint, Paint linePaint, Point boxSize, int labelOffset) {
        this.radius = radius;
        this.labelOffset = labelOffset;
        this.center = center;
        this.textPaint = textPaint;
        this.boxSize = boxSize;
        this.linePaint = linePaint;
        // arcOffset makes the 0º box span from center.x + radius to center.x + radius + boxSize.x,
        // so its inner edge touches the ring, whereas the 120º and 240º boxes are centered on the
        // ring point.
        this.arcOffset = this.boxSize.x / 2 + radius;
        Point point = anglePoint(60 * 2);

        // Each cap is an arc of radius boxSize.y/2 centered on a short edge of the box. Canvas
        // angles go clockwise from 3 o'clock, so a start of 90 is the bottom: a sweep of -180
        // bulges right and a sweep of +180 bulges left.
        arc120Left = new SemiCircle(linePaint, new Point(point.x - this.boxSize.x / 2, point.y), this.boxSize.y / 2, 90, 180);
        arc120Right = new SemiCircle(linePaint, new Point(point.x + this.boxSize.x / 2, point.y), this.boxSize.y / 2, 90, -180);
        label120Width = textWidth("120º");

        point = anglePoint(60 * 4);
        arc240Right = new SemiCircle(linePaint, new Point(point.x + this.boxSize.x / 2, point.y), this.boxSize.y / 2, 90, -180);
        arc240Left = new SemiCircle(linePaint, new Point(point.x - this.boxSize.x / 2, point.y), this.boxSize.y / 2, 90, 270);
        label240Width = textWidth("240º");

        arc0Right = new SemiCircle(linePaint, new Point(center.x + arcOffset + this.boxSize.x / 2, center.y), this.boxSize.y / 2, 90, -180);
        arc0Left = new SemiCircle(linePaint, new Point(center.x + arcOffset - this.boxSize.x / 2, center.y), this.boxSize.y / 2, 90, 270);
        label0Width = textWidth("0º");
    }

    /**
     * Converts degrees to a point on the ring, subtracting for y because screen y grows downward.
     * With center (100,100), radius 50 and 120: x = 100 + 50·(-0.5) = 75, y = 100 - 43.3 = 56
     * after int truncation.
     */
    private Point anglePoint(double angle) {
        angle = angle * Math.PI / 180;
        Point p = new Point();
        p.x = (int) (center.x + radius * Math.cos(angle));
        p.y = (int) (center.y - radius * Math.sin(angle));
        return p;
    }

    /**
     * Sums the per-character advance widths from Paint.getTextWidths; each label is centered by
     * shifting it left by half of this width.
     */
    private float textWidth(String text) {
        int n = text.length();
        float[] textWidths = new float[n];
        textPaint.getTextWidths(text, textWidths);
        float width = 0;
        for (int i = 0; i < n; i++)
            width += textWidths[i];
        return width;
    }

    public void draw(final Canvas canvas) {
        // The text size serves as label height: the baseline sits labelOffset above the box center
        // and is pushed down by half the size, e.g. center y 200, offset 20 and size 30 give 195.
        float textHeight = textPaint.getTextSize();

        canvas.drawRect(arcOffset + center.x + boxSize.x / 2, center.y - boxSize.y / 2,
                arcOffset + center.x - boxSize.x / 2, center.y + boxSize.y / 2, linePaint);
        arc0Right.draw(canvas);
        arc0Left.draw(canvas);
        canvas.drawText("0º", arcOffset + center.x - label0Width / 2f,
                center.y - labelOffset + textHeight / 2f, textPaint);

        Point p240 = anglePoint(60 * 4);
        canvas.drawRect(p240.x - boxSize.x / 2, p240.y - boxSize.y / 2,
                p240.x + boxSize.x / 2, p240.y + boxSize.y / 2, linePaint);
        arc240Right.draw(canvas);
        arc240Left.draw(canvas);
        canvas.drawText("240º", p240.x - label240Width / 2f,
                p240.y - labelOffset + textHeight / 2f, textPaint);

        Point p120 = anglePoint(60 * 2);
        canvas.drawRect(p120.x - boxSize.x / 2, p120.y + boxSize.y / 2,
                p120.x + boxSize.x / 2, p120.y - boxSize.y / 2, linePaint);
        arc120Right.draw(canvas);
        arc120Left.draw(canvas);
        canvas.drawText("120º", p120.x - label120Width / 2f,
                p120.y - labelOffset + textHeight / 2f, textPaint);
    }
}
