// STAND-IN for the eBox power-quality analyser (the device on the LAN): see the class comment.
package com.norlanex.ebox.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * STAND-IN for the eBox power-quality analyser (the device on the LAN), for tests and the start
 * command. An HTTPS server on 127.0.0.1:443 (self-signed key made at start with the JDK's keytool)
 * answering the device API the app's request classes build (/ebox/info/, /ebox/{v}/system,
 * setup/*, measure/*, realtime/*). It keeps what is posted (BIOS, communication, inputs,
 * installation, measure config, alarms, measures, shares) in memory and returns it; its readings
 * are computed from a three-phase model (sines with harmonics at the configured nominal voltage
 * and frequency, loads drifting with time, energy counters growing with time, EVQ events).
 * Values out of range are refused with the device's JSON status/error wrapper; unknown paths or
 * ids answer HTTP 418. Codes are given a meaning through the app's res/raw/mapping_*.json (unit,
 * label and group of each code, from the file of the reading asked for, else from another), with a
 * guess from the code's first letter otherwise.
 */
public final class EboxDeviceStandIn {
    public static volatile String model = "EBOX-3", serialNumber = "EB3-00042", bastidor = "C-1107",
            apiVersion = "v1", firmwareVersion;
    static final ObjectMapper M = new ObjectMapper();
    static final long BOOT = System.currentTimeMillis();
    static final int[] DT = {1, 60, 300, 900, 3600, 86400};
    private static HttpsServer server;
    static ObjectNode bios, communication, input, installation, measureConfig;
    static final Map<Long, ObjectNode> alarms = new TreeMap<>();
    static final List<Measure> measures = new ArrayList<>();
    public static final Map<Long, List<String>> shares = new HashMap<>();
    static long clockOffset, updateStarted, nextId;
    /** Mapping file name -> code -> {group, unit, harmonic order, label}. */
    static Map<String, Map<String, String[]>> mapping;

    static final class Measure {
        long id, start; Long stop; String name; ObjectNode config, input, installation; ArrayNode alarms;
    }
    public record Reply(int status, String body) { }

    static { reset(); }

    /** Starts the device once per JVM (later calls do nothing). */
    public static synchronized void start() {
        if (server != null) return;
        try {
            File ks = File.createTempFile("ebox", ".p12");
            ks.delete();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ebox",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1",
                    "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "ebox-pass", "-keypass", "ebox-pass", "-noprompt")
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(ks)) { store.load(in, "ebox-pass".toCharArray()); }
            ks.delete();
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, "ebox-pass".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create();
            bind(s, 443);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", EboxDeviceStandIn::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "ebox-device"); t.setDaemon(true); return t; }));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("eBox device stand-in could not start", e);
        }
    }

    /** Binds the port, waiting up to 2 minutes while another run on this machine holds it. */
    static void bind(com.sun.net.httpserver.HttpServer s, int port) throws Exception {
        for (int i = 0; ; i++) {
            try {
                s.bind(new InetSocketAddress("127.0.0.1", port), 0);
                return;
            } catch (java.net.BindException e) {
                if (i >= 240) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Back to factory settings: no measures, default BIOS/installation/alarms/firmware. */
    public static synchronized void reset() {
        try {
            bios = (ObjectNode) M.readTree("{\"eboxname\":\"eBox Lab\",\"phaseColorProfile\":0,\"localTime\":{\"currentDate\":\"\",\"ntp1\":\"pool.ntp.org\",\"ntp2\":\"\"},"
                    + "\"costCO2\":{\"coin\":\"EUR\",\"co2Minus\":0.25,\"co2Plus\":0.3,\"costMinus\":0.09,\"costPlus\":0.14}}");
            communication = (ObjectNode) M.readTree("{\"com3G\":{\"apn\":\"internet\",\"enable\":\"false\",\"pin\":\"\",\"pwd\":\"\",\"user\":\"\"},"
                    + "\"myCircutor\":{\"cloudPwd\":\"\",\"cloudUrl\":\"\"},\"wifi\":{\"enable\":\"true\",\"ssidName\":\"Lab\",\"ssidPwd\":\"\",\"wps\":\"false\"}}");
            input = (ObjectNode) M.readTree("{\"input1\":{\"factor\":1.0,\"mode\":0,\"name\":\"Tariff\",\"unit\":\"\"},\"input2\":{\"factor\":10.0,\"mode\":2,\"name\":\"Water\",\"unit\":\"l\"}}");
            String scale = "{\"isEditable\":true,\"selected\":1,\"values\":[{\"5 A\":0.0},{\"100 A\":1.0},{\"1000 A\":2.0}]}";
            String v = "{\"isEditable\":true,\"value\":%d}";
            installation = (ObjectNode) M.readTree("{\"configEvq\":{\"vnominal\":230,\"interrupt\":10,\"vdtdt\":10,\"dip\":90,\"swell\":110},"
                    + "\"configPhases\":{\"i1\":\"l1\",\"i2\":\"l2\",\"i3\":\"l3\",\"v1\":\"U1\",\"v2\":\"U2\",\"v3\":\"U3\"},"
                    + "\"transformationRelation\":{\"name\":\"Main board\",\"connection\":\"3PH+N\",\"registryMode\":\"0\",\"frequency\":50,\"vprimary\":230,\"vsecondary\":230,"
                    + "\"iprimary\":100,\"isecondary\":1,\"inprimary\":100,\"insecondary\":1,\"ikprimary\":1,\"iksecondary\":1,\"iscale\":1,\"nscale\":1,\"kscale\":0,"
                    + "\"tweezer\":{\"phase\":{\"iprimary\":" + String.format(v, 100) + ",\"isecondary\":" + String.format(v, 1) + ",\"iscale\":" + scale
                    + ",\"itransducer\":{\"isEditable\":false,\"value\":\"CT\"}},\"neutral\":{\"inprimary\":" + String.format(v, 100) + ",\"insecondary\":" + String.format(v, 1)
                    + ",\"inscale\":" + scale + ",\"intransducer\":{\"isEditable\":false,\"value\":\"CT\"}},\"leak\":{\"ikprimary\":" + String.format(v, 1)
                    + ",\"iksecondary\":" + String.format(v, 1) + ",\"ikscale\":" + scale.replace("\"selected\":1", "\"selected\":0") + ",\"iktransducer\":{\"isEditable\":false,\"value\":\"WGC\"}}}}}");
            measureConfig = (ObjectNode) M.readTree("{\"z510B\":2,\"z50C6\":1,\"z5113\":2,\"z5120\":2,\"z5121\":1}");
            alarms.clear();
            alarms.put(1L, (ObjectNode) M.readTree("{\"action\":1,\"alarmId\":1,\"delay\":5,\"enable\":\"true\",\"limitDown\":200,\"limitUp\":245,\"name\":\"Voltage L1\",\"phase\":1,\"units\":1,\"variable\":1}"));
            alarms.put(2L, (ObjectNode) M.readTree("{\"action\":0,\"alarmId\":2,\"delay\":10,\"enable\":\"true\",\"limitDown\":0,\"limitUp\":10,\"name\":\"Current L1\",\"phase\":1,\"units\":2,\"variable\":21}"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        firmwareVersion = "1.4.2";
        Model.supply.clear();
        Model.supply.add(new double[]{Model.COUNTER_ZERO, Model.vn(installation)});
        measures.clear();
        shares.clear();
        clockOffset = 0; updateStarted = 0; nextId = 1;
    }

    static void serve(HttpExchange ex) throws java.io.IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply r = answer(ex.getRequestMethod(), ex.getRequestURI().getPath(), body);
        byte[] out = r.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(r.status(), out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** One device call: also used by the cloud stand-in to relay connection-manager calls. */
    public static synchronized Reply answer(String method, String path, String body) {
        List<String> s = new ArrayList<>();
        for (String p : path.split("/")) if (!p.isEmpty()) s.add(p);
        try {
            JsonNode in = body == null || body.isBlank() ? M.createObjectNode() : M.readTree(body);
            if (s.size() >= 2 && s.get(0).equals("ebox")) {
                if (s.get(1).equals("info")) return ok(obj("versions", obj("id", apiVersion)));
                Object r = route(method, s.subList(2, s.size()), in);
                if (r instanceof Reply) return (Reply) r;
                if (r != null) return ok(r);
            }
        } catch (Exception e) {
            return new Reply(418, err("bad_request", String.valueOf(e.getMessage()), null));
        }
        return new Reply(418, err("not_found", method + " " + path, null));
    }

    static Object route(String m, List<String> s, JsonNode in) throws Exception {
        String a = s.isEmpty() ? "" : s.get(0), b = s.size() > 1 ? s.get(1) : "";
        boolean get = m.equals("GET"), post = m.equals("POST");
        if (a.equals("system") && s.size() == 1 && get)
            return obj("eboxInfo", obj("bastidor", bastidor, "batteryLevel", String.valueOf(100 - (int) ((now() - BOOT) / 360000L) % 100),
                    "model", model, "sd1Free", String.valueOf(7600 - measures.size() * 12), "serialNumber", serialNumber));
        if (a.equals("system") && b.equals("firmware")) {
            if (post) { updateStarted = now(); return new Reply(200, "{\"status\":\"ok\"}"); }
            boolean updating = updateStarted > 0 && now() - updateStarted < 30000;
            if (updateStarted > 0 && !updating) { firmwareVersion = CloudStandIn.latestFirmware; updateStarted = 0; }
            return obj("status", updating ? 1 : 0, "version", firmwareVersion);
        }
        if (a.equals("setup")) return setup(m, b, s.size() > 2 ? Long.valueOf(s.get(2)) : null, in);
        if (a.equals("realtime") && post) return b.equals("waveform") ? readings(b, in, now(), installation) : List.of(readings(b, in, now(), installation));
        if (!a.equals("measure")) return null;
        Long id = s.size() > 1 && b.matches("-?\\d+") ? Long.valueOf(b) : null;
        List<String> rest = s.subList(id == null ? 1 : 2, s.size());
        String op = rest.isEmpty() ? "" : rest.get(0);
        Measure me = id == null ? realtime() : find(id);
        if (me == null) return null;
        if (op.isEmpty() && get && id == null) return measureList();
        if (op.isEmpty() && post && id == null) return startStop(in.path("measure"));
        if (op.isEmpty() && m.equals("DELETE") && id != null) { measures.remove(me); return new Reply(200, "{\"status\":\"ok\"}"); }
        if (op.equals("file") && post) {
            List<String> v = new ArrayList<>(); in.path("varIndex").forEach(n -> v.add(n.asText()));
            shares.put(me.id, v);
            return new Reply(200, "{\"status\":\"ok\"}");
        }
        if (op.equals("alarm") && get) return alarmLog(me);
        if (!post) return null;
        long span = (me.stop != null ? me.stop : now()) - me.start;
        int sample = Math.max(1, Math.min(6, in.path("sample").asInt(1)));
        long ini = in.path("offsetIni").asLong(0), dt = DT[sample - 1] * 1000L, max = span / dt;
        if (op.equals("graphic")) {
            long end = Math.min(in.path("offsetEnd").isNumber() ? in.path("offsetEnd").asLong() : ini + 299, max);
            List<Object> out = new ArrayList<>();
            for (long o = Math.max(0, ini); o <= end && out.size() < 300; o++) {
                ObjectNode d = readings("graphic", in, me.start + o * dt, me.installation);
                d.put("offset", o); d.set("extras", M.createArrayNode());
                out.add(d);
            }
            return out;
        }
        long t = me.start + Math.min(Math.max(0, ini), max) * dt;
        if (op.equals("rms")) { ObjectNode d = readings("rms", in, t, me.installation); d.put("offset", ini); d.set("extras", d.get("variables").deepCopy()); return List.of(d); }
        if (op.equals("harmonic")) return List.of(readings("harmonic", in, t, me.installation));
        if (op.equals("waveform")) return readings("waveform", in, t, me.installation);
        if (op.equals("evq")) return rest.size() > 1 ? Evq.data(me, Long.parseLong(rest.get(1))) : Evq.list(me, in);
        return null;
    }

    static Object setup(String m, String what, Long id, JsonNode in) throws Exception {
        boolean get = m.equals("GET"), post = m.equals("POST");
        Measure me = id == null || id == -1 ? null : find(id);
        if (id != null && id != -1 && me == null && !what.equals("alarm") && !what.equals("bios")) return null;
        switch (what) {
            case "bios":
                if (get) {
                    ObjectNode b = bios.deepCopy();
                    // The app writes and reads the device's date as local time with a literal 'Z'.
                    ((ObjectNode) b.path("localTime")).put("currentDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(now() + clockOffset)));
                    return b;
                }
                JsonNode nb = in.path("bios");
                if (nb.path("eboxname").asText("").isBlank()) return new Reply(200, err("empty", "eboxname", null));
                Reply r = check(nb, "phaseColorProfile", 0, 15, "costCO2/costPlus", 0, 1000, "costCO2/costMinus", 0, 1000,
                        "costCO2/co2Plus", 0, 1000, "costCO2/co2Minus", 0, 1000);
                if (r != null) return r;
                String date = nb.path("localTime").path("currentDate").asText("");
                if (!date.isEmpty())
                    clockOffset = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(date).getTime() - now();
                bios = (ObjectNode) keep(bios, nb);
                ((ObjectNode) bios.path("localTime")).put("currentDate", "");
                return saved();
            case "communication":
                if (get) return new Reply(200, M.writeValueAsString(obj("status", "ok", "data", communication)));
                communication = (ObjectNode) keep(communication, in.path("communication"));
                return saved();
            case "input":
                if (get) return me != null ? me.input : input;
                JsonNode ni = in.path("input");
                Reply ri = check(ni, "input1/factor", 0.001, 100000, "input2/factor", 0.001, 100000, "input1/mode", 0, 2, "input2/mode", 0, 2);
                if (ri != null) return ri;
                input = (ObjectNode) keep(input, ni);
                return saved();
            case "installation":
                if (get) return me != null ? measureInstallation(me.installation) : installation;
                JsonNode nn = strip(in.path("installation").deepCopy());
                // 0 is "off" for swell, dip and interruption (the app saves 0 when quality events are off).
                Reply rn = check(nn, "configEvq/vnominal", 50, 1000, "configEvq/swell", nn.path("configEvq").path("swell").asDouble() == 0 ? 0 : 100, 200,
                        "configEvq/dip", 0, 100, "configEvq/interrupt", 0, 100,
                        "configEvq/vdtdt", 0, 100, "transformationRelation/vsecondary", 50, 1000, "transformationRelation/vprimary", 1, 1000000,
                        "transformationRelation/frequency", 50, 60);
                if (rn != null) return rn;
                installation = (ObjectNode) keep(installation, nn);
                Model.supply.add(new double[]{now() / 1000.0, Model.vn(installation)});
                return saved();
            case "measure":
                if (get) return me != null ? me.config : measureConfig;
                JsonNode nc = in.path("measure");
                for (Iterator<String> it = nc.fieldNames(); it.hasNext(); ) {
                    Reply rc = check(nc, it.next(), 1, 6);
                    if (rc != null) return rc;
                }
                measureConfig = (ObjectNode) keep(measureConfig, nc);
                return saved();
            case "alarm":
                if (id == null && get) return obj("alarm", new ArrayList<>(alarms.values()));
                if (id == null) return null;
                if (post) {
                    JsonNode na = in.path("alarm");
                    Reply ra = check(na, "delay", 0, 3600, "limitUp", na.path("limitDown").asDouble(), 1e9);
                    if (ra != null) return ra;
                    ObjectNode al = na.deepCopy();
                    al.put("alarmId", id);
                    alarms.put(id, al);
                    return saved();
                }
                if (!alarms.containsKey(id)) return null;
                if (m.equals("DELETE")) { alarms.remove(id); return saved(); }
                ObjectNode al = alarms.get(id).deepCopy();
                al.remove("enable");
                return al;
        }
        return null;
    }

    // ---- measures ----
    static Measure realtime() {
        Measure r = new Measure();
        r.id = -1; r.start = BOOT; r.name = "Realtime"; r.config = measureConfig; r.input = input; r.installation = installation;
        r.alarms = M.valueToTree(alarms.values());
        return r;
    }

    static Measure find(long id) {
        if (id == -1) return realtime();
        for (Measure x : measures) if (x.id == id) return x;
        return null;
    }

    static Object measureList() {
        List<Object> list = new ArrayList<>();
        Measure r = realtime();
        list.add(measureJson(r, null));
        // A measure being recorded comes first: the app takes a first entry with a start as the
        // recording one, and its id as the one to stop.
        for (Measure x : measures) list.add(x.stop == null ? 0 : list.size(), measureJson(x, x.start));
        return obj("measures", list);
    }

    static ObjectNode measureJson(Measure x, Long start) {
        ObjectNode init = M.createObjectNode();
        for (String k : new String[]{"init1s", "init1m", "init5m", "init15m", "init1h", "init1d"}) init.put(k, x.start);
        return obj("id", x.id, "name", x.name, "start", start, "stop", x.stop, "granularity", x.config, "granularityInitDates", init);
    }

    static Object startStop(JsonNode m) {
        if (m.has("stop")) {
            Measure x = m.path("stop").asText().matches("\\d+") ? find(Long.parseLong(m.path("stop").asText())) : null;
            if (x == null || x.id == -1) return new Reply(200, err("not_found", "measure " + m.path("stop").asText(), null));
            if (x.stop == null) x.stop = now();
            return saved();
        }
        for (Measure x : measures)
            if (x.stop == null) return new Reply(200, err("measure_running", "a measure is being recorded", null));
        String name = m.path("name").asText("");
        if (name.isBlank()) return new Reply(200, err("empty", "name", null));
        Measure x = realtime();
        x.id = nextId++; x.name = name; x.start = now();
        x.config = measureConfig.deepCopy(); x.input = input.deepCopy(); x.installation = installation.deepCopy();
        measures.add(x);
        return saved();
    }

    static Object alarmLog(Measure me) {
        List<Object> logs = new ArrayList<>(), list = new ArrayList<>();
        String k = "?VUT??????PRRSCC?????A??";
        long end = me.stop != null ? me.stop : now();
        for (JsonNode a : me.alarms) {
            ObjectNode e = a.deepCopy(); e.remove("enable"); list.add(e);
            int var = a.path("variable").asInt(), ph = a.path("phase").asInt();
            if (!a.path("enable").asText().equals("true") || var >= k.length() || k.charAt(var) == '?' || ph < 1 || ph > 6) continue;
            char kind = k.charAt(var);
            double v = Model.value(kind, ph - 1, 0, me.start / 1000.0, me.installation);
            if (kind == 'P' || kind == 'R' || kind == 'S') v /= 1000;
            if (v > a.path("limitUp").asDouble() || v < a.path("limitDown").asDouble())
                logs.add(obj("action", a.path("action").asInt(), "alarmId", a.path("alarmId").asInt(), "alarmLogId", logs.size() + 1,
                        "data", me.start + a.path("delay").asLong() * 1000, "measureId", me.id, "state", 1, "timeOn", (end - me.start) / 1000));
        }
        return obj("alarmLogs", logs, "alarms", list);
    }

    static ObjectNode measureInstallation(ObjectNode inst) {
        ObjectNode r = inst.deepCopy();
        ObjectNode tr = (ObjectNode) r.path("transformationRelation");
        JsonNode tw = tr.path("tweezer");
        tr.put("iscale", label(tw.path("phase").path("iscale"))).put("nscale", label(tw.path("neutral").path("inscale")))
                .put("kscale", label(tw.path("leak").path("ikscale"))).put("frequency", tr.path("frequency").asInt());
        tr.remove(List.of("tweezer", "registryMode"));
        return r;
    }

    static String label(JsonNode scale) {
        JsonNode v = scale.path("values").path(scale.path("selected").asInt());
        return v.isObject() && v.fieldNames().hasNext() ? v.fieldNames().next() : "";
    }

    // ---- readings ----
    /** data element {phases, variables} (or the waveform data) for the codes asked, at time t (ms), under that installation. */
    static ObjectNode readings(String kind, JsonNode in, long t, JsonNode inst) {
        double ts = t / 1000.0;
        List<String> codes = new ArrayList<>();
        in.path("varIndex").forEach(n -> codes.add(n.asText()));
        if (kind.equals("waveform")) {
            List<Object> waves = new ArrayList<>(), extra = new ArrayList<>();
            double f = Model.freq(ts, inst);
            for (String c : codes) {
                String[] q = classify(kind, c);
                if (c.startsWith("z")) waves.add(obj("id", c, "values", Model.wave(q[0].charAt(0), Integer.parseInt(q[1]), ts, inst, 64, 2, null)));
                else extra.add(obj("id", c, "value", Model.value(q[0].charAt(0), Integer.parseInt(q[1]), Integer.parseInt(q[2]), ts, inst)));
            }
            return obj("extraVariables", extra, "waveformValues", waves, "wfDuration", 2 / f);
        }
        List<Object> vars = new ArrayList<>();
        for (String c : codes) {
            String[] q = classify(kind, c);
            double v = Model.value(q[0].charAt(0), Integer.parseInt(q[1]), Integer.parseInt(q[2]), ts, inst);
            vars.add(obj("id", c, "value", Math.round(v * 1000) / 1000.0));
        }
        List<Integer> phases = new ArrayList<>();
        for (int k = 0; k < 4; k++) phases.add(Model.value('R', k == 3 ? 4 : k, 0, ts, inst) >= 0 ? 1 : 2);
        return obj("phases", phases, "variables", vars);
    }

    /**
     * {kind, phase, harmonic order} of a code: from the mapping file of the reading asked for
     * (mapping_ebox_{reading}.json, the RMS one for graphic), else from another, else from its first letter.
     */
    static String[] classify(String reading, String code) {
        if (mapping == null) loadMapping();
        String[] m = mapping.getOrDefault("mapping_ebox_" + (reading.equals("graphic") ? "rms" : reading) + ".json", Map.of()).get(code);
        for (Iterator<Map<String, String[]>> it = mapping.values().iterator(); m == null && it.hasNext(); ) m = it.next().get(code);
        if (m != null) {
            // A fundamental is harmonic 1.
            String g = m[0].replaceFirst("^[iv](?=L)", ""), u = m[1].toLowerCase(Locale.ROOT), l = m[3];
            String o = l.contains("fundamental") ? "1" : m[2];
            int ph = g.startsWith("L1") ? 0 : g.startsWith("L2") ? 1 : g.startsWith("L3") ? 2 : g.equals("LN") ? 3 : g.equals("LK") ? 5 : 4;
            // An angle between two phases' voltages (group "L1-L2") is 'G'; one of a phase's current behind its voltage is 'L'.
            char k = !o.equals("0") ? (m[0].startsWith("i") ? 'I' : 'H') : u.contains("wh") ? 'E' : u.contains("var") ? 'R'
                    : u.contains("va") ? 'S' : u.contains("hz") ? 'F' : u.contains("%") ? (l.contains("current") ? 'J' : 'T')
                    : u.contains("w") ? 'P' : u.equals("\u00ba") ? (g.contains("-") ? 'G' : 'L')
                    : u.endsWith("v") ? (l.endsWith("_ll") ? 'U' : 'V') : u.endsWith("a") ? 'A' : 'C';
            // Wave channels carry no unit: zE800-zE802 are the voltages, the others currents.
            if (code.startsWith("z") && u.isEmpty()) k = code.compareTo("zE803") < 0 ? 'V' : 'A';
            return new String[]{String.valueOf(k), String.valueOf(ph), o};
        }
        int hex = code.length() > 1 && code.substring(1).matches("[0-9A-Fa-f]+") ? Integer.parseInt(code.substring(1), 16) : code.hashCode() & 0xffff;
        char c = code.isEmpty() ? 'c' : code.charAt(0);
        if (c == 'h') { int d = Math.floorMod(hex - 0x528C, 300); return new String[]{d < 150 ? "I" : "H", String.valueOf(d / 50 % 3), String.valueOf(d % 50 + 1)}; }
        if (c == 'z') { int d = hex - 0xE800; return new String[]{d >= 0 && d < 3 ? "V" : "A", String.valueOf(d >= 0 && d < 6 ? d % 3 : 3), "0"}; }
        String k = c == 'v' ? "V" : c == 'i' ? "A" : c == 'p' ? "P" : c == 'q' ? "R" : c == 's' ? "S" : c == 'e' ? "E" : c == 'f' ? "F" : "C";
        return new String[]{k, String.valueOf(hex % 3), "0"};
    }

    static void loadMapping() {
        Map<String, Map<String, String[]>> all = new TreeMap<>();
        File dir = new File(System.getProperty("ebox.res.raw", "src/main/res/raw"));
        try {
            Map<String, JsonNode> types = new HashMap<>();
            File vars = new File(dir, "mapping_vars.json");
            if (vars.exists()) for (JsonNode n : M.readTree(vars).path("variables_type")) types.put(n.path("varType").asText(), n);
            File[] files = dir.listFiles((d, n) -> n.startsWith("mapping_ebox_") && n.endsWith(".json"));
            for (File f : files == null ? new File[0] : files) {
                JsonNode root = M.readTree(f);
                Map<String, String[]> map = new HashMap<>();
                all.put(f.getName(), map);
                for (String key : new String[]{"mapping_variables", "extra_variables"})
                    for (JsonNode n : root.path(key)) {
                        JsonNode t = types.getOrDefault(n.path("varType").asText(), M.missingNode());
                        if (n.has("code")) map.put(n.path("code").asText(), new String[]{n.path("group").asText(), t.path("unit").asText(), "0", t.path("var_label").asText()});
                        // A group lists harmonics 2..50 (the app labels entry j as harmonic j + 2).
                        int o = 2;
                        for (JsonNode h : n.path("variables")) map.put(h.path("code").asText(), new String[]{n.path("group").asText(), "", String.valueOf(o++), ""});
                    }
            }
        } catch (Exception e) {
            System.err.println("eBox stand-in: mapping files not read: " + e);
        }
        mapping = all;
    }

    // ---- helpers ----
    static long now() { return System.currentTimeMillis(); }

    static String utc(long ms, boolean zone) {
        SimpleDateFormat f = new SimpleDateFormat(zone ? "yyyy-MM-dd'T'HH:mm:ss'Z'" : "yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static ObjectNode obj(Object... kv) {
        ObjectNode o = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) o.set((String) kv[i], M.valueToTree(kv[i + 1]));
        return o;
    }

    static Reply ok(Object data) throws Exception {
        return new Reply(200, M.writeValueAsString(obj("status", "ok", "data", data)));
    }

    static Reply saved() { return new Reply(200, "{\"status\":\"ok\"}"); }

    static String err(String code, String message, double[] info) {
        ObjectNode e = obj("code", code, "message", message);
        if (info != null) e.set("information", M.valueToTree(info));
        return obj("status", "error", "error", e).toString();
    }

    /** path/min/max triples: the first present value out of [min,max] gives the "range" error. */
    static Reply check(JsonNode root, Object... rules) {
        for (int i = 0; i < rules.length; i += 3) {
            JsonNode n = root;
            for (String p : ((String) rules[i]).split("/")) n = n.path(p);
            double min = ((Number) rules[i + 1]).doubleValue(), max = ((Number) rules[i + 2]).doubleValue();
            if (n.isMissingNode() || n.isNull()) continue;
            double v = n.isNumber() ? n.asDouble() : n.asText().matches("-?[0-9.]+") ? Double.parseDouble(n.asText()) : Double.NaN;
            if (!(v >= min && v <= max)) return new Reply(200, err("range", rules[i] + " out of range", new double[]{min, max}));
        }
        return null;
    }

    /** The stored object updated with the posted one, keeping only the fields the device knows. */
    static JsonNode keep(JsonNode old, JsonNode posted) {
        if (!old.isObject() || !posted.isObject()) return posted.isMissingNode() || posted.isNull() ? old : posted.deepCopy();
        ObjectNode r = old.deepCopy();
        Iterator<String> it = old.fieldNames();
        while (it.hasNext()) { String k = it.next(); if (posted.has(k)) r.set(k, keep(old.get(k), posted.get(k))); }
        if (old.size() == 0) return posted.deepCopy();
        return r;
    }

    /** Drops the app's derived getters (primary, secondary, transducer, scaleEntity, selectedValue). */
    static JsonNode strip(JsonNode n) {
        if (n.isObject()) ((ObjectNode) n).remove(List.of("primary", "secondary", "transducer", "scaleEntity", "selectedValue"));
        n.forEach(EboxDeviceStandIn::strip);
        return n;
    }
}
