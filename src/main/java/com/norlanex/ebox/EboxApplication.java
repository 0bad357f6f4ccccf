package com.norlanex.ebox;

import android.app.Application;
import android.app.Dialog;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.norlanex.ebox.controller.filter.FilterController;
import com.norlanex.ebox.receiver.WifiStateChangedReceiver;
import com.norlanex.ebox.service.ThreadPooledMyEBOXService;

/**
 * The app's Application: sets up error logging, the service locator, the cloud task service and the
 * Wi-Fi change receiver, and holds the state the screens share.
 */
public class EboxApplication extends Application {

    /**
     * Scheme of eBox calls relayed by the connection manager (CM), from R.string.cm_protocol.
     */
    public static String cmProtocol;

    /**
     * Host[:port] of the connection manager, from R.string.cm_host and R.string.cm_port.
     */
    public static String cmIp;

    // Runs the cloud (MyEBOX) tasks posted on the bus; kept so it lives as long as the app.
    private ThreadPooledMyEBOXService myEBOXService;

    private FilterController filterController;

    private Dialog granularityDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler(this, Thread.getDefaultUncaughtExceptionHandler()));

        cmProtocol = getString(R.string.cm_protocol);
        final String cmPort = getString(R.string.cm_port);
        cmIp = TextUtils.isEmpty(cmPort) ? getString(R.string.cm_host) : getString(R.string.cm_host) + ":" + cmPort;

        // Before anything reads the locator (DateUtils and Date2String do in their static fields).
        ServiceLocator.initialize(this);
        myEBOXService = new ThreadPooledMyEBOXService();

        // Registered in code: a manifest receiver gets no implicit broadcasts on API 26+.
        registerReceiver(new WifiStateChangedReceiver(), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Analytics is not part of the app: the screen name is logged.
     */
    public void trackScreen(String screenName) {
        Log.i("EboxApplication", "Screen: " + screenName);
    }

    public FilterController getFilterController() {
        return filterController;
    }

    public void setFilterController(FilterController filterController) {
        this.filterController = filterController;
    }

    public Dialog getGranularityDialog() {
        return granularityDialog;
    }

    public void setGranularityDialog(Dialog granularityDialog) {
        this.granularityDialog = granularityDialog;
    }
}
