/*
 * Replacement for the app's backend, which cannot be had here: a small HTTP server on this
 * machine answering the paths of AgentAuthService, CustomerOtpService and EkycService. It reads
 * its settings from ekyc-backend.properties, serves the terms pages, makes real one-time codes,
 * API keys, session keys and eKYC ids, and checks them. The SMS network is a stand-in too: each
 * code it "sends" is kept as the text of an SMS (sms(number)).
 */
package com.prinonia.ims.ekyc.host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves one context for every path: paths under terms/ come from classpath resources, and every
 * other path has its body parsed as JSON and is dispatched by name. An agent number listed in the
 * agents setting gets a one-time code and trades it for an API key that lasts session.minutes.
 * That key, sent in the apiKey header, gates the customer code send and verify, and a correct code
 * yields a session key. Initialize takes that session key with its matching phone number and
 * issues an eKYC id, which notify later accepts. Codes are six digits, used once and replaced on
 * resend, and every error reply carries a status plus English and Bengali messages.
 */
public class Backend {

    private final SecureRandom random = new SecureRandom();
    private final Properties settings = new Properties();
    private final HttpServer server;
    private final String baseUrl;

    /** Codes sent and not yet used, by phone number. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The last SMS text sent to each number. */
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    /** Agents' API keys and when they expire. */
    private final Map<String, Date> apiKeys = new ConcurrentHashMap<>();
    /** Customer session keys and the customer number each was verified for. */
    private final Map<String, String> sessionKeys = new ConcurrentHashMap<>();
    private final Map<String, String> ekycIds = new ConcurrentHashMap<>();
    private final List<Map<String, List<String>>> requestHeaders = new ArrayList<>();

