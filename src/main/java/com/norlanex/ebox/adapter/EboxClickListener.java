/*
 * Handles a tap on an Ebox row. It looks up the Ebox at the holder's current position through the
 * adapter and hands it to the adapter's Ebox listener.
 */
package com.norlanex.ebox.adapter;

import android.view.View;

import com.norlanex.ebox.domain.entities.Ebox;

class EboxClickListener implements View.OnClickListener {

    final EboxListAdapter adapter;
    final EboxListAdapter.EboxViewHolder holder;

    EboxClickListener(final EboxListAdapter adapter, final EboxListAdapter.EboxViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A tap does nothing when no listener is set or when getEbox gives null for that position.
        if (this.adapter.eboxClickListener != null) {
            Ebox elem = adapter.getEbox(holder.getAdapterPosition());
            if (elem != null) {
                this.adapter.eboxClickListener.onEboxClick(elem);
            }
        }
    }
}
