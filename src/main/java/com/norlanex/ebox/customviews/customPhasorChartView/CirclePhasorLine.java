/*
 * Phasor line whose tip is a filled dot: FlatPhasorLine.draw draws the shaft and calls drawTip
 * here with the tip point.
 */
package com.norlanex.ebox.customviews.customPhasorChartView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class CirclePhasorLine extends FlatPhasorLine {
    public CirclePhasorLine(Paint linePaint) {
        super(linePaint);
    }

    @Override
    protected void drawTip(Point center, Canvas canvas, int tipX, int tipY) {
        // The shared Paint goes to FILL for the dot and back to STROKE so later shafts still draw
        // as lines; the radius is 1.5 times the stroke width, truncated, so a 4 px stroke gives 6
        // px.
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(tipX, tipY, (int) (linePaint.getStrokeWidth() * 1.5), linePaint);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public FlatPhasorLine.Type getType() {
        return FlatPhasorLine.Type.CIRCLE;
    }
}
