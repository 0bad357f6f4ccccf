// STAND-IN: the readings of the eBox device stand-in (EboxDeviceStandIn): see the class comment.
package com.norlanex.ebox.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN (part of the eBox device stand-in, EboxDeviceStandIn): the electrical readings of the
 * simulated analyser. A three-phase supply at the installation's nominal voltage and frequency
 * with odd harmonics, loads and power-factor angles drifting slowly with time, and energy
 * counters that grow with time at the nominal voltage set at each time. Phase index 0-2 = L1-L3,
 * 3 = neutral, 4 = three-phase total or mean, 5 = leakage.
 */
final class Model {
    static final double[] I0 = {12, 9.5, 7.2}, PHI = {25, 18, 32};
    static final double COUNTER_ZERO = EboxDeviceStandIn.BOOT / 1000.0 - 2000 * 3600;
    /** The supply's nominal voltage from each time on: {time s, volts}, oldest first (the energy counters count it). */
    static final List<double[]> supply = new ArrayList<>();

    static double vn(JsonNode inst) { return inst.path("configEvq").path("vnominal").asDouble(230); }

    static double freq(double ts, JsonNode inst) {
        return inst.path("transformationRelation").path("frequency").asDouble(50) + 0.02 * Math.sin(ts / 9.5);
    }

    static double v1(int k, double ts, JsonNode inst) { return vn(inst) * (1 + 0.012 * Math.sin(2 * Math.PI * ts / 600 + 2 * k)); }

    static double i1(int k, double ts) { return I0[k] * (1 + 0.25 * Math.sin(2 * Math.PI * ts / 900 + k)); }

    /** Lag of the phase current behind its voltage, degrees. */
    static double phi(int k, double ts) { return PHI[k % 3] + 3 * Math.sin(2 * Math.PI * ts / 1200 + k); }

    /** Harmonic n as a fraction of the fundamental. */
    static double h(boolean current, int n) {
        if (n == 1) return 1;
        return n % 2 == 1 ? (current ? 0.55 / Math.pow(n, 1.2) : 0.09 / n) : (current ? 0.01 : 0.003) / n;
    }

    /** Volt-hours of the supply from COUNTER_ZERO to ts. */
    static double voltHours(double ts) {
        double vh = 0;
        for (int i = 0; i < supply.size(); i++) {
            double to = i + 1 < supply.size() ? Math.min(ts, supply.get(i + 1)[0]) : ts;
            vh += supply.get(i)[1] * Math.max(0, to - supply.get(i)[0]) / 3600;
        }
        return vh;
    }

    static double thd(boolean current) {
        double s = 0;
        for (int n = 2; n <= 50; n++) s += h(current, n) * h(current, n);
        return Math.sqrt(s);
    }

    static double value(char kind, int ph, int order, double ts, JsonNode inst) {
        if (ph == 4) {
            double sum = 0, p = 0, q = 0;
            for (int k = 0; k < 3; k++) {
                sum += value(kind, k, order, ts, inst);
                p += value('P', k, 0, ts, inst);
                q += value('R', k, 0, ts, inst);
            }
            if (kind == 'C') return Math.cos(Math.atan2(q, p));
            return "PRSE".indexOf(kind) >= 0 ? sum : sum / 3;
        }
        if (ph == 5) return kind == 'A' ? 0.012 + 0.002 * Math.sin(ts / 30) : 0;
        if (ph == 3) {
            if (kind == 'V') return 0.4 + 0.1 * Math.sin(ts / 20);
            if (kind != 'A') return 0;
            double re = 0, im = 0, trip = 0;
            for (int k = 0; k < 3; k++) {
                double a = Math.toRadians(-120 * k - phi(k, ts));
                re += i1(k, ts) * Math.cos(a);
                im += i1(k, ts) * Math.sin(a);
                trip += i1(k, ts) * h(true, 3);
            }
            return Math.sqrt(re * re + im * im + trip * trip);
        }
        int k = ph % 3;
        double v = v1(k, ts, inst), i = i1(k, ts), a = Math.toRadians(phi(k, ts));
        switch (kind) {
            case 'V': return v * Math.sqrt(1 + Math.pow(thd(false), 2));
            case 'U': double b = v1((k + 1) % 3, ts, inst); return Math.sqrt(v * v + b * b + v * b);
            case 'A': return i * Math.sqrt(1 + Math.pow(thd(true), 2));
            case 'P': return v * i * Math.cos(a);
            case 'R': return v * i * Math.sin(a);
            case 'S': return value('V', k, 0, ts, inst) * value('A', k, 0, ts, inst);
            case 'F': return freq(ts, inst);
            case 'T': return thd(false) * 100;
            case 'J': return thd(true) * 100;
            case 'H': return h(false, order) * v;
            case 'I': return h(true, order) * i;
            case 'G': return 120; // the next phase's voltage lags this one's by 120 degrees (see wave)
            case 'L': return phi(k, ts);
            case 'E': return I0[k] * Math.cos(Math.toRadians(PHI[k])) * voltHours(ts);
            default: return Math.cos(a);
        }
    }

