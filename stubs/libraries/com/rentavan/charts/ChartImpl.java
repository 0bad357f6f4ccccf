// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ShinobiChart of a chart view: the state the view draws and its listeners. */
class ChartImpl implements ShinobiChart {
    private final BaseChartView view;
    final List<Series<?>> series = new ArrayList<Series<?>>();
    private final List<Axis<?, ?>> xAxes = new ArrayList<Axis<?, ?>>();
    private final List<Axis<?, ?>> yAxes = new ArrayList<Axis<?, ?>>();
    private ChartStyle style = new ChartStyle();
    final Crosshair crosshair = new Crosshair();
    OnGestureListener gestureListener;
    OnCrosshairDrawListener crosshairDrawListener;
    OnTrackingInfoChangedForTooltipListener trackingListener;
    OnCrosshairActivationStateChangedListener activationListener;
    OnAxisMotionStateChangeListener motionListener;
    ChartImpl(BaseChartView view) { this.view = view; }

    @Override
    public void addSeries(Series<?> s) {
        if (!series.contains(s)) {
            series.add(s);
            s.chart = this;
            onDataChanged();
        }
    }

    @Override
    public void removeSeries(Series<?> s) {
        if (series.remove(s)) {
            s.chart = null;
            if (crosshair.trackedSeries == s) crosshair.trackedSeries = null;
            onDataChanged();
        }
    }

    @Override
    public List<Series<?>> getSeries() { return Collections.unmodifiableList(series); }

    @Override
    public void setXAxis(Axis<?, ?> axis) { setAxis(xAxes, axis, true); }

    @Override
    public void addXAxis(Axis<?, ?> axis) { addAxis(xAxes, axis, true); }

    @Override
    public void removeXAxis(Axis<?, ?> axis) { removeAxis(xAxes, axis); }

    @Override
    public Axis<?, ?> getXAxis() { return xAxes.isEmpty() ? null : xAxes.get(0); }

    @Override
    public void setYAxis(Axis<?, ?> axis) { setAxis(yAxes, axis, false); }

    @Override
    public void addYAxis(Axis<?, ?> axis) { addAxis(yAxes, axis, false); }

    @Override
    public void removeYAxis(Axis<?, ?> axis) { removeAxis(yAxes, axis); }

    @Override
    public Axis<?, ?> getYAxis() { return yAxes.isEmpty() ? null : yAxes.get(0); }

    /** Makes axis the main one (the first), replacing the previous main axis. */
    private void setAxis(List<Axis<?, ?>> axes, Axis<?, ?> axis, boolean horizontal) {
        if (!axes.isEmpty()) axes.remove(0).chart = null;
        addAxis(axes, axis, horizontal);
        if (axes.remove(axis)) axes.add(0, axis);
    }

    private void addAxis(List<Axis<?, ?>> axes, Axis<?, ?> axis, boolean horizontal) {
        if (axis != null && !axes.contains(axis)) {
            axis.chart = this;
            axis.horizontal = horizontal;
            axes.add(axis);
            redrawChart();
        }
    }

    private void removeAxis(List<Axis<?, ?>> axes, Axis<?, ?> axis) {
        if (axes.remove(axis)) {
            axis.chart = null;
            redrawChart();
        }
    }

    /** Removes every series, axis and listener and hides the crosshair. */
    void clear() {
        for (Series<?> s : new ArrayList<Series<?>>(series)) {
            removeSeries(s);
        }
        for (Axis<?, ?> axis : axes()) {
            axis.chart = null;
        }
        xAxes.clear();
        yAxes.clear();
        crosshair.hide();
        gestureListener = null;
        crosshairDrawListener = null;
        trackingListener = null;
        activationListener = null;
        motionListener = null;
    }

    List<Axis<?, ?>> axes() {
        List<Axis<?, ?>> all = new ArrayList<Axis<?, ?>>(xAxes);
        all.addAll(yAxes);
        return all;
    }

    @Override
    public Crosshair getCrosshair() { return crosshair; }

    @Override
    public ChartStyle getStyle() { return style; }

    @Override
    public void setStyle(ChartStyle style) {
        this.style = style != null ? style : new ChartStyle();
        redrawChart();
    }

    @Override
    public void redrawChart() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.invalidate();
        } else {
            view.postInvalidate();
        }
    }

    /** Series data changed: categories are renumbered, ranges follow the data again unless preserved. */
    void onDataChanged() {
        for (Axis<?, ?> axis : axes()) {
            axis.onDataChanged();
        }
        redrawChart();
    }

    /** Width of one column slot in x units: the smallest gap between x values of the column series (1 if none). */
    double columnSlot() {
        Axis<?, ?> x = getXAxis();
        double slot = Double.MAX_VALUE;
        for (Series<?> s : series) {
            if (!(s instanceof ColumnSeries) || s.isHidden() || s.getDataAdapter() == null || x == null) continue;
            List<? extends Data<?, ?>> points = s.getDataAdapter().getDataPointsForDisplay();
            double[] xs = new double[points.size()];
            for (int i = 0; i < xs.length; i++) {
                xs[i] = x.valueOf(i, points.get(i));
            }
            Arrays.sort(xs);
            for (int i = 1; i < xs.length; i++) {
                double d = xs[i] - xs[i - 1];
                if (d > 1e-12 && d < slot) slot = d;
            }
            if (xs.length > 0 && slot == Double.MAX_VALUE) slot = 1;
        }
        return slot == Double.MAX_VALUE ? 0 : slot;
    }

    @Override
    public void setOnGestureListener(OnGestureListener listener) { gestureListener = listener; }

    @Override
    public void setOnCrosshairDrawListener(OnCrosshairDrawListener listener) { crosshairDrawListener = listener; }

    @Override
    public void setOnTrackingInfoChangedForTooltipListener(OnTrackingInfoChangedForTooltipListener listener) { trackingListener = listener; }

    @Override
    public void setOnCrosshairActivationStateChangedListener(OnCrosshairActivationStateChangedListener listener) { activationListener = listener; }

    @Override
    public void setOnAxisMotionStateChangeListener(OnAxisMotionStateChangeListener listener) { motionListener = listener; }

    /** Ignored by the stand-in, as is the range change listener. */
    @Override
    public void setOnTickMarkDrawListener(OnTickMarkDrawListener listener) { }

    @Override
    public void setOnAxisRangeChangeListener(OnAxisRangeChangeListener listener) { }
}
