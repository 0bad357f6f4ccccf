/*
 * Keeps one DataSetObservable per adapter so that table views can register observers and be told
 * when the adapter's data changes.
 */
package com.norlanex.ebox.customviews.customTableView.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class BaseTableAdapter implements TableAdapter {

    private final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * Subclasses call this after replacing their data, so each registered observer can redraw.
     */
    public void notifyDataSetChanged() {
        dataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
