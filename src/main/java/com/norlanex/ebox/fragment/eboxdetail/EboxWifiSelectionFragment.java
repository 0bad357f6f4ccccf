/*
 * Wi-Fi page of the device selection. When the activity is created it shows the empty state with a
 * spinning refresh, starts discovery, and fills the list from the EboxDiscoveryFinishedEvent that
 * follows.
 */
package com.norlanex.ebox.fragment.eboxdetail;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.norlanex.ebox.R;
import com.norlanex.ebox.ServiceLocator;
import com.norlanex.ebox.activity.BaseActivity;
import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.ebox.EboxDiscoveryFinishedEvent;

import java.util.ArrayList;
import java.util.List;

public class EboxWifiSelectionFragment extends EboxSelectionFragment {

    public final static int defaultPage = 0;


    /**
     * Returns the connected network's SSID with every double quote removed, so "Office" in quotes
     * becomes Office.
     */
    public String getWifiSSID() {
        WifiManager wifiManager = (WifiManager) getActivity().getApplication().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        return wifiManager
                .getConnectionInfo()
                .getSSID()
                .replaceAll("\"", "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showEmptyState();

        swipeRefreshLayout.setRefreshing(true);
        ServiceLocator.getServiceLocator().getEboxDiscoveryListener().startDiscovery(getActivity());
    }


    public void onEventMainThread(EboxDiscoveryFinishedEvent eboxInfoEvent) {
        List<Ebox> eboxes;

        //Discover only eboxes with SSID
        if (getActivity() instanceof BaseActivity && !((BaseActivity) getActivity()).isLoggedIn()) {
            // Without a login, a device is kept only if it has the default IP and the phone's SSID
            // is MYeBOX_ followed by exactly twelve digits: MYeBOX_123456789012 passes,
            // MYeBOX_12345 does not. Logged-in users get every discovered device.
            List<Ebox> eboxes1 = eboxInfoEvent.getEboxes();
            eboxes = new ArrayList<>();
            for (Ebox ebox : eboxes1) {
                if (ebox.getEboxIp().equals(getString(R.string.default_ebox_ip_adress)) && getWifiSSID().matches("(MYeBOX_[0-9]{12})")) {
                    eboxes.add(ebox);
                }
            }
        } else {
            eboxes = eboxInfoEvent.getEboxes();
        }

        onEboxesLoaded(eboxes);

        swipeRefreshLayout.setRefreshing(false);
    }
}
