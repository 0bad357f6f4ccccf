/*
 * Extends the chart DataAdapter so that additions can be batched: while updates are suspended, add
 * stores points without firing the update handler. A caller can suspend updates, add many points,
 * resume, and call forceUpdate once. It also stores a display name.
 */
package com.norlanex.ebox.adapter;

import com.rentavan.charts.Data;
import com.rentavan.charts.DataAdapter;

import java.util.List;

public class BaseChartDataAdapter<Tx,Ty> extends DataAdapter<Tx,Ty>{
    /**
     * Starts as false, so each add fires the update handler until a caller suspends updates.
     */
    private boolean suspendUpdates = false;
    private String name;

    @Override
    public boolean add(Data<Tx, Ty> dataPoint) {
        boolean result = super.add(dataPoint);
        if (!suspendUpdates) {
            this.fireUpdateHandler();
        }
        return result;
    }

    public void setSuspendUpdates(boolean value) {
        this.suspendUpdates = value;
    }

    /**
     * Fires the update handler regardless of suspendUpdates; use it after a batch of suspended
     * adds.
     */
    public void forceUpdate() {
        this.fireUpdateHandler();
    }

    @Override
    public Data<Tx, Ty> get(int index) {
        return super.get(index);
    }

    @Override
    public List<Data<Tx, Ty>> getDataPointsForDisplay() {
        return super.getDataPointsForDisplay();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
