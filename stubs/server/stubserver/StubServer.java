// Stand-in replacement of the app's backend for local runs and tests: the entry point. A plain JDK
// HTTP server on the loopback interface that routes <base>ep_0 … ep_24, notification_click.php,
// the generated media and images, and the test hooks under /_stub/.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binds a JDK HttpServer to the loopback address and builds one Store, whose base URL uses the
 * bound port, so port 0 works. It also builds the three APIs that share that Store and schedules
 * tick() every second on a daemon timer. serve() sends a path whose last segment matches ep_N or
 * ep_N.php to an API chosen by N, using the action query parameter: 1–4, 12, 14 and 17–19 go to
 * accounts, 15, 16, 23 and 24 to services, and every other N to content. Paths under /_stub/ go to
 * the test hooks and notification_click to services, and all of these run while holding the Store
 * lock. An ApiError becomes a JSON body with success false and its own status, a String result is
 * sent as text/plain, and any other exception gives 500. Other paths serve the generated files and
 * honour a single byte range: "bytes=-100" on a 1000-byte file gives bytes 900–999 with status
 * 206, and a start past the end gives 416. The public methods repeat the hooks for in-process
 * tests and take the same lock.
 */
public final class StubServer {
    private static final Pattern EP = Pattern.compile("^ep_(\\d+)(\\.php)?$");
    private static final boolean LOG = Boolean.getBoolean("stub.log");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(daemon("stub-http"));
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("stub-timer"));
    private final Store st;
    private final AccountApi accounts;
    private final ContentApi content;
    private final ServiceApi services;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        st = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        accounts = new AccountApi(st);
        content = new ContentApi(st);
        services = new ServiceApi(st, content);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        timer.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> { Thread t = new Thread(r, name); t.setDaemon(true); return t; };
    }

    // ================================================================ public API

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new RuntimeException("cannot start stub server: " + e, e); }
    }
    public int port() { return http.getAddress().getPort(); }
    /** http://127.0.0.1:PORT/ (ends with '/'), the value the app's base-URL setting takes. */
    public String baseUrl() { return st.base; }
    public void stop() { timer.shutdownNow(); http.stop(0); pool.shutdownNow(); }

    /** Marks a PIX charge paid (by mp_payment_id, external_reference or transaction_id) and extends the plan. */
    public boolean payCharge(String paymentId) { synchronized (st) { return accounts.payCharge(paymentId); } }
    /** The latest password-reset code e-mailed to this address, or null. */
    public String lastResetCode(String email) { synchronized (st) { return st.lastCodes.get(email.trim().toLowerCase(Locale.ROOT)); } }
    /** The mail log file standing in for e-mail (one line per message). */
    public Path mailLog() { return st.mailLog; }
    /** FCM-style messages the server would have sent: {id, to, device_id, user_id, data:{type,…}, created_at}. */
    public List<Map<String, Object>> pushes() { synchronized (st) { return copy(st.pushes); } }
    public void clearPushes() { synchronized (st) { st.pushes.clear(); } }
    /** Views registered through ep_20 register (type movie|series; an episode counts for its series). */
    public int views(String contentType, int id) { synchronized (st) { return st.views.getOrDefault(ContentApi.typeOf(contentType) + ":" + id, 0); } }
    public List<Map<String, Object>> clicks() { synchronized (st) { return copy(st.clicks); } }
    /** Deep-merges a JSON object into the ep_0 config (e.g. {"app":{"maintenance_mode":true}}). */
    public void patchConfig(String json) { synchronized (st) { merge(st.config, JsonParser.parseString(json).getAsJsonObject()); } }
    /** Moves the server clock forward (expiries, EPG, matches, reminders, ad watch time). */
    public void advanceClock(long seconds) { synchronized (st) { st.clockOffsetMs += seconds * 1000; } tick(); }
    public void setStreamKickAfterSeconds(int s) { synchronized (st) { st.kickAfterSeconds = s; } }
    public void setAdMinWatchSeconds(int s) { synchronized (st) { st.adMinWatchSeconds = s; } }
    public void setReminderLeadSeconds(int s) { synchronized (st) { st.reminderLeadSeconds = s; } }
    /** Takes the media host down (true: every stream answers 503) or brings it back. */
    public void setMediaOffline(boolean offline) { synchronized (st) { st.mediaOffline = offline; } }
    /** An agent answers a support ticket (close=true closes it so it can be rated). Returns the message id. */
    public int supportAgentReply(int ticketId, String message, boolean close) { synchronized (st) { return services.agentReply(ticketId, message, close); } }
    /** A goal in a match being played; followers get a sports_update push. */
    public boolean sportsGoal(int fixtureId, String side, String player) { synchronized (st) { return services.goal(fixtureId, side, player); } }
    /** Runs the timed work now (reminder pushes, match pushes, stale streams). */
    public void tick() { synchronized (st) { services.tick(); content.expireStale(); } }
    /** Drops all state and reloads the catalogue and seeded accounts. */
    public void reset() { synchronized (st) { st.load(); } }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : l) out.add(new LinkedHashMap<>(x));
        return out;
    }
    static void merge(JsonObject into, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            if (e.getValue().isJsonObject() && into.has(e.getKey()) && into.get(e.getKey()).isJsonObject())
                merge(into.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
            else into.add(e.getKey(), e.getValue());
        }
    }

    public static void main(String[] args) throws InterruptedException {
        String p = System.getProperty("stub.port", System.getenv().getOrDefault("STUB_PORT", "8080"));
        StubServer s = start(Integer.parseInt(p.trim()));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stub server listening at " + s.baseUrl() + " (mail log: " + s.mailLog() + ")");
        new CountDownLatch(1).await();
    }

    // ================================================================ HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 500;
        try {
            String path = ex.getRequestURI().getPath();
            String last = path.substring(path.lastIndexOf('/') + 1);
            Matcher mm = EP.matcher(last);
            if (mm.matches() || last.startsWith("notification_click") || path.startsWith("/_stub/")) {
                Object res;
                try {
                    Req r = new Req(ex);
                    synchronized (st) {
                        if (mm.matches()) res = route(Integer.parseInt(mm.group(1)), Optional.ofNullable(r.q("action")).orElse("").trim(), r);
                        else if (path.startsWith("/_stub/")) res = hook(path.substring(7), r);
                        else res = services.notificationClick(r);
                    }
                } catch (Api.ApiError e) {
                    Map<String, Object> body = Store.m("success", false, "error", e.getMessage(), "message", e.getMessage(), "details", e.details);
                    body.putAll(e.extra);
                    res = new Api.Reply(e.status, body);
                }
                if (res instanceof String) { status = 200; send(ex, 200, "text/plain; charset=utf-8", ((String) res).getBytes(StandardCharsets.UTF_8)); }
                else {
                    status = res instanceof Api.Reply ? ((Api.Reply) res).status : 200;
                    Object body = res instanceof Api.Reply ? ((Api.Reply) res).body : res;
                    send(ex, status, "application/json; charset=utf-8", Store.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            } else status = file(ex, path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Store.GSON.toJson(Store.m("success", false, "error", "Erro interno: " + e,
                    "details", Map.of())).getBytes(StandardCharsets.UTF_8));
        } finally {
            if (LOG) System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    private Object route(int ep, String action, Req r) {
        switch (ep) {
            case 1: case 2: case 3: case 4: case 12: case 14: case 17: case 18: case 19: return accounts.handle(ep, action, r);
            case 15: case 16: case 23: case 24: return services.handle(ep, action, r);
            default: return content.handle(ep, action, r);
        }
    }

    private Object hook(String name, Req r) {
        switch (name) {
            case "pay": {
                String id = Optional.ofNullable(r.q("id")).orElse(r.s("id"));
                boolean paid = accounts.payCharge(id);
                if (!paid) throw new Api.ApiError(404, "Cobrança não encontrada, expirada ou cancelada: " + id);
                return Store.m("success", true, "paid", true);
            }
            case "reset-code": return Store.m("success", true, "code", st.lastCodes.get(String.valueOf(r.q("email")).trim().toLowerCase(Locale.ROOT)));
            case "mail": try { return Files.exists(st.mailLog) ? Files.readString(st.mailLog) : ""; } catch (IOException e) { throw new RuntimeException(e); }
            case "pushes": {
                if (r.method.equals("DELETE")) { st.pushes.clear(); return Store.m("success", true); }
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> p : st.pushes)
                    if (r.q("type") == null || r.q("type").equals(((Map<?, ?>) p.get("data")).get("type"))) out.add(p);
                return Store.m("success", true, "data", out);
            }
            case "views": return Store.m("success", true, "views", st.views.getOrDefault(ContentApi.typeOf(r.q("type")) + ":" + r.qi("id", -1), 0));
            case "clicks": return Store.m("success", true, "data", st.clicks);
            case "config": merge(st.config, r.json); return Store.m("success", true, "data", st.config);
            case "clock": st.clockOffsetMs += r.qi("advance", 0) * 1000L; services.tick(); return Store.m("success", true, "now", Store.fmt(st.now()));
            case "tick": services.tick(); content.expireStale(); return Store.m("success", true);
            case "settings": {
                if (r.i("stream_kick_after") != null) st.kickAfterSeconds = r.i("stream_kick_after");
                if (r.i("ad_min_watch") != null) st.adMinWatchSeconds = r.i("ad_min_watch");
                if (r.i("reminder_lead") != null) st.reminderLeadSeconds = r.i("reminder_lead");
                if (r.bool("media_offline") != null) st.mediaOffline = r.bool("media_offline");
                return Store.m("success", true, "stream_kick_after", st.kickAfterSeconds, "ad_min_watch", st.adMinWatchSeconds,
                        "reminder_lead", st.reminderLeadSeconds);
            }
            case "support/reply": return Store.m("success", true, "message_id", services.agentReply(Optional.ofNullable(r.i("ticket_id")).orElse(-1),
                    Optional.ofNullable(r.s("message")).orElse("Olá! Verificamos seu chamado."), Boolean.TRUE.equals(r.bool("close"))));
            case "sports/goal": return Store.m("success", services.goal(Optional.ofNullable(r.i("fixture_id")).orElse(-1), r.s("team"), r.s("player")));
            case "reset": st.load(); return Store.m("success", true);
            default: throw new Api.ApiError(404, "Hook desconhecido: " + name);
        }
    }

    private int file(HttpExchange ex, String path) throws IOException {
        byte[] data; String type;
        if (path.startsWith("/media/")) {
            synchronized (st) { if (st.mediaOffline) { send(ex, 503, "text/plain", new byte[0]); return 503; } }
            type = "audio/wav"; data = st.wav;
        } else if (path.startsWith("/img/") && path.endsWith(".png")) {
            type = "image/png";
            synchronized (st) { data = st.image(path.substring(5, path.length() - 4)); }
        } else if (path.startsWith("/uploads/")) {
            Store.Upload u;
            synchronized (st) { u = st.uploads.get(path.substring(9)); }
            if (u == null) return notFound(ex);
            type = u.type; data = u.bytes;
        } else if (path.equals("/static/app-update.apk")) { type = "application/vnd.android.package-archive"; data = st.apk; }
        else if (path.startsWith("/static/splash/") && path.endsWith(".json")) { type = "application/json"; data = st.lottie; }
        else if (path.equals("/pair")) {
            type = "text/html; charset=utf-8";
            data = ("<!doctype html><meta charset=utf-8><title>Parear TV</title><p>Abra este link no aplicativo para autorizar a TV "
                    + "(sessão " + Optional.ofNullable(ex.getRequestURI().getQuery()).orElse("").replaceAll("[^A-Za-z0-9=&-]", "") + ").</p>")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/")) {
            type = "application/json"; data = Store.GSON.toJson(Store.m("success", true, "name", "local stub backend", "base_url", st.base)).getBytes(StandardCharsets.UTF_8);
        } else return notFound(ex);

        // single byte-range support, so players can seek
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] p = range.substring(6).split("-", -1);
            long len = data.length, from, to;
            try {
                if (p[0].isEmpty()) { from = Math.max(0, len - Long.parseLong(p[1])); to = len - 1; }
                else { from = Long.parseLong(p[0]); to = p[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(p[1])); }
            } catch (NumberFormatException e) { from = 0; to = len - 1; }
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(ex, 416, type, new byte[0]);
                return 416;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            send(ex, 206, type, Arrays.copyOfRange(data, (int) from, (int) to + 1));
            return 206;
        }
        send(ex, 200, type, data);
        return 200;
    }

    private int notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "application/json; charset=utf-8", "{\"success\":false,\"error\":\"Não encontrado\",\"details\":{}}".getBytes(StandardCharsets.UTF_8));
        return 404;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
