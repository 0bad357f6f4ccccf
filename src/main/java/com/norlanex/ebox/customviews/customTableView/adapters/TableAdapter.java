/*
 * Declares what a table view asks of its data source: row and column counts, row heights and
 * column widths, view types for recycling, one cell view per position, and observer registration
 * for change notices.
 */
package com.norlanex.ebox.customviews.customTableView.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface TableAdapter extends com.norlanex.ebox.customviews.evqTableview.adapters.TableAdapter {

	public int getRowCount();
    public int getColumnCount();
    
    public int getRowHeight(int row);
    public int getColumnWidth(int column);
    public int getItemViewType(int row,int column);
    public int getViewTypeCount();
    
    public View getView(int row, int column, View converView, ViewGroup parent);
    
    public void registerDataSetObserver(DataSetObserver dataSetObverser);
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
