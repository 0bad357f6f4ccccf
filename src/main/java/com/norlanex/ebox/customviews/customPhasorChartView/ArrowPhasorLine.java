/*
 * Draws a phasor as a line with an open arrowhead: FlatPhasorLine.draw draws the shaft and calls
 * drawTip here with the tip point, which adds two 15 dp strokes trailing back from the tip at 45
 * degrees either side of the shaft. The stroke points are refilled into two four-float buffers on
 * each call and rotated in place by one Matrix.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.TypedValue;

public class ArrowPhasorLine extends FlatPhasorLine {

    private float arrowLength;
    private Matrix matrix = new Matrix();
    float[] horizontalLinePoints = new float[4];
    float[] verticalLinePoints = new float[4];

    public ArrowPhasorLine(Context context, Paint linePaint) {
        super(linePaint);
        // Length of each arrowhead stroke, 15 dp converted to pixels for the current screen.
        arrowLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        // The Paint is the caller's object, so setting STROKE here also changes it for anything
        // else drawing with it.
        linePaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void drawTip(Point center, Canvas canvas, int tipX, int tipY) {
        // centerXFloat and centerYFloat receive the tip coordinates and tipXFloat and tipYFloat
        // the center's; the strokes below are built at the tip.
        float tipXFloat = (float) center.x;
        float tipYFloat = (float) center.y;
        float centerXFloat = (float) tipX;
        float centerYFloat = (float) tipY;

        // Before rotation the two strokes meet at the tip, one running left and one running down,
        // so their bisector points down-left.
        horizontalLinePoints[0] = centerXFloat - arrowLength;
        horizontalLinePoints[1] = centerYFloat;
        horizontalLinePoints[2] = centerXFloat;
        horizontalLinePoints[3] = centerYFloat;

        verticalLinePoints[0] = centerXFloat;
        verticalLinePoints[1] = centerYFloat;
        verticalLinePoints[2] = centerXFloat;
        verticalLinePoints[3] = centerYFloat + arrowLength;

        // Shaft angle from center to tip in screen coordinates; adding 45 degrees turns the
        // down-left bisector to point straight back along the shaft. For a tip right of the center
        // the rotation is 45 degrees and the strokes end up pointing back-left at 225 and 135
        // degrees.
        double angleRadians = Math.atan2(centerYFloat - tipYFloat, centerXFloat - tipXFloat);
        double angleDegrees = (angleRadians * (180)) / Math.PI;
        angleDegrees = angleDegrees + 45;

        matrix.setRotate((float) angleDegrees, centerXFloat, centerYFloat);

        matrix.mapPoints(horizontalLinePoints);
        matrix.mapPoints(verticalLinePoints);

        canvas.drawLine(horizontalLinePoints[0], horizontalLinePoints[1], horizontalLinePoints[2], horizontalLinePoints[3], linePaint);
        canvas.drawLine(verticalLinePoints[0], verticalLinePoints[1], verticalLinePoints[2], verticalLinePoints[3], linePaint);
    }

    @Override
    public FlatPhasorLine.Type getType() {
        return FlatPhasorLine.Type.ARROW;
    }
}
