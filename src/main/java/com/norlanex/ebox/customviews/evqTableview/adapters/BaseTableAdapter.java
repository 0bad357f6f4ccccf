package com.norlanex.ebox.customviews.evqTableview.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Base class for TableViews adapters handling observers.
 */
public abstract class BaseTableAdapter implements TableAdapter {

    /**
     * Each adapter keeps its own observable, so notifyDataChanged reaches only the observers
     * registered on this adapter, in the order the observable keeps them.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();


    public BaseTableAdapter() {
        super();
    }

    /**
     * Notifies the attached observers that the dataset has been changed.
     */
    public void notifyDataChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        mDataSetObservable.registerObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        mDataSetObservable.unregisterObserver(dataSetObserver);
    }
}
