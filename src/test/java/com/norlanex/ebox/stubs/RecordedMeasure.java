package com.norlanex.ebox.stubs;

/** Test setup (the host's part): a measure on the device stand-in that was recorded for some hours. */
public final class RecordedMeasure {

    /** Records a measure, moves its start back by durationMs, stops it; returns its id. */
    public static long record(String name, long durationMs) {
        EboxDeviceStandIn.answer("POST", "/ebox/v1/measure/", "{\"measure\":{\"name\":\"" + name + "\"}}");
        long id;
        synchronized (EboxDeviceStandIn.class) {
            EboxDeviceStandIn.Measure m = EboxDeviceStandIn.measures.get(EboxDeviceStandIn.measures.size() - 1);
            m.start -= durationMs;
            id = m.id;
        }
        EboxDeviceStandIn.answer("POST", "/ebox/v1/measure/", "{\"measure\":{\"stop\":\"" + id + "\"}}");
        return id;
    }
}
