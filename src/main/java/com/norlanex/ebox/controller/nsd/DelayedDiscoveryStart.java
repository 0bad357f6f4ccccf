/*
 * Runnable that calls startDiscovery on the stored listener with the stored context, so a
 * discovery start can be posted to a Handler.
 */
package com.norlanex.ebox.controller.nsd;

import android.content.Context;

class DelayedDiscoveryStart implements Runnable {
    final DiscoveryEboxListener listener;
    final Context context;

    DelayedDiscoveryStart(DiscoveryEboxListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        listener.startDiscovery(context);
    }
}
