// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Draws the chart with a Canvas (background, gridlines, tick labels, line and column series,
 * selected points, crosshair) and turns touches into the chart's gestures: tap, drag (pan),
 * pinch (zoom), long press (crosshair).
 */
class DefaultChartDelegate implements ChartDelegate, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener, ScaleGestureDetector.OnScaleGestureListener {
    private BaseChartView view;
    private ChartImpl chart;
    private GestureDetector gestures;
    private ScaleGestureDetector scaling;
    private float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** The plot area and the axes and ranges it shows, as of the last layout(). */
    private final Rect plot = new Rect();
    private Axis<?, ?> xAxis;
    private Axis<?, ?> yAxis;
    private NumberRange xRange;
    private NumberRange yRange;
    /** Axes moved by the gesture in progress; told to the motion listener when it ends. */
    private final Set<Axis<?, ?>> moved = new LinkedHashSet<Axis<?, ?>>();
    private PointF downPoint = new PointF();
    private boolean swiping;
    private boolean pinching;
    private boolean longPressing;
    private float scaleX = 1;
    private float scaleY = 1;

    @Override
    public void attach(BaseChartView view) {
        this.view = view;
        this.chart = view.chart;
        density = view.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(view.getContext(), this);
        gestures.setOnDoubleTapListener(this);
        scaling = new ScaleGestureDetector(view.getContext(), this);
        scaling.setQuickScaleEnabled(false);
    }

    @Override
    public void cancel() {
        swiping = false;
        pinching = false;
        longPressing = false;
        moved.clear();
    }

    // ---- layout and drawing

