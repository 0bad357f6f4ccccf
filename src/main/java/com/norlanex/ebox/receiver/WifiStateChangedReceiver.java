/*
 * Reacts to broadcasts carrying network info by reading the current Wi-Fi SSID and comparing it
 * with the one stored in GlobalApplicationInfo. When nothing is stored or the SSID differs, it
 * stores the new one, restarts discovery and posts a WifiChangedEvent. Broadcasts without network
 * info are ignored.
 */
package com.norlanex.ebox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.domain.entities.business.GlobalApplicationInfo;
import com.norlanex.ebox.domain.event.BaseEvent;
import com.norlanex.ebox.domain.event.EboxEventBus;
import com.norlanex.ebox.domain.event.WifiChangedEvent;

public class WifiStateChangedReceiver extends BroadcastReceiver {

    public void onEvent(BaseEvent event) {

    }

    public WifiStateChangedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the extra's presence is checked; its connection state is not read.
        NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (netInfo != null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Android returns a known SSID wrapped in double quotes, and it is stored and compared
            // in that form.
            String ssid = wifiInfo.getSSID();

            GlobalApplicationInfo globalApplicationInfo = ServiceLocator.getServiceLocator().getGlobalApplicationInfo();
            String currentWifiSsid = globalApplicationInfo.getCurrentWifiSsid();
            // Example: stored "Home" and current "Office" differ, so the branch runs; equal values
            // skip it, and an empty stored value always runs it.
            if (TextUtils.isEmpty(currentWifiSsid) || !currentWifiSsid.equals(ssid)) {
                // Stored before the listener runs, so restartDiscovery already sees the new SSID.
                globalApplicationInfo.setCurrentWifiSsid(ssid);
                ServiceLocator.getServiceLocator().getEboxDiscoveryListener().restartDiscovery(context);
                // The receiver is subscribed only around the post and unsubscribed right after, so
                // it never stays on the bus between broadcasts.
                EboxEventBus.register(this);
                EboxEventBus.postEvent(new WifiChangedEvent(ssid));
                EboxEventBus.unregister(this);
            }

        }
    }
}
