// Stand-in replacement of the app's backend for local runs and tests: the base class the endpoint
// groups share (auth, profiles, JSON shapes of users and plans, uploads) and the error/reply types.
package stubserver;

import com.google.gson.JsonObject;

import java.util.*;

/** Shared helpers of the endpoint groups. */
abstract class Api {
    final Store st;
    Api(Store st) { this.st = st; }

    static Map<String, Object> m(Object... kv) { return Store.m(kv); }
    static Map<String, Object> ok(Object data) { return m("success", true, "data", data); }
    static ApiError bad(String msg) { return new ApiError(400, msg); }

    Store.Account optAuth(Req r) {
        String t = r.token();
        Store.Session s = t == null ? null : st.sessions.get(t);
        if (s == null) return null;
        Store.Account a = st.accounts.get(s.accountId);
        if (a == null) return null;
        for (Store.Device d : a.devices) if (d.deviceId.equals(s.deviceId)) { d.lastAccess = st.now(); d.online = true; }
        return a;
    }
    Store.Account auth(Req r) {
        Store.Account a = optAuth(r);
        if (a == null) throw new ApiError(401, r.token() == null ? "Token não fornecido" : "Sessão expirada ou inválida. Faça login novamente.");
        return a;
    }
    Store.Session session(Req r) { String t = r.token(); return t == null ? null : st.sessions.get(t); }

    /** The profile named by X-Profile-Id when it belongs to the account. */
    Store.Profile profile(Req r, Store.Account a) {
        String h = r.header("X-Profile-Id");
        if (a == null || h == null) return null;
        for (Store.Profile p : a.profiles) if (String.valueOf(p.id).equals(h.trim())) return p;
        return null;
    }
    Store.Device device(Store.Account a, String deviceId) {
        for (Store.Device d : a.devices) if (d.deviceId.equals(deviceId)) return d;
        return null;
    }

    /** Saves an uploaded image part and returns the URL the server serves it at. */
    String storeUpload(Req r, String partName) {
        Req.Part p = r.parts.get(partName);
        if (p == null) for (Req.Part x : r.parts.values()) if (x.filename != null) p = x;
        if (p == null || p.data.length == 0) throw bad("Nenhum arquivo enviado");
        if (p.data.length > 5 * 1024 * 1024) throw new ApiError(413, "Arquivo muito grande (máx. 5 MB)");
        String type = p.type == null ? "application/octet-stream" : p.type;
        String ext = type.contains("png") ? "png" : type.contains("webp") ? "webp" : type.contains("gif") ? "gif"
                : type.contains("jpeg") || type.contains("jpg") ? "jpg" : type.contains("pdf") ? "pdf" : "bin";
        String name = st.token(12) + "." + ext;
        st.uploads.put(name, new Store.Upload(type, p.data));
        return st.base + "uploads/" + name;
    }

    Map<String, Object> planJson(JsonObject p) {
        Map<String, Object> r = Store.pub(p);
        double price = p.get("price").getAsDouble();
        r.put("price_formatted", price == 0 ? "Grátis" : String.format(Locale.ROOT, "R$ %.2f", price).replace('.', ','));
        return r;
    }

    Map<String, Object> userJson(Store.Account a) {
        int tvs = 0;
        for (Store.Device d : a.devices) if (d.tv && d.loggedIn) tvs++;
        List<Map<String, Object>> profiles = new ArrayList<>();
        for (Store.Profile p : a.profiles) profiles.add(profileJson(p));
        JsonObject plan = st.effectivePlan(a);
        return m("id", a.id, "username", a.username, "email", a.email, "avatar_url", a.avatarUrl, "is_verified", true,
                "plan_id", plan.get("id").getAsInt(), "plan", planJson(plan),
                "subscription_start", Store.fmt(a.subStart), "subscription_end", Store.fmt(a.subEnd),
                "has_active_subscription", st.isVip(a), "device_count", mobileDevices(a), "tv_device_count", tvs,
                "created_at", Store.fmt(a.createdAt), "is_demo", a.demo, "profiles", profiles);
    }
    int mobileDevices(Store.Account a) {
        int n = 0;
        for (Store.Device d : a.devices) if (!d.tv && d.loggedIn) n++;
        return n;
    }

    static Map<String, Object> profileJson(Store.Profile p) {
        return m("id", p.id, "name", p.name, "avatar_url", p.avatarUrl, "is_kids", p.kids, "maturity_level", p.maturity,
                "is_admin", p.admin, "has_pin", p.pin != null, "pin", p.pin, "created_at", Store.fmt(p.createdAt));
    }

    /** An API failure: becomes {"success":false,"error":msg,"message":msg,"details":{...}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> details;
        final Map<String, Object> extra = new LinkedHashMap<>();
        ApiError(int status, String msg) { this(status, msg, new LinkedHashMap<>()); }
        ApiError(int status, String msg, Map<String, Object> details) { super(msg); this.status = status; this.details = details; }
        ApiError with(String k, Object v) { extra.put(k, v); return this; }
    }

    /** A JSON reply with a status other than 200. */
    static final class Reply {
        final int status; final Object body;
        Reply(int status, Object body) { this.status = status; this.body = body; }
    }
}
