/*
 * Finds devices that advertise the _ebx._tcp. DNS-SD service on the local network and keeps a list
 * of the ones it resolves. startDiscovery takes a Wi-Fi multicast lock, clears earlier results and
 * registers this object with NsdManager. Each found service of the right type is resolved, and
 * each resolved service becomes an Ebox that is added to detectedEboxes and indexed by its service
 * name. After each change to that list, an EboxDiscoveryFinishedEvent carrying a copy of it and
 * remoteShowedEboxList is posted on EventBus. Every add, remove and clear of detectedEboxes
 * happens while synchronized on it, and stopDiscovery releases the lock that startDiscovery took.
 */
package com.norlanex.ebox.controller.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.greenrobot.event.EventBus;

import com.norlanex.ebox.domain.entities.Ebox;
import com.norlanex.ebox.domain.event.ebox.EboxDiscoveryFinishedEvent;
import com.norlanex.ebox.util.StringUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryEboxListener implements NsdManager.DiscoveryListener {
    /**
     * Shared by every instance; used only to post the delayed restart onto the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String LOG_TAG = "DiscoveryEboxListener";
    /**
     * Count assumed for a service the first time one of its resolves is retried.
     */
    public static final int INITIAL_RETRY_COUNT = 0;

    // contiene la lista de resultados al momento de notificar el descubrimiento
    private final List<Ebox> detectedEboxes;
    /**
     * Maps an NSD service name to the Ebox built for it, so onServiceLost can find the entry to
     * remove.
     */
    private Map<String, Ebox> eboxesByServiceName;
    /**
     * Eboxes added from outside through addRemoteShowedEbox or addEboxUnlessDetected; discovery
     * never clears this list, and it is sent with the detected list in every event.
     */
    private List<Ebox> remoteShowedEboxList;
    /**
     * Resolve retries done so far for each service name; emptied by clearDiscoveryState.
     */
    private Map<String, Integer> retryCounts;
    /**
     * True from a startDiscovery that passes its guard until the next stopDiscovery; it keeps
     * discovery from being registered, or the lock acquired, twice.
     */
    private boolean discovering;
    private NsdManager nsdManager;
    private WifiManager.MulticastLock multicastLock;

    public DiscoveryEboxListener(Context context) {
        this.detectedEboxes = new ArrayList<>();
        remoteShowedEboxList = new ArrayList<>();
        eboxesByServiceName = new HashMap<>();
        retryCounts = new HashMap<>();
        discovering = false;
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        multicastLock = null;
    }

    private void notifyDiscoveryFinished() {
        EboxDiscoveryFinishedEvent event = new EboxDiscoveryFinishedEvent();
        // getDetectedEboxes returns a fresh copy taken under the lock, so the event does not share
        // the list that callbacks keep changing.
        event.setEboxLists(getDetectedEboxes(), remoteShowedEboxList);
        EventBus.getDefault().post(event);
    }

    /**
     * Adds the Ebox to the remote list only when it is neither detected nor already there, by
     * Ebox.equals; no event is posted.
     */
    public void addEboxUnlessDetected(Ebox ebox) {
        if (!detectedEboxes.contains(ebox)) {
            if (!remoteShowedEboxList.contains(ebox)) {
                remoteShowedEboxList.add(ebox);
            }
        }
    }

    /**
     * Empties the retry counts, the name map and the detected list, then posts an event so
     * subscribers see an empty detected list.
     */
    public void clearDiscoveryState() {
        synchronized (detectedEboxes) {
            retryCounts.clear();
            eboxesByServiceName.clear();
            detectedEboxes.clear();
        }
        notifyDiscoveryFinished();
    }

    /**
     * A new instance is passed to each resolveService call.
     */
    protected class DiscoveryEboxResolverListener implements NsdManager.ResolveListener {
        @Override
        public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
            Log.w(LOG_TAG, "onResolveFailed. " + nsdServiceInfo + " errorCode: " + errorCode);

            // Only FAILURE_ALREADY_ACTIVE is retried. Any other error code is just logged and the service
            // is dropped.
            switch (errorCode) {
                case NsdManager.FAILURE_ALREADY_ACTIVE:
                    // Reintentamos la resolución.
                    retryResolve(DiscoveryEboxListener.this, nsdServiceInfo);

            }
        }

        @Override
        public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
            InetAddress host = nsdServiceInfo.getHost();

            String description = null;
            // Uses the advertised service name as the label; when that name is empty, it falls
            // back to MYeBOX followed by the host address.
            if (!StringUtils.isEmpty(nsdServiceInfo.getServiceName()))
                description = nsdServiceInfo.getServiceName();
            else
                description = "MYeBOX: " + host.getHostAddress();

            Ebox ebox = new Ebox(description, host.getHostAddress(), "");
            ebox.setServiceName(nsdServiceInfo.getServiceName());

            synchronized (detectedEboxes) {
                // Duplicates by Ebox.equals are not added, but the event is still posted.
                if (!detectedEboxes.contains(ebox)) {
                    detectedEboxes.add(ebox);
                    eboxesByServiceName.put(nsdServiceInfo.getServiceName(), ebox);
                }
            }
            notifyDiscoveryFinished();
        }
    }

    /**
     * Resolves again while the stored count is at most 5. The first retry stores 1, and the count
     * climbs until a call finds 6, so one service name gets at most six retries. The count lasts
     * until clearDiscoveryState.
     */
    static void retryResolve(DiscoveryEboxListener discoveryEboxListener, NsdServiceInfo nsdServiceInfo) {
        String name = nsdServiceInfo.getServiceName();
        Integer retry = discoveryEboxListener.retryCounts.get(name);

        if (retry == null) {
            retry = INITIAL_RETRY_COUNT;
        }

        Log.w(LOG_TAG, "Service already active. Retry count: " + retry);

        final int MAX_RETRY_COUNT = 5;
        if (retry <= MAX_RETRY_COUNT) {
            discoveryEboxListener.retryCounts.put(nsdServiceInfo.getServiceName(), retry + 1);
            Log.w(LOG_TAG, "Retrying");
            discoveryEboxListener.nsdManager.resolveService(nsdServiceInfo, discoveryEboxListener.new DiscoveryEboxResolverListener());
        } else {
            Log.w(LOG_TAG, "Max retry count reached");
        }
    }

    /**
     * While discovery runs, stops it and schedules startDiscovery on the main thread 1000 ms
     * later; otherwise starts at once on the calling thread.
     */
    public void restartDiscovery(Context context) {
        if (discovering) {
            stopDiscovery();
            mainHandler.postDelayed(new DelayedDiscoveryStart(this, context), 1000);
        } else {
            startDiscovery(context);
        }
    }

    /**
     * Copies under the lock, so callers can iterate the result while callbacks change the
     * original.
     */
    public List<Ebox> getDetectedEboxes() {
        synchronized (detectedEboxes) {
            List<Ebox> ret = new ArrayList<>(detectedEboxes);
            return ret;
        }
    }



    /**
     * Returns the live list, not a copy.
     */
    public List<Ebox> getRemoteShowedEboxList() {
        return remoteShowedEboxList;
    }

    public void addRemoteShowedEbox(Ebox ebox) {
        if (!remoteShowedEboxList.contains(ebox)) {
            remoteShowedEboxList.add(ebox);
        }

    }

    public void startDiscovery(Context context) {
        if (!discovering) {
            // take multicast lock
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The lock is reference counted, so each acquire here must be matched by the release
            // in stopDiscovery.
            multicastLock = wifiManager.createMulticastLock("multicastLock");
            multicastLock.setReferenceCounted(true);
            multicastLock.acquire();
            try {
                // The flag is set before clearing and registering; an exception from
                // discoverServices is only logged.
                discovering = true;
                clearDiscoveryState();
                // Results arrive through this object's callbacks, and stopServiceDiscovery must be
                // given this same object.
                nsdManager.discoverServices("_ebx._tcp.", NsdManager.PROTOCOL_DNS_SD, this);
            } catch (RuntimeException e) {
                Log.e(LOG_TAG, "Error discovering services", e);
            }
        }
    }

    public void stopDiscovery() {
        if (discovering) {
            try {
                nsdManager.stopServiceDiscovery(this);
            } catch (Exception e) {
                Log.e(LOG_TAG, "Error while stopping service discovery", e);
            } finally {
                // The flag is cleared and the lock released even when stopServiceDiscovery throws.
                discovering = false;
                // release multicast lock
                multicastLock.release();
            }
        }
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Log.w(LOG_TAG, "onStartDiscoveryFailed. " + errorCode);
        // A failed start still posts the current lists, reported the same way as a result.
        notifyDiscoveryFinished();
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.w(LOG_TAG, "onStopDiscoveryFailed. " + errorCode);
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        // Compared exactly with the type passed to discoverServices, trailing dot included.
        if (!nsdServiceInfo.getServiceType().equals("_ebx._tcp.")) {
            Log.w(LOG_TAG, "Unknown service type: " + nsdServiceInfo.getServiceType());
        } else {
            nsdManager.resolveService(nsdServiceInfo, new DiscoveryEboxResolverListener());
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        Log.w(LOG_TAG, "onServiceLost. " + nsdServiceInfo);
        // Only services resolved earlier are in the map; a lost service that never resolved
        // produces just the log line.
        final Ebox remove = eboxesByServiceName.get(nsdServiceInfo.getServiceName());
        if (remove != null) {
            synchronized (detectedEboxes) {
                detectedEboxes.remove(remove);
            }
            notifyDiscoveryFinished();
        }
    }
}
