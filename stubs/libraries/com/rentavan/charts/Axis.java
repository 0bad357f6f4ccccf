// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import java.util.List;

/**
 * One axis of the chart. Its data range is the extent of the visible series' values (x or y);
 * the displayed range is that widened by the padding, unless a pan, a zoom or
 * requestCurrentDisplayedRange set one. With no data the default range is shown.
 */
public abstract class Axis<Tx, Ty> {
    private final AxisStyle style = new AxisStyle();
    ChartImpl chart;
    boolean horizontal;
    NumberRange defaultRange;
    /** The range set by a gesture or a request; null means "follow the data". */
    NumberRange userRange;
    double paddingLow;
    double paddingHigh;
    boolean gesturePanning;
    boolean gestureZooming;
    boolean rangePreservedOnUpdate;
    String expectedLongestLabel;
    /** Step between the ticks last drawn; the default labels show as many decimals as it needs. */
    double tickStep = 1;

    public AxisStyle getStyle() { return style; }
    public ShinobiChart getChart() { return chart; }
    public NumberRange getCurrentDisplayedRange() { return userRange != null ? userRange : fullRange(); }

    public NumberRange getDataRange() {
        double[] e = extent();
        return e == null ? emptyRange() : new NumberRange(e[0], e[1]);
    }

    public void enableGesturePanning(boolean enable) { gesturePanning = enable; }
    public void enableGestureZooming(boolean enable) { gestureZooming = enable; }

    /** Ignored: the stand-in has no momentum (no animation). */
    public void enableMomentumPanning(boolean enable) { }

    /** Ignored: the stand-in has no momentum (no animation). */
    public void enableMomentumZooming(boolean enable) { }

    /** Ignored: pan and zoom always stop at the data limits. */
    public void enableBouncingAtLimits(boolean enable) { }

    public void setDefaultRange(NumberRange range) {
        defaultRange = range;
        redraw();
    }

    public void setRangePaddingHigh(double padding) {
        paddingHigh = padding;
        redraw();
    }

    public void setRangePaddingLow(double padding) {
        paddingLow = padding;
        redraw();
    }

    /** The widest label expected; the chart keeps room for it (a line break for two lines). */
    public void setExpectedLongestLabel(String label) { expectedLongestLabel = label; }
    /** Ignored by the stand-in. */
    public void setTickMarkClippingModeHigh(TickMark.ClippingMode mode) { }
    public void setTickMarkClippingModeLow(TickMark.ClippingMode mode) { }

    /** The stand-in has no skip ranges, so there is none to remove. */
    public void removeAllSkipRanges() {
    }

    /** Shows [minimum, maximum] until the next gesture or data update (unless preserved). */
    public boolean requestCurrentDisplayedRange(double minimum, double maximum, boolean animate, boolean redrawImmediately) {
        if (!(maximum > minimum)) return false;
        userRange = new NumberRange(minimum, maximum);
        redraw();
        return true;
    }

    /** When true, a data update keeps the current pan/zoom instead of going back to the data range. */
    public void setCurrentDisplayedRangePreservedOnUpdate(boolean preserved) { rangePreservedOnUpdate = preserved; }

    /** The tick label for an axis value. */
    abstract String formatTick(double value);

    /** The axis value of a point: its x on a horizontal axis, its y otherwise. */
    double valueOf(int index, Data<?, ?> d) {
        Object v = horizontal ? d.getX() : d.getY();
        if (v instanceof Number) return ((Number) v).doubleValue();
        return horizontal && v != null ? categoryIndex(v, index) : Double.NaN;
    }

    /** A non-numeric x: its position in the series. CategoryAxis gives the category's index. */
    double categoryIndex(Object value, int index) { return index; }

    /** Called when the series data changed. */
    void onDataChanged() {
        if (!rangePreservedOnUpdate) userRange = null;
    }

    /** Lowest and highest value over the visible series, or null without data. */
    double[] extent() {
        if (chart == null) return null;
        double lo = Double.POSITIVE_INFINITY;
        double hi = Double.NEGATIVE_INFINITY;
        boolean columns = false;
        for (Series<?> s : chart.series) {
            if (s.isHidden() || s.getDataAdapter() == null) continue;
            List<? extends Data<?, ?>> points = s.getDataAdapter().getDataPointsForDisplay();
            for (int i = 0; i < points.size(); i++) {
                double v = valueOf(i, points.get(i));
                if (!Double.isNaN(v) && !Double.isInfinite(v)) {
                    lo = Math.min(lo, v);
                    hi = Math.max(hi, v);
                    columns |= s instanceof ColumnSeries;
                }
            }
        }
        if (lo > hi) return null;
        if (columns && !horizontal) {
            // Bars stand on zero.
            lo = Math.min(lo, 0);
            hi = Math.max(hi, 0);
        }
        return new double[]{lo, hi};
    }

    /** The data range widened by the padding (and half a column on x): what is shown and the pan/zoom limit. */
    NumberRange fullRange() {
        double[] e = extent();
        if (e == null) return emptyRange();
        double half = horizontal ? chart.columnSlot() / 2 : 0;
        double lo = e[0] - paddingLow - half;
        double hi = e[1] + paddingHigh + half;
        if (hi - lo < 1e-9) {
            double d = Math.max(Math.abs(hi) * 0.1, 1);
            lo -= d;
            hi += d;
        }
        return new NumberRange(lo, hi);
    }

    private NumberRange emptyRange() { return defaultRange != null ? defaultRange : new NumberRange(0.0, 1.0); }

    /** Moves the displayed range by delta axis units, within the limits; true if it moved. */
    boolean pan(double delta) {
        if (!gesturePanning || delta == 0) return false;
        NumberRange r = getCurrentDisplayedRange();
        return show(r.getMinimum() + delta, r.getMaximum() + delta);
    }

    /** Scales the displayed range by 1/factor around focus, within the limits; true if it changed. */
    boolean zoom(double factor, double focus) {
        if (!gestureZooming || factor <= 0 || factor == 1) return false;
        NumberRange r = getCurrentDisplayedRange();
        double lo = focus - (focus - r.getMinimum()) / factor;
        double hi = focus + (r.getMaximum() - focus) / factor;
        if (hi - lo < fullRange().span() / 1000) return false;
        return show(lo, hi);
    }

    private boolean show(double lo, double hi) {
        NumberRange limit = fullRange();
        NumberRange old = getCurrentDisplayedRange();
        double span = Math.min(hi - lo, limit.span());
        if (lo < limit.getMinimum()) {
            lo = limit.getMinimum();
            hi = lo + span;
        }
        if (hi > limit.getMaximum()) {
            hi = limit.getMaximum();
            lo = hi - span;
        }
        userRange = new NumberRange(lo, hi);
        return lo != old.getMinimum() || hi != old.getMaximum();
    }

    private void redraw() {
        if (chart != null) chart.redrawChart();
    }
}