    /** Works out the plot area from the view size and the room the labels need; false if nothing can be drawn. */
    private boolean layout() {
        xAxis = chart.getXAxis();
        yAxis = chart.getYAxis();
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0 || xAxis == null || yAxis == null) return false;
        xRange = xAxis.getCurrentDisplayedRange();
        yRange = yAxis.getCurrentDisplayedRange();
        float pad = 8 * density;
        float left = pad + labelRoom(yAxis);
        float bottom = pad + labelRoom(xAxis);
        float right = pad + (xAxis.getStyle().getTickStyle().labelsShown ? labelWidth(xAxis) / 2 : 0);
        plot.set((int) left, (int) pad, (int) Math.max(left + 1, w - right), (int) Math.max(pad + 1, h - bottom));
        return true;
    }

    private float px(double x) { return (float) (plot.left + (x - xRange.getMinimum()) / xRange.span() * plot.width()); }
    private float py(double y) { return (float) (plot.bottom - (y - yRange.getMinimum()) / yRange.span() * plot.height()); }

    private void styleText(TickStyle style) {
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.labelTextSize,
                view.getResources().getDisplayMetrics()));
        text.setTypeface(style.labelTypeface);
        text.setColor(style.labelColor);
    }

    private static String[] lines(String label) { return (label == null ? "" : label).split("\n"); }

    /** Sample labels: the expected longest one and those of the range ends. */
    private List<String[]> sampleLabels(Axis<?, ?> axis) {
        List<String[]> samples = new ArrayList<String[]>();
        if (axis.expectedLongestLabel != null) samples.add(lines(axis.expectedLongestLabel));
        NumberRange r = axis.getCurrentDisplayedRange();
        for (double v : new double[]{r.getMinimum(), r.getMaximum(), Math.ceil(r.getMinimum()), Math.floor(r.getMaximum())}) {
            samples.add(lines(axis.formatTick(v)));
        }
        return samples;
    }

    private float labelWidth(Axis<?, ?> axis) {
        styleText(axis.getStyle().getTickStyle());
        float width = 0;
        for (String[] label : sampleLabels(axis)) {
            for (String line : label) {
                width = Math.max(width, text.measureText(line));
            }
        }
        return width;
    }

    /** Room beside (y) or below (x) the plot area for the labels. */
    private float labelRoom(Axis<?, ?> axis) {
        TickStyle style = axis.getStyle().getTickStyle();
        if (!style.labelsShown) return 0;
        if (!axis.horizontal) return labelWidth(axis) + style.tickGap * density + 2 * density;
        styleText(style);
        int count = 1;
        for (String[] label : sampleLabels(axis)) {
            count = Math.max(count, label.length);
        }
        return count * text.getFontSpacing() + style.tickGap * density + 2 * density;
    }

    private static double niceStep(double raw) {
        if (!(raw > 0) || Double.isInfinite(raw)) return 1;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / magnitude;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
    }

    /** Tick values of an axis: round steps, whole ones on a category axis, about one per room pixels. */
    private double[] ticks(Axis<?, ?> axis, NumberRange r, float room) {
        float length = axis.horizontal ? plot.width() : plot.height();
        int count = Math.max(2, (int) (length / Math.max(room, 1)));
        double step = niceStep(r.span() / count);
        if (axis instanceof CategoryAxis) step = Math.max(1, Math.ceil(step));
        axis.tickStep = step;
        double first = Math.ceil(r.getMinimum() / step - 1e-9) * step;
        int n = Math.max(0, Math.min(200, (int) Math.floor((r.getMaximum() - first) / step + 1e-9) + 1));
        double[] values = new double[n];
        for (int i = 0; i < n; i++) {
            values[i] = first + i * step;
        }
        return values;
    }

    @Override
    public void draw(Canvas canvas) {
        ChartStyle style = chart.getStyle();
        canvas.drawColor(style.backgroundColor);
        if (!layout()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(style.plotAreaBackgroundColor);
        canvas.drawRect(plot, paint);
        drawAxis(canvas, yAxis, yRange);
        drawAxis(canvas, xAxis, xRange);
        canvas.save();
        canvas.clipRect(plot);
        drawColumns(canvas);
        drawLines(canvas);
        canvas.restore();
        drawCrosshair(canvas);
    }

    private void drawAxis(Canvas canvas, Axis<?, ?> axis, NumberRange r) {
        TickStyle ts = axis.getStyle().getTickStyle();
        GridlineStyle gs = axis.getStyle().getGridlineStyle();
        float room = axis.horizontal ? labelWidth(axis) + 12 * density : 0;
        styleText(ts);
        float lineHeight = text.getFontSpacing();
        if (!axis.horizontal) room = lineHeight * 2.5f;
        float gap = ts.tickGap * density + 2 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        for (double v : ticks(axis, r, room)) {
            float p = axis.horizontal ? px(v) : py(v);
            if (gs.gridlinesShown) {
                paint.setColor(gs.lineColor);
                if (axis.horizontal) {
                    canvas.drawLine(p, plot.top, p, plot.bottom, paint);
                } else {
                    canvas.drawLine(plot.left, p, plot.right, p, paint);
                }
            }
            if (ts.majorTicksShown) {
                paint.setColor(ts.labelColor);
                if (axis.horizontal) {
                    canvas.drawLine(p, plot.bottom, p, plot.bottom + 2 * density, paint);
                } else {
                    canvas.drawLine(plot.left - 2 * density, p, plot.left, p, paint);
                }
            }
            if (ts.labelsShown) {
                String[] label = lines(axis.formatTick(v));
                text.setTextAlign(axis.horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
                for (int i = 0; i < label.length; i++) {
                    if (axis.horizontal) {
                        canvas.drawText(label[i], p, plot.bottom + gap + (i + 1) * lineHeight - text.descent(), text);
                    } else {
                        float top = p - label.length * lineHeight / 2;
                        canvas.drawText(label[i], plot.left - gap, top + (i + 1) * lineHeight - text.descent(), text);
                    }
                }
            }
        }
    }

    /** Pixel positions of a series' points (null where a value is missing). */
    private InternalDataPoint[] pixels(Series<?> s) {
        List<? extends Data<?, ?>> points = s.getDataAdapter().getDataPointsForDisplay();
        InternalDataPoint[] result = new InternalDataPoint[points.size()];
        for (int i = 0; i < result.length; i++) {
            double x = xAxis.valueOf(i, points.get(i));
            double y = yAxis.valueOf(i, points.get(i));
            if (!Double.isNaN(x) && !Double.isNaN(y)) result[i] = new InternalDataPoint(px(x), py(y));
        }
        return result;
    }

    private static boolean drawn(Series<?> s) { return !s.isHidden() && s.getDataAdapter() != null; }

    private void drawLines(Canvas canvas) {
        for (Series<?> s : chart.series) {
            if (!(s instanceof LineSeries) || !drawn(s)) continue;
            LineSeriesStyle style = ((LineSeries) s).getStyle();
            InternalDataPoint[] points = pixels(s);
            path.reset();
            boolean penDown = false;
            for (InternalDataPoint p : points) {
                if (p == null) {
                    penDown = false;
                } else if (penDown) {
                    path.lineTo((float) p.pixelX, (float) p.pixelY);
                } else {
                    path.moveTo((float) p.pixelX, (float) p.pixelY);
                    penDown = true;
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(style.getLineColor());
            paint.setStrokeWidth(Math.max(1, style.lineWidth * density));
            canvas.drawPath(path, paint);
            PointStyle selected = style.getSelectedPointStyle();
            for (int index : s.selectedPoints) {
                if (selected.pointsShown && index >= 0 && index < points.length && points[index] != null) {
                    float cx = (float) points[index].pixelX;
                    float cy = (float) points[index].pixelY;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(selected.color);
                    canvas.drawCircle(cx, cy, selected.radius * density, paint);
                    paint.setColor(selected.innerColor);
                    canvas.drawCircle(cx, cy, selected.radius * density / 2, paint);
                }
            }
        }
    }

    /** Bars from zero to each value; the column series share each x slot side by side. */
    private void drawColumns(Canvas canvas) {
        List<ColumnSeries> columns = new ArrayList<ColumnSeries>();
        for (Series<?> s : chart.series) {
            if (s instanceof ColumnSeries && drawn(s)) columns.add((ColumnSeries) s);
        }
        double group = chart.columnSlot() * 0.8;
        double bar = group / Math.max(1, columns.size());
        float base = py(Math.max(yRange.getMinimum(), Math.min(yRange.getMaximum(), 0)));
        for (int k = 0; k < columns.size(); k++) {
            ColumnSeries s = columns.get(k);
            ColumnSeriesStyle style = s.getStyle();
            List<? extends Data<?, ?>> points = s.getDataAdapter().getDataPointsForDisplay();
            for (int i = 0; i < points.size(); i++) {
                double x = xAxis.valueOf(i, points.get(i));
                double y = yAxis.valueOf(i, points.get(i));
                if (Double.isNaN(x) || Double.isNaN(y)) continue;
                float top = py(y);
                RectF rect = new RectF(px(x - group / 2 + k * bar), Math.min(top, base),
                        px(x - group / 2 + (k + 1) * bar), Math.max(top, base));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(style.areaColor);
                canvas.drawRect(rect, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(style.getLineColor());
                paint.setStrokeWidth(s.selectedPoints.contains(i) ? 3 * density : 1);
                canvas.drawRect(rect, paint);
            }
        }
    }

    private void drawCrosshair(Canvas canvas) {
        Crosshair crosshair = chart.crosshair;
        InternalDataPoint p = crosshair.shown ? trackedPixel() : null;
        if (p == null) return;
        CrosshairStyle style = crosshair.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(style.lineColor);
        paint.setStrokeWidth(style.lineWidth);
        canvas.save();
        canvas.clipRect(plot);
        if (chart.crosshairDrawListener != null) {
            chart.crosshairDrawListener.onDrawCrosshair(chart, canvas, new Rect(plot),
                    (float) p.pixelX, (float) p.pixelY, 0f, paint);
        } else {
            canvas.drawLine((float) p.pixelX, plot.top, (float) p.pixelX, plot.bottom, paint);
            canvas.drawLine(plot.left, (float) p.pixelY, plot.right, (float) p.pixelY, paint);
        }
        canvas.restore();
    }

    private InternalDataPoint trackedPixel() {
        Crosshair c = chart.crosshair;
        if (c.trackedSeries == null || c.trackedSeries.getDataAdapter() == null) return null;
        InternalDataPoint[] points = pixels(c.trackedSeries);
        return c.trackedIndex >= 0 && c.trackedIndex < points.length ? points[c.trackedIndex] : null;
    }

    // ---- crosshair tracking

    /**
     * Finds the point the crosshair follows: on activation the nearest point of any visible series
     * open to the crosshair; afterwards the point of the tracked series nearest in x.
     */
    private boolean findTracked(float x, float y, boolean pickSeries) {
        Crosshair c = chart.crosshair;
        if (!layout()) return false;
        Series<?> best = null;
        int bestIndex = -1;
        double bestDistance = Double.MAX_VALUE;
        for (Series<?> s : chart.series) {
            if (!drawn(s) || !s.crosshairEnabled || (!pickSeries && s != c.trackedSeries)) continue;
            InternalDataPoint[] points = pixels(s);
            for (int i = 0; i < points.length; i++) {
                if (points[i] == null) continue;
                double dx = points[i].pixelX - x;
                double dy = points[i].pixelY - y;
                double distance = pickSeries ? dx * dx + dy * dy : Math.abs(dx);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = s;
                    bestIndex = i;
                }
            }
        }
        if (best == null) return false;
        c.trackedSeries = best;
        c.trackedIndex = bestIndex;
        return true;
    }

    /** Tells the tracking listener the tracked point (x, y as Doubles) and the series' own point. */
    private void notifyTracking() {
        Crosshair c = chart.crosshair;
        Data<?, ?> d = c.trackedSeries.getDataAdapter().get(c.trackedIndex);
        DataPoint<Double, Double> tracked = new DataPoint<Double, Double>(
                xAxis.valueOf(c.trackedIndex, d), yAxis.valueOf(c.trackedIndex, d));
        DataPoint<?, ?> nearest = d instanceof DataPoint ? (DataPoint<?, ?>) d : new DataPoint<Object, Object>(d.getX(), d.getY());
        if (chart.trackingListener != null) {
            chart.trackingListener.onTrackingInfoChanged(c.tooltip, tracked, nearest, null);
        }
        view.invalidate();
    }

    private void hideCrosshair() {
        chart.crosshair.hide();
        if (chart.activationListener != null) chart.activationListener.onCrosshairActivationStateChanged(chart);
        view.invalidate();
    }

    // ---- touches

    private static PointF point(MotionEvent e, int index) { return new PointF(e.getX(index), e.getY(index)); }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaling.onTouchEvent(ev);
        gestures.onTouchEvent(ev);
        ShinobiChart.OnGestureListener g = chart.gestureListener;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (g != null && ev.getPointerCount() > 1) g.onSecondTouchDown(chart, point(ev, 0), point(ev, 1));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (g != null && ev.getPointerCount() > 1) g.onSecondTouchUp(chart, point(ev, 0), point(ev, 1));
                break;
            case MotionEvent.ACTION_MOVE:
                if (longPressing && chart.crosshair.shown && !pinching && findTracked(ev.getX(), ev.getY(), false)) {
                    notifyTracking();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                PointF end = point(ev, 0);
                if (longPressing) {
                    longPressing = false;
                    if (g != null) g.onLongTouchUp(chart, end);
                }
                if (swiping) {
                    swiping = false;
                    if (g != null) g.onSwipeEnd(chart, downPoint, false, end);
                    motionEnded();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Tells the motion listener about each axis the ended gesture moved. */
    private void motionEnded() {
        List<Axis<?, ?>> axes = new ArrayList<Axis<?, ?>>(moved);
        moved.clear();
        for (Axis<?, ?> axis : axes) {
            if (chart.motionListener != null) chart.motionListener.onAxisMotionStateChange(axis);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downPoint = point(e, 0);
        moved.clear();
        Axis<?, ?> x = chart.getXAxis();
        ViewParent parent = view.getParent();
        if (parent != null && x != null && (x.gesturePanning || x.gestureZooming)) {
            // A chart that pans or zooms sideways keeps the drag from its scrolling parents.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        if (chart.gestureListener != null) chart.gestureListener.onSingleTouchDown(chart, downPoint);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /** A tap hides the crosshair if shown, otherwise it is reported. */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (chart.crosshair.shown) {
            hideCrosshair();
        } else if (chart.gestureListener != null) {
            chart.gestureListener.onSingleTouchUp(chart, point(e, 0));
        }
        return true;
    }

    /** A drag pans the axes that allow it (or moves the crosshair while it is shown). */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (pinching || scaling.isInProgress() || e2.getPointerCount() > 1) return false;
        if (chart.crosshair.shown) {
            if (findTracked(e2.getX(), e2.getY(), false)) notifyTracking();
            return true;
        }
        if (!layout()) return false;
        swiping = true;
        if (xAxis.pan(dx / plot.width() * xRange.span())) moved.add(xAxis);
        if (yAxis.pan(-dy / plot.height() * yRange.span())) moved.add(yAxis);
        if (!moved.isEmpty()) {
            ViewParent parent = view.getParent();
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            view.invalidate();
        }
        if (chart.gestureListener != null) chart.gestureListener.onSwipe(chart, downPoint, point(e2, 0));
        return true;
    }

    /** A long press shows the crosshair on the nearest point of a series open to it. */
    @Override
    public void onLongPress(MotionEvent e) {
        if (pinching) return;
        longPressing = true;
        if (chart.gestureListener != null) chart.gestureListener.onLongTouchDown(chart, point(e, 0));
        if (!findTracked(e.getX(), e.getY(), true)) return;
        if (!chart.crosshair.shown) {
            chart.crosshair.shown = true;
            if (chart.activationListener != null) chart.activationListener.onCrosshairActivationStateChanged(chart);
        }
        notifyTracking();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) { return false; }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (chart.gestureListener != null) chart.gestureListener.onDoubleTapDown(chart, point(e, 0));
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && chart.gestureListener != null) {
            chart.gestureListener.onDoubleTapUp(chart, point(e, 0));
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (longPressing || !layout()) return false;
        pinching = true;
        scaleX = 1;
        scaleY = 1;
        return true;
    }

    /** Finger span ratio in one direction; 1 while the fingers are too close in it to tell. */
    private float ratio(float span, float previous) { return span < 16 * density || previous < 16 * density ? 1 : span / previous; }

    /** A pinch zooms the axes that allow it, each by the fingers' spread in its own direction. */
    @Override
    public boolean onScale(ScaleGestureDetector d) {
        if (!layout()) return false;
        float fx = ratio(d.getCurrentSpanX(), d.getPreviousSpanX());
        float fy = ratio(d.getCurrentSpanY(), d.getPreviousSpanY());
        double focusX = xRange.getMinimum() + (d.getFocusX() - plot.left) / plot.width() * xRange.span();
        double focusY = yRange.getMinimum() + (plot.bottom - d.getFocusY()) / plot.height() * yRange.span();
        if (xAxis.zoom(fx, focusX)) {
            moved.add(xAxis);
            scaleX *= fx;
        }
        if (yAxis.zoom(fy, focusY)) {
            moved.add(yAxis);
            scaleY *= fy;
        }
        view.invalidate();
        if (chart.gestureListener != null) {
            chart.gestureListener.onPinch(chart, new PointF(d.getFocusX(), d.getFocusY()),
                    new PointF(d.getPreviousSpanX(), d.getPreviousSpanY()), new PointF(d.getCurrentSpanX(), d.getCurrentSpanY()));
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector d) {
        pinching = false;
        swiping = false;
        if (chart.gestureListener != null) {
            chart.gestureListener.onPinchEnd(chart, new PointF(d.getFocusX(), d.getFocusY()), false, new PointF(scaleX, scaleY));
        }
        motionEnded();
    }
}
