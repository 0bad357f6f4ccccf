// STAND-IN for the MyEBOX cloud and its connection manager: see the class comment.
package com.norlanex.ebox.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the MyEBOX cloud and its connection manager (CM), for tests and the start
 * command. Plain HTTP on 127.0.0.1:8089, the address the app's string resources (ws_*, cm_*,
 * check_internet_url) name. It serves:
 *  POST /rest/v1/user/validate?email=&password= : true only for an account it holds;
 *  GET  /rest/v1/eBox/loadall/{email}          : the eBoxes of that account;
 *  GET  /rest/v1/firmware/info                 : the latest published firmware;
 *  POST /rest/v1/discovery                     : which of the given register codes are online;
 *  GET  /check                                 : the app's internet check (200);
 *  /ebox/...  with header cm_device_id          : relayed to the eBox device stand-in when that
 *                                                 register code is online, else HTTP 418.
 */
public final class CloudStandIn {
    public static final int PORT = 8089;
    /** Account email -> password. */
    public static final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Account email -> its eBoxes, each {name, ip, serialid, registerCode}. */
    public static final Map<String, List<Map<String, String>>> eboxes = new ConcurrentHashMap<>();
    /** Register codes the connection manager sees online. */
    public static final Set<String> online = ConcurrentHashMap.newKeySet();
    public static volatile String latestFirmware = EboxDeviceStandIn.firmwareVersion;
    private static HttpServer server;

    static { reset(); }

    /** Starts the cloud once per JVM (later calls do nothing), and the device it relays to. */
    public static synchronized void start() {
        if (server != null) return;
        EboxDeviceStandIn.start();
        try {
            HttpServer s = HttpServer.create();
            EboxDeviceStandIn.bind(s, PORT);
            s.createContext("/", CloudStandIn::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "ebox-cloud"); t.setDaemon(true); return t; }));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("cloud stand-in could not start", e);
        }
    }

    /** One demo account with two eBoxes: one on the LAN, one reached through the CM. */
    public static synchronized void reset() {
        accounts.clear(); eboxes.clear(); online.clear();
        addAccount("demo@ebox.test", "demo1234");
        addEbox("demo@ebox.test", "Lab eBox", "127.0.0.1", EboxDeviceStandIn.serialNumber, "RC-LAB-01");
        addEbox("demo@ebox.test", "Plant eBox", "127.0.0.1", "EB3-00077", "RC-PLANT-02");
        online.add("RC-PLANT-02");
    }

    public static void addAccount(String email, String password) {
        accounts.put(email, password);
        eboxes.putIfAbsent(email, new CopyOnWriteArrayList<>());
    }

    public static void addEbox(String email, String name, String ip, String serial, String registerCode) {
        eboxes.computeIfAbsent(email, k -> new CopyOnWriteArrayList<>())
                .add(Map.of("name", name, "ip", ip, "serialid", serial, "registerCode", registerCode));
    }

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        Object out;
        try {
            if (path.startsWith("/ebox/")) {
                String device = ex.getRequestHeaders().getFirst("cm_device_id");
                if (device == null || !online.contains(device)) {
                    reply(ex, 418, "{\"status\":\"error\",\"error\":{\"code\":\"not_connected\",\"message\":\"device " + device + " not connected\"}}");
                    return;
                }
                EboxDeviceStandIn.Reply r = EboxDeviceStandIn.answer(method, path, body);
                reply(ex, r.status(), r.body());
                return;
            }
            if (path.equals("/check")) out = "ok";
            else if (path.equals("/rest/v1/user/validate")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String password = accounts.get(q.getOrDefault("email", ""));
                out = password != null && password.equals(q.get("password"));
            } else if (path.startsWith("/rest/v1/eBox/loadall/")) {
                out = eboxes.getOrDefault(path.substring("/rest/v1/eBox/loadall/".length()), List.of());
            } else if (path.equals("/rest/v1/firmware/info")) {
                out = Map.of("version", latestFirmware);
            } else if (path.equals("/rest/v1/discovery")) {
                List<Object> found = new ArrayList<>();
                for (JsonNode code : EboxDeviceStandIn.M.readTree(body.isBlank() ? "[]" : body))
                    if (online.contains(code.asText())) found.add(Map.of("deviceId", code.asText(), "category", "ebox"));
                out = found;
            } else {
                status = 418;
                out = Map.of("status", "error", "error", Map.of("code", "not_found", "message", method + " " + path));
            }
        } catch (Exception e) {
            status = 418;
            out = Map.of("status", "error", "error", Map.of("code", "bad_request", "message", String.valueOf(e.getMessage())));
        }
        reply(ex, status, EboxDeviceStandIn.M.writeValueAsString(out));
    }

    static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return q;
    }
}
