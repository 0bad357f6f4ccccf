// Stand-in for the chart renderer library com.rentavan.charts (not available): plain Canvas renderer, members the app calls only.
package com.rentavan.charts;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The points of one series, in order. Changing the list does not redraw by itself:
 * fireUpdateHandler tells the chart that owns the series, which then redraws.
 */
public class DataAdapter<Tx, Ty> extends AbstractList<Data<Tx, Ty>> {
    private final List<Data<Tx, Ty>> points = new ArrayList<Data<Tx, Ty>>();
    private boolean enabled = true;
    /** The series this adapter feeds, set by Series.setDataAdapter. */
    Series<?> series;

    @Override
    public boolean add(Data<Tx, Ty> dataPoint) { return points.add(dataPoint); }

    @Override
    public void add(int index, Data<Tx, Ty> dataPoint) { points.add(index, dataPoint); }

    @Override
    public Data<Tx, Ty> set(int index, Data<Tx, Ty> dataPoint) { return points.set(index, dataPoint); }

    @Override
    public Data<Tx, Ty> get(int index) { return points.get(index); }

    @Override
    public Data<Tx, Ty> remove(int index) { return points.remove(index); }

    @Override
    public void clear() { points.clear(); }

    @Override
    public int size() { return points.size(); }

    /** The points the chart draws (all of them, read only). */
    public List<Data<Tx, Ty>> getDataPointsForDisplay() { return Collections.unmodifiableList(points); }

    /** While disabled, fireUpdateHandler does not reach the chart. */
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** Tells the owning chart that the points changed, so its ranges are recomputed and it redraws. */
    protected void fireUpdateHandler() {
        Series<?> owner = series;
        if (enabled && owner != null && owner.chart != null) owner.chart.onDataChanged();
    }
}