    private Backend(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        try (InputStream in = Backend.class.getResourceAsStream("/ekyc-backend.properties")) {
            settings.load(in);
        }
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the backend at the app's base URL, e.g. http://127.0.0.1:18080/. */
    public static Backend start(String baseUrl) throws IOException {
        Backend backend = new Backend(baseUrl);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The settings read from ekyc-backend.properties; a caller may change them while it runs. */
    public Properties settings() {
        return settings;
    }

    /** The text of the last SMS sent to the number, or null. */
    public String sms(String number) {
        return sms.get(number);
    }

    /** The headers of every request received so far, in order. */
    public synchronized List<Map<String, List<String>>> requestHeaders() {
        return new ArrayList<>(requestHeaders);
    }

    private void handle(HttpExchange exchange) throws IOException {
        synchronized (this) {
            requestHeaders.add(exchange.getRequestHeaders());
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("terms/")) {
                serveTerms(exchange, path);
                return;
            }
            JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8));
            switch (path) {
                case "auth/appStatus":
                    reply(exchange, 200, appStatus());
                    break;
                case "auth/otp/send":
                    if (!Arrays.asList(settings.getProperty("agents").split(",")).contains(body.getString("phoneNumber"))) {
                        error(exchange, 404, "AGENT_NOT_FOUND", "This number is not registered as an agent.",
                                "এই নম্বরটি এজেন্ট হিসেবে নিবন্ধিত নয়।");
                    } else {
                        sendCode(exchange, body.getString("phoneNumber"));
                    }
                    break;
                case "auth/otp/verify":
                    if (useCode(body.getString("phoneNumber"), body.getString("pin"))) {
                        reply(exchange, 200, newApiKey());
                    } else {
                        wrongCode(exchange);
                    }
                    break;
                case "agent/otp/send":
                    if (agentSignedIn(exchange)) {
                        sendCode(exchange, body.getString("phoneNumber"));
                    }
                    break;
                case "agent/otp/verify":
                    if (agentSignedIn(exchange)) {
                        if (useCode(body.getString("phoneNumber"), body.getString("otp"))) {
                            String sessionKey = UUID.randomUUID().toString();
                            sessionKeys.put(sessionKey, body.getString("phoneNumber"));
                            JSONObject reply = new JSONObject();
                            reply.put("sessionKey", sessionKey);
                            reply(exchange, 200, reply);
                        } else {
                            wrongCode(exchange);
                        }
                    }
                    break;
                case "agent/initialize":
                    initialize(exchange, body);
                    break;
                case "agent/notify":
                    if (body != null && ekycIds.containsKey(String.valueOf(body.getString("ekycId")))) {
                        reply(exchange, 200, null);
                    } else {
                        error(exchange, 404, "EKYC_NOT_FOUND", "This eKYC is unknown.", "এই ইকেওয়াইসি অজানা।");
                    }
                    break;
                default:
                    error(exchange, 404, "NOT_FOUND", "Unknown path.", "অজানা পথ।");
            }
        } finally {
            exchange.close();
        }
    }

    private JSONObject appStatus() {
        String[] version = settings.getProperty("version").split("\\.");
        JSONObject appVersion = new JSONObject();
        appVersion.put("major", Integer.parseInt(version[0]));
        appVersion.put("minor", Integer.parseInt(version[1]));
        appVersion.put("patch", Integer.parseInt(version[2]));
        appVersion.put("uri", settings.getProperty("download.uri"));
        JSONArray terms = new JSONArray();
        for (String language : new String[]{"en", "bn"}) {
            JSONObject page = new JSONObject();
            page.put("language", language);
            page.put("uri", baseUrl + settings.getProperty("terms." + language));
            terms.add(page);
        }
        JSONObject status = new JSONObject();
        status.put("maintenance", Boolean.parseBoolean(settings.getProperty("maintenance")));
        status.put("appVersion", appVersion);
        status.put("termsAndConditions", terms);
        return status;
    }

    private void serveTerms(HttpExchange exchange, String path) throws IOException {
        try (InputStream page = Backend.class.getResourceAsStream("/" + path)) {
            if (page == null) {
                error(exchange, 404, "NOT_FOUND", "Unknown page.", "অজানা পাতা।");
                return;
            }
            byte[] bytes = page.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    /** Makes a fresh 6-digit code for the number and "sends" it by SMS. */
    private void sendCode(HttpExchange exchange, String number) throws IOException {
        if (number == null || !number.matches("01[3-9]\\d{8}")) {
            error(exchange, 400, "INVALID_NUMBER", "The phone number is not valid.", "ফোন নম্বরটি সঠিক নয়।");
            return;
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(number, code);
        String text = "Your verification code is " + code + ". Do not share it with anyone.";
        sms.put(number, text);
        reply(exchange, 200, null);
    }

    /** True, and the code spent, when it is the one sent to the number. */
    private boolean useCode(String number, String code) {
        return number != null && code != null && codes.remove(number, code);
    }

    private JSONObject newApiKey() {
        String apiKey = UUID.randomUUID().toString();
        Date expiry = new Date(System.currentTimeMillis()
                + Long.parseLong(settings.getProperty("session.minutes")) * 60_000);
        apiKeys.put(apiKey, expiry);
        // the form the app parses, e.g. 2022-08-28T13:30:50.3855754Z
        // the 7-digit fraction of a second: the milliseconds, then 0000
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        JSONObject reply = new JSONObject();
        reply.put("apiKey", apiKey);
        reply.put("apiKeyExpirationDate", format.format(expiry));
        return reply;
    }

    /** True when the request carries an API key that is known and not expired; else answers 401. */
    private boolean agentSignedIn(HttpExchange exchange) throws IOException {
        String apiKey = exchange.getRequestHeaders().getFirst("apiKey");
        Date expiry = apiKey == null ? null : apiKeys.get(apiKey);
        if (expiry == null || expiry.before(new Date())) {
            error(exchange, 401, "UNAUTHORIZED", "Please sign in again.", "আবার সাইন ইন করুন।");
            return false;
        }
        return true;
    }

    private void initialize(HttpExchange exchange, JSONObject request) throws IOException {
        String number = sessionKeys.get(String.valueOf(request.getString("sessionKey")));
        if (number == null || !number.equals(request.getString("phoneNumber"))) {
            error(exchange, 401, "INVALID_SESSION", "The customer's session is not valid.",
                    "গ্রাহকের সেশন বৈধ নয়।");
            return;
        }
        String ekycId = UUID.randomUUID().toString();
        ekycIds.put(ekycId, number);
        JSONObject clientCfg = new JSONObject();
        clientCfg.put("phoneNumber", number);
        clientCfg.put("phoneOperator", request.getString("phoneOperator"));
        clientCfg.put("deviceModel", request.getJSONObject("deviceMetadata").getString("model"));
        JSONObject reply = new JSONObject();
        reply.put("ekycId", ekycId);
        reply.put("clientCfg", clientCfg.toJSONString());
        reply(exchange, 200, reply);
    }

    private void wrongCode(HttpExchange exchange) throws IOException {
        error(exchange, 400, "INVALID_OTP", "The code is wrong or was already used.",
                "কোডটি ভুল অথবা আগেই ব্যবহার করা হয়েছে।");
    }

    private void error(HttpExchange exchange, int code, String status, String messageEn, String messageBn)
            throws IOException {
        JSONObject error = new JSONObject();
        error.put("status", status);
        error.put("messageEn", messageEn);
        error.put("messageBn", messageBn);
        reply(exchange, code, error);
    }

    private void reply(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // -1: no body at all
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
