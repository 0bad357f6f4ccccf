package com.norlanex.ebox.customviews.customTableView;

import android.content.Context;

/**
 * The fixed-header table of CustomTableView: the EVQ table with its MatrixTableAdapter, whose
 * TableAdapter is the EVQ one.
 */
public class TableFixHeaders extends com.norlanex.ebox.customviews.evqTableview.TableFixHeaders {

    public TableFixHeaders(Context context) {
        super(context);
    }
}