    /** Samples of a voltage ('V') or current wave, perCycle a cycle; envelope scales each sample. */
    static List<Double> wave(char kind, int ph, double ts, JsonNode inst, int perCycle, int cycles, double[] envelope) {
        boolean current = kind != 'V';
        int k = ph % 3;
        double amp = ph == 3 ? value(current ? 'A' : 'V', 3, 0, ts, inst) : current ? i1(k, ts) : v1(k, ts, inst);
        double shift = Math.toRadians(-120 * k - (current ? phi(k, ts) : 0));
        List<Double> out = new ArrayList<>();
        for (int j = 0; j < perCycle * cycles; j++) {
            double x = 2 * Math.PI * j / perCycle, y = 0;
            for (int n = 1; n <= 13; n += 2) y += h(current, n) * Math.sin(n * (x + shift));
            y *= Math.sqrt(2) * amp * (envelope == null ? 1 : envelope[j]);
            out.add(Math.round(y * 100) / 100.0);
        }
        return out;
    }
}

/** STAND-IN (part of the eBox device stand-in): the power-quality (EVQ) events the device records. */
final class Evq {
    static final int[] TYPES = {1, 0, 3, 1, 4, 0};
    /** The installation's limit of each type (by type number); 0 is "off": no such events. */
    static final String[] LIMIT = {"interrupt", "dip", "", "swell", "vdtdt"};
    static final long EVERY = 37 * 60000L;

    /** {id, time ms, channel, type} of the events inside the measure (the last 6 h for realtime). */
    static List<long[]> events(EboxDeviceStandIn.Measure me) {
        long from = me.id == -1 ? EboxDeviceStandIn.now() - 6 * 3600000L : me.start;
        long end = me.stop != null ? me.stop : EboxDeviceStandIn.now();
        List<long[]> out = new ArrayList<>();
        for (long i = 1, t = from + EVERY; t <= end && out.size() < 200; i++, t += EVERY)
            if (me.installation.path("configEvq").path(LIMIT[TYPES[(int) (i % TYPES.length)]]).asDouble(1) != 0)
                out.add(new long[]{i, t, i % 3, TYPES[(int) (i % TYPES.length)]});
        return out;
    }

    /** Residual (or peak) voltage of an event, % of nominal, from the installation's EVQ limits. */
    static double residual(int type, JsonNode inst) {
        JsonNode c = inst.path("configEvq");
        switch (type) {
            case 0: return c.path("interrupt").asDouble(10) / 2;
            case 1: return c.path("dip").asDouble(90) - 25;
            case 3: return c.path("swell").asDouble(110) + 4;
            default: return 100 + 2 * c.path("vdtdt").asDouble(10);
        }
    }

    /** Length of an event, seconds (z1158 gives it in ms, as the app's column header says). */
    static double duration(int type, long id) {
        return type == 3 ? 0.2 + id % 5 * 0.1 : type == 1 ? 0.08 + id % 7 * 0.04 : type == 0 ? 1.5 + id % 4 : 0.001;
    }

    static String var(String code, long[] e, JsonNode inst, boolean zone) {
        switch (code) {
            case "z1139": return EboxDeviceStandIn.utc(e[1], zone);
            case "z516A": return String.valueOf(Math.round(residual((int) e[3], inst) * 10) / 10.0);
            case "z1158": return String.valueOf(Math.round(duration((int) e[3], e[0]) * 1000));
            default: return "0";
        }
    }

    static ObjectNode list(EboxDeviceStandIn.Measure me, JsonNode in) {
        int channel = in.path("channel").asInt(-1), type = in.path("evqType").asInt(-1);
        List<Object> out = new ArrayList<>();
        for (long[] e : events(me)) {
            if ((channel != -1 && channel != e[2]) || (type != -1 && type != e[3])) continue;
            List<Object> vars = new ArrayList<>();
            for (JsonNode c : in.path("varIndex")) vars.add(EboxDeviceStandIn.obj("id", c.asText(), "value", var(c.asText(), e, me.installation, true)));
            out.add(EboxDeviceStandIn.obj("id", e[0], "channel", e[2], "type", e[3], "variables", vars));
        }
        return EboxDeviceStandIn.obj("evq", out);
    }

    /** The waveform of one event: ten cycles of its channel's voltage, the event from cycle 3. */
    static ObjectNode data(EboxDeviceStandIn.Measure me, long id) {
        for (long[] e : events(me)) {
            if (e[0] != id) continue;
            int per = 64, cycles = 10, type = (int) e[3];
            double f = Model.freq(e[1] / 1000.0, me.installation), level = residual(type, me.installation) / 100;
            double[] env = new double[per * cycles];
            int last = 3 * per + (int) Math.min(6 * per, Math.max(1, duration(type, id) * f * per));
            for (int j = 0; j < env.length; j++) env[j] = j >= 3 * per && j < last ? (type == 4 ? 1 : level) : 1;
            if (type == 4) env[3 * per + per / 4] = level + 0.5;
            List<Object> extra = new ArrayList<>();
            for (String c : new String[]{"z1139", "z516A", "z1158"}) extra.add(EboxDeviceStandIn.obj("id", c, "value", var(c, e, me.installation, false)));
            return EboxDeviceStandIn.obj("channel", e[2], "type", type, "wfDuration", cycles / f,
                    "waveformValues", List.of(EboxDeviceStandIn.obj("id", "zE80" + e[2], "values",
                            Model.wave('V', (int) e[2], e[1] / 1000.0, me.installation, per, cycles, env))),
                    "extraVariables", extra);
        }
        return null;
    }
}
