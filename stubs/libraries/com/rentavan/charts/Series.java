// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import java.util.HashSet;
import java.util.Set;

/** A series of points drawn on the chart, read from its DataAdapter. */
public abstract class Series<T extends SeriesStyle> {
    private final T style;
    private DataAdapter<?, ?> dataAdapter;
    private String title;
    private boolean hidden;
    boolean crosshairEnabled;
    final Set<Integer> selectedPoints = new HashSet<Integer>();
    /** The chart this series was added to, or null. */
    ChartImpl chart;

    Series(T style) { this.style = style; }

    public void setDataAdapter(DataAdapter<?, ?> adapter) {
        if (dataAdapter != null && dataAdapter.series == this) dataAdapter.series = null;
        dataAdapter = adapter;
        if (adapter != null) adapter.series = this;
        redraw();
    }

    public DataAdapter<?, ?> getDataAdapter() { return dataAdapter; }
    public T getStyle() { return style; }
    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        redraw();
    }

    public boolean isHidden() { return hidden; }

    /** Ignored: the stand-in draws no legend. */
    public void setShownInLegend(boolean shown) { }

    /** Whether the crosshair may track this series. */
    public void setCrosshairEnabled(boolean enabled) { crosshairEnabled = enabled; }

    /** Marks or unmarks the point at index; selected points are drawn with the selected style. */
    public void setPointSelected(boolean selected, int index) {
        if (selected) {
            selectedPoints.add(index);
        } else {
            selectedPoints.remove(index);
        }
        redraw();
    }

    private void redraw() {
        if (chart != null) chart.redrawChart();
    }
}
