/*
 * Base for drawing one phasor as a line from a center point: draw scales value against maxValue to
 * a pixel length, places the tip at the phasor's angle, draws the shaft and hands the tip to
 * drawTip, which subclasses override to add an arrowhead or a dot. getType decides whether the
 * view height or width sets the full-scale length.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public abstract class FlatPhasorLine implements UpdatablePhasorLine {

    public enum Type{
        ARROW, CIRCLE
    }
    protected Paint linePaint;
    /**
     * angle is in degrees counterclockwise from the positive x axis; value and maxValue start at
     * 0, so a nonzero maximum must be set before draw yields a scaled length.
     */
    protected double angle = 0;
    protected double value = 0;
    protected double maxValue = 0;

    public FlatPhasorLine(Paint linePaint) {
        this.linePaint = linePaint;
    }

    protected void drawTip(Point center, Canvas canvas, int tipX, int tipY) { }

    public void draw(Canvas canvas, Point center, int viewWidth, int viewHeight) {
        int length;
        if(getType() == Type.ARROW)
            length = viewHeight;
        else
            length = viewWidth;
        // Full scale is the chosen dimension minus 25 px: with viewHeight 425, an ARROW line of
        // value 50 against maxValue 100 is 200 px long.
        length-=25;

        int totalLength = (int) (value * length / maxValue);

        double angleInRadians = angle * Math.PI * 2 / 360;

        // y is subtracted because screen y grows downward, so an angle of 90 puts the tip straight
        // above the center.
        int newXpoint = (int) (center.x + (totalLength * Math.cos(angleInRadians)));
        int newYpoint = (int) (center.y - (totalLength * Math.sin(angleInRadians)));
        canvas.drawLine(center.x, center.y, newXpoint, newYpoint, linePaint);

        drawTip(center, canvas, newXpoint, newYpoint);
    }

    public double getValue() {
        return value;
    }

    public synchronized void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public abstract FlatPhasorLine.Type getType();

}
