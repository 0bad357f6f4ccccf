/*
 * Handles a tap on a historic row's action button. It passes the row at the position captured at
 * bind time, plus the tapped view, to the adapter's menu listener, and does nothing while that
 * listener is unset.
 */
package com.norlanex.ebox.adapter;

import android.view.View;

class HistoricMenuClickListener implements View.OnClickListener {

    final HistoricMeasuresListAdapter adapter;
    final int position;

    HistoricMenuClickListener(final HistoricMeasuresListAdapter adapter, final int position) {

        super();

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        if (adapter.menuButtonClickListener != null) {
            adapter.menuButtonClickListener.onMenuButtonClick(this.adapter.getRow(this.position), view);
        }
    }
}
