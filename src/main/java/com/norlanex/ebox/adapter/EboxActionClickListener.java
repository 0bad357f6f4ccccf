/*
 * Handles a tap on an Ebox row's info action. It looks up the Ebox at the holder's current
 * position through the adapter and hands it to the adapter's info listener.
 */
package com.norlanex.ebox.adapter;

import android.view.View;

import com.norlanex.ebox.domain.entities.Ebox;

class EboxActionClickListener implements View.OnClickListener {

    final EboxListAdapter adapter;
    final EboxListAdapter.EboxViewHolder holder;

    EboxActionClickListener(final EboxListAdapter adapter, final EboxListAdapter.EboxViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A tap does nothing when no info listener is set or when getEbox gives null for that
        // position.
        if (this.adapter.infoClickListener != null) {
            Ebox elem = adapter.getEbox(holder.getAdapterPosition());
            if (elem != null) {
                this.adapter.infoClickListener.onInfoClick(elem);
            }
        }
    }
}
