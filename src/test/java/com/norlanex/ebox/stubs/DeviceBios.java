package com.norlanex.ebox.stubs;

/** Test setup (the host's part): BIOS data that the device stand-in holds and the app can't post. */
public final class DeviceBios {

    /** A negative profile is the device reporting no colour profile. */
    public static void setColourProfile(int profile) {
        synchronized (EboxDeviceStandIn.class) {
            EboxDeviceStandIn.bios.put("phaseColorProfile", profile);
        }
    }
}
