// Stand-in replacement of the app's backend for local runs and tests: catalogue and playback.
// ep_0 config, ep_5 ad tokens, ep_6/7/8 live/films/series, ep_9 EPG, ep_10/11 featured,
// ep_13 splash animations, ep_20 Top 10 and views, ep_21 demo panel, ep_22 stream sessions.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.Instant;
import java.util.*;

final class ContentApi extends Api {
    ContentApi(Store st) { super(st); }

    Object handle(int ep, String action, Req r) {
        switch (ep) {
            case 0: return ok(config());
            case 5: return ep5(action, r);
            case 6: return catalogue("live", action, r);
            case 7: return catalogue("movie", action, r);
            case 8: return catalogue("series", action, r);
            case 9: return ep9(r);
            case 10: {
                List<Object> out = new ArrayList<>();
                for (JsonObject c : visible("channels", r, null)) if (Store.b(c, "featured", false)) out.add(channelJson(c));
                return ok(out);
            }
            case 11: return featured(r);
            case 13: return ok(m("animations", Store.GSON.fromJson(Store.arr(st.cat, "splash_animations"), List.class)));
            case 20: return ep20(action, r);
            case 21: return ep21(action, r);
            case 22: return ep22(action, r);
            default: throw new ApiError(404, "Endpoint desconhecido");
        }
    }

    JsonObject config() {
        JsonObject c = st.config.deepCopy();
        JsonObject upd = c.has("apk_update") ? c.getAsJsonObject("apk_update") : null;
        if (upd != null) for (String k : new String[]{"mobile", "tv"}) {
            JsonObject p = upd.has(k) ? upd.getAsJsonObject(k) : null;
            if (p != null && String.valueOf(Store.s(p, "apk_url")).endsWith("static/app-update.apk")) p.addProperty("size", st.apk.length);
        }
        return c;
    }

    // ================================================================ catalogue helpers

    static String typeOf(String t) {
        if (t == null) return "movie";
        switch (t.toLowerCase(Locale.ROOT)) {
            case "live": case "channel": case "tv": return "live";
            case "series": case "serie": case "episode": return "series";
            default: return "movie";
        }
    }
    static String listOf(String type) { return type.equals("live") ? "channels" : type.equals("series") ? "series" : "movies"; }
    static String norm(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }
    String img(String kind, String type, int id) { return st.base + "img/" + kind + "-" + type + "-" + id + ".png"; }

    /** Whether the active profile may see the item (adult flag and maturity rating). */
    boolean allowed(Store.Profile p, JsonObject item) {
        if (p == null) return true;
        if (p.kids && Store.b(item, "is_adult", false)) return false;
        return Store.i(item, "_maturity", 0) <= p.maturity;
    }
    List<JsonObject> visible(String list, Req r, Integer categoryId) {
        Store.Profile p = profile(r, optAuth(r));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.arr(st.cat, list)) {
            JsonObject o = e.getAsJsonObject();
            if (categoryId != null && Store.i(o, "category_id", -1) != categoryId) continue;
            if (allowed(p, o)) out.add(o);
        }
        return out;
    }

    Map<String, Object> channelJson(JsonObject c) {
        int id = c.get("id").getAsInt();
        return m("id", id, "name", Store.s(c, "name"), "icon", Optional.ofNullable(Store.s(c, "icon")).orElse(img("logo", "live", id)),
                "epg_channel_id", Store.s(c, "epg_channel_id"), "category_id", Store.i(c, "category_id", 0), "added", Store.s(c, "added"),
                "is_adult", Store.b(c, "is_adult", false), "is_vip", Store.b(c, "is_vip", false),
                "tv_archive", Store.b(c, "tv_archive", false), "tv_archive_duration", Store.i(c, "tv_archive_duration", 0));
    }

    Map<String, Object> movieJson(JsonObject o) {
        int id = o.get("id").getAsInt();
        String poster = img("poster", "movie", id);
        double rating = o.has("rating") ? o.get("rating").getAsDouble() : 0;
        return m("id", id, "name", Store.s(o, "name"), "icon", poster, "poster", poster, "rating", rating, "rating_5based", rating / 2,
                "category_id", Store.i(o, "category_id", 0), "container_extension", "mp4", "added", Store.s(o, "added"),
                "is_adult", Store.b(o, "is_adult", false), "stream_icon", poster, "cover", img("backdrop", "movie", id),
                "year", Store.s(o, "year"), "genre", Store.s(o, "genre"), "plot", Store.s(o, "plot"), "cast", Store.s(o, "cast"),
                "director", Store.s(o, "director"), "release_date", Store.s(o, "release_date"), "duration", Store.s(o, "duration"),
                "is_vip", Store.b(o, "is_vip", false));
    }

    Map<String, Object> movieInfo(JsonObject o) {
        Map<String, Object> r = movieJson(o);
        int id = o.get("id").getAsInt();
        r.put("title", Store.s(o, "name")); r.put("original_title", Store.s(o, "original_title"));
        r.put("backdrop", List.of(img("backdrop", "movie", id))); r.put("description", Store.s(o, "plot"));
        r.put("duration_secs", Store.i(o, "duration_secs", 0)); r.put("country", Store.s(o, "country"));
        r.put("youtube_trailer", Store.s(o, "youtube_trailer")); r.put("tmdb_id", o.has("tmdb_id") ? Store.i(o, "tmdb_id", 0) : null);
        return r;
    }

    Map<String, Object> seriesJson(JsonObject o) {
        int id = o.get("id").getAsInt();
        double rating = o.has("rating") ? o.get("rating").getAsDouble() : 0;
        return m("id", id, "name", Store.s(o, "name"), "cover", img("poster", "series", id), "poster", img("poster", "series", id),
                "plot", Store.s(o, "plot"), "cast", Store.s(o, "cast"), "director", Store.s(o, "director"), "genre", Store.s(o, "genre"),
                "release_date", Store.s(o, "release_date"), "year", Store.s(o, "year"), "rating", rating, "rating_5based", rating / 2,
                "category_id", Store.i(o, "category_id", 0), "backdrop_path", List.of(img("backdrop", "series", id)),
                "youtube_trailer", Store.s(o, "youtube_trailer"), "episode_run_time", Store.s(o, "episode_run_time"),
                "last_modified", Store.s(o, "last_modified"));
    }

    Map<String, Object> seriesInfo(JsonObject o) {
        Map<String, Object> r = seriesJson(o);
        int id = o.get("id").getAsInt(), total = 0;
        r.put("title", Store.s(o, "name"));
        r.put("backdrop", r.remove("backdrop_path"));
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        for (JsonElement se : Store.arr(o, "seasons")) {
            JsonObject s = se.getAsJsonObject();
            int n = Store.i(s, "season_number", 1);
            List<Object> eps = new ArrayList<>();
            int k = 0;
            for (JsonElement ee : Store.arr(s, "episodes")) {
                JsonObject e = ee.getAsJsonObject();
                int min = Store.i(e, "minutes", 40);
                eps.add(m("id", e.get("id").getAsInt(), "episode_num", ++k, "season", n, "title", Store.s(e, "title"),
                        "info", m("name", Store.s(e, "title"), "plot", Store.s(e, "plot"), "duration", String.format("00:%02d:00", min),
                                "duration_secs", min * 60, "rating", r.get("rating"), "air_date", Store.s(e, "air_date"),
                                "movie_image", img("backdrop", "episode", e.get("id").getAsInt())),
                        "container_extension", "mp4", "added", Store.s(o, "last_modified")));
            }
            total += eps.size();
            seasons.add(m("id", id * 1000 + n, "season_number", n, "name", Optional.ofNullable(Store.s(s, "name")).orElse("Temporada " + n),
                    "cover", img("poster", "season", id * 1000 + n), "cover_big", img("backdrop", "season", id * 1000 + n),
                    "overview", Store.s(s, "overview"), "air_date", Store.s(s, "air_date"), "episode_count", eps.size(), "vote_average", r.get("rating")));
            episodes.put(String.valueOf(n), eps);
        }
        r.put("seasons", seasons); r.put("episodes", episodes);
        r.put("total_seasons", seasons.size()); r.put("total_episodes", total);
        return r;
    }

    /** {series, season, episode} for an episode id, or null. */
    JsonObject[] episode(int episodeId) {
        for (JsonElement se : Store.arr(st.cat, "series"))
            for (JsonElement sn : Store.arr(se.getAsJsonObject(), "seasons"))
                for (JsonElement e : Store.arr(sn.getAsJsonObject(), "episodes"))
                    if (e.getAsJsonObject().get("id").getAsInt() == episodeId)
                        return new JsonObject[]{se.getAsJsonObject(), sn.getAsJsonObject(), e.getAsJsonObject()};
        return null;
    }

    /** The catalogue item of a content reference; series accept a series id or an episode id. */
    JsonObject item(String type, int id) {
        JsonObject o = st.find(listOf(type), id);
        if (o == null && type.equals("series")) { JsonObject[] e = episode(id); if (e != null) o = e[0]; }
        return o;
    }

    // ================================================================ ep_6 / ep_7 / ep_8

    private Object catalogue(String type, String action, Req r) {
        switch (action) {
            case "categories": {
                List<Object> out = new ArrayList<>();
                for (JsonElement e : Store.arr(st.cat, type.equals("live") ? "live_categories" : type.equals("series") ? "series_categories" : "vod_categories"))
                    out.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "name", Store.s(e.getAsJsonObject(), "name"),
                            "parent_id", Store.i(e.getAsJsonObject(), "parent_id", 0)));
                return ok(out);
            }
            case "channels": case "movies": case "list": case "search": {
                List<JsonObject> items;
                if (action.equals("search")) {
                    String q = norm(Optional.ofNullable(r.q("query")).orElse(r.q("q"))).trim();
                    items = new ArrayList<>();
                    if (!q.isEmpty()) for (JsonObject o : visible(listOf(type), r, null))
                        if (norm(Store.s(o, "name")).contains(q) || norm(Store.s(o, "genre")).contains(q)) items.add(o);
                    remember(r, type, r.q("query"));
                } else items = visible(listOf(type), r, r.qi("category_id"));
                List<Object> data = new ArrayList<>();
                for (JsonObject o : items) data.add(type.equals("live") ? channelJson(o) : type.equals("series") ? seriesJson(o) : movieJson(o));
                if (!type.equals("live") || action.equals("search")) return ok(data);
                Map<String, Object> res = m("success", true, "total", data.size(), "data", data);
                if (r.qi("category_id") == null) {
                    Map<String, List<Object>> grouped = new TreeMap<>();
                    Map<Integer, String> names = new HashMap<>();
                    for (JsonElement e : Store.arr(st.cat, "live_categories")) names.put(e.getAsJsonObject().get("id").getAsInt(), Store.s(e.getAsJsonObject(), "name"));
                    for (JsonObject o : items) grouped.computeIfAbsent(names.getOrDefault(Store.i(o, "category_id", 0), "Outros"), k -> new ArrayList<>()).add(channelJson(o));
                    res.put("grouped", grouped);
                }
                return res;
            }
            case "info": {
                Integer id = r.qi("id");
                JsonObject o = id == null ? null : type.equals("series") ? item("series", id) : st.find(listOf(type), id);
                if (o == null) throw new ApiError(404, "Conteúdo não encontrado");
                if (!allowed(profile(r, optAuth(r)), o)) throw new ApiError(403, "Conteúdo não disponível para este perfil");
                return ok(type.equals("live") ? channelJson(o) : type.equals("series") ? seriesInfo(o) : movieInfo(o));
            }
            case "stream": return ok(streamUrl(r, type, r.qi("id", -1), true));
            case "check": {
                int id = r.qi("id", -1);
                if (item(type, id) == null) throw new ApiError(404, "Conteúdo não encontrado");
                return ok(m("success", true, "status", "online", "stream_id", id));
            }
            case "search_history": {
                Store.Account a = optAuth(r);
                return ok(a == null ? List.of() : a.searches.getOrDefault(type, List.of()));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    void remember(Req r, String type, String q) {
        Store.Account a = optAuth(r);
        if (a == null || q == null || q.isBlank()) return;
        List<Map<String, Object>> h = a.searches.computeIfAbsent(type, k -> new ArrayList<>());
        h.removeIf(x -> q.trim().equalsIgnoreCase((String) x.get("query")));
        h.add(0, m("query", q.trim(), "created_at", Store.fmt(st.now())));
        while (h.size() > 10) h.remove(h.size() - 1);
    }

    /** Checks VIP, profile, ad gate and screen limit, then gives a playable URL. */
    Map<String, Object> streamUrl(Req r, String type, int id, boolean gated) {
        JsonObject o = item(type, id);
        if (o == null) throw new ApiError(404, "Conteúdo não encontrado");
        Store.Account a = optAuth(r);
        boolean vipItem = Store.b(o, "is_vip", false), vip = st.isVip(a);
        if (vipItem && !vip)
            throw new ApiError(403, "Este conteúdo é exclusivo para assinantes VIP", m("code", "VIP_REQUIRED", "suggestion", "Assine um plano VIP para assistir."));
        if (!allowed(profile(r, a), o)) throw new ApiError(403, "Conteúdo não disponível para este perfil");
        if (gated) {
            boolean adPlan = !"none".equals(Store.s(st.effectivePlan(a), "ad_strategy"));
            if (adPlan && Store.b(o, "_requires_ad", true)) {
                Store.AdTok t = st.adStreamTokens.get(Optional.ofNullable(r.q("ad_stream_token")).orElse(""));
                boolean match = t != null && t.expires > st.now() && t.type.equals(type)
                        && (t.contentId == id || (type.equals("series") && item("series", t.contentId) == o));
                if (!match) throw new ApiError(403, "Assista o anúncio para liberar este conteúdo", m("code", "AD_REQUIRED",
                        "suggestion", "Assista ao anúncio até o final ou assine um plano VIP sem anúncios."));
            }
            if (a != null) slotCheck(a, session(r).deviceId, false);
        }
        Map<String, Object> features = m("chromecast", true, "channel_switch", type.equals("live"), "epg", type.equals("live"),
                "episodes", type.equals("series"), "quality_selector", vip, "pip", vip, "speed_control", !type.equals("live"), "external_player", vip);
        String sig = Base64.getUrlEncoder().withoutPadding().encodeToString(st.hmac(Store.GSON.toJson(features).getBytes(StandardCharsets.UTF_8)));
        return m("id", id, "type", type, "url", st.base + "media/" + type + "/" + id + ".wav", "extension", "wav", "player_type", "exoplayer",
                "is_vip", vipItem, "drm_type", null, "drm_license_url", null, "features", features, "features_signature", sig);
    }

    // ================================================================ ep_5 ads

    private Object ep5(String action, Req r) {
        switch (action) {
            case "request_token": {
                String type = typeOf(r.q("content_type"));
                int id = r.qi("content_id", -1);
                if (item(type, id) == null) throw new ApiError(404, "Conteúdo não encontrado");
                Store.Account a = optAuth(r);
                Store.AdTok t = new Store.AdTok();
                t.token = st.token(20); t.deviceId = r.deviceId(); t.accountId = a == null ? null : a.id; t.type = type; t.contentId = id;
                t.issued = st.now(); t.expires = st.now() + 10 * 60_000L; t.minWatch = st.adMinWatchSeconds;
                st.adTokens.put(t.token, t);
                return ok(m("token", t.token, "expires_at", Store.fmt(t.expires), "min_watch_seconds", t.minWatch, "content_type", type, "content_id", id));
            }
            case "watch_start": {
                Store.AdTok t = adToken(r);
                if (t.watchStart == 0) t.watchStart = st.now();
                return ok(m("started_at", Store.fmt(t.watchStart), "min_watch_seconds", t.minWatch));
            }
            case "validate": {
                Store.AdTok t = adToken(r);
                if (t.used) throw new ApiError(409, "Este anúncio já foi validado");
                if (!Boolean.TRUE.equals(r.bool("ad_completed"))) throw bad("Assista o anúncio até o final para continuar");
                long from = t.watchStart > 0 ? t.watchStart : t.issued;
                long watched = (st.now() - from) / 1000;
                if (watched < t.minWatch)
                    throw bad("Assista o anúncio por pelo menos " + t.minWatch + " segundos (" + watched + "s assistidos)").with("remaining_seconds", t.minWatch - watched);
                t.used = true;
                Store.AdTok s = new Store.AdTok();
                s.token = st.token(24); s.type = t.type; s.contentId = t.contentId; s.deviceId = t.deviceId; s.issued = st.now();
                s.expires = st.now() + 5 * 60_000L;
                st.adStreamTokens.put(s.token, s);
                return ok(m("stream_token", s.token, "stream_token_expires", Store.fmt(s.expires), "content_type", s.type, "content_id", s.contentId));
            }
            case "verify_stream": {
                Store.AdTok s = st.adStreamTokens.get(Optional.ofNullable(r.q("stream_token")).orElse(""));
                boolean valid = s != null && s.expires > st.now();
                return ok(m("valid", valid, "content_type", valid ? s.type : null, "content_id", valid ? s.contentId : null,
                        "expires_at", valid ? Store.fmt(s.expires) : null));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    private Store.AdTok adToken(Req r) {
        Store.AdTok t = st.adTokens.get(Optional.ofNullable(r.s("token")).orElse(""));
        if (t == null || t.expires < st.now()) throw bad("Token de anúncio inválido ou expirado");
        String dev = r.header("X-Device-Id");
        if (t.deviceId != null && dev != null && !t.deviceId.equals(dev)) throw new ApiError(403, "Token de anúncio de outro dispositivo");
        return t;
    }

    // ================================================================ ep_9 EPG, ep_11 featured, ep_20 Top 10

    private Object ep9(Req r) {
        Integer sid = r.qi("stream_id");
        JsonObject ch = sid == null ? null : st.find("channels", sid);
        if (ch == null) throw new ApiError(404, "Canal não encontrado");
        long now = st.nowSec();
        List<Map<String, Object>> progs;
        if ("schedule".equals(r.q("action"))) {
            long day = LocalDate.ofInstant(Instant.ofEpochMilli(st.now()), Store.ZONE).atStartOfDay(Store.ZONE).toEpochSecond();
            progs = st.programmes(ch, day, day + 86400);
        } else {
            progs = st.programmes(ch, now, now + 2 * 86400);
            progs = progs.subList(0, Math.min(progs.size(), Math.max(1, r.qi("limit", 10))));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : progs) out.add(m("id", p.get("id"), "epg_id", p.get("id"), "title", p.get("title"),
                "description", p.get("description"), "start", p.get("start"), "end", p.get("end"),
                "start_timestamp", p.get("start_timestamp"), "stop_timestamp", p.get("stop_timestamp"), "lang", "pt",
                "channel_id", Store.s(ch, "epg_channel_id")));
        return m("success", true, "stream_id", sid, "data", out);
    }

    private Object featured(Req r) {
        List<Object> movies = new ArrayList<>(), series = new ArrayList<>(), combined = new ArrayList<>();
        for (String type : new String[]{"movie", "series"}) {
            Map<Integer, String> cats = new HashMap<>();
            for (JsonElement e : Store.arr(st.cat, type.equals("movie") ? "vod_categories" : "series_categories"))
                cats.put(e.getAsJsonObject().get("id").getAsInt(), Store.s(e.getAsJsonObject(), "name"));
            for (JsonObject o : visible(listOf(type), r, null)) {
                if (!Store.b(o, "featured", false)) continue;
                int id = o.get("id").getAsInt(), cat = Store.i(o, "category_id", 0);
                Map<String, Object> it = m("type", type, "id", id, "name", Store.s(o, "name"), "poster", img("poster", type, id),
                        "cover", img("backdrop", type, id), "year", Store.s(o, "year"), "rating", o.has("rating") ? o.get("rating").getAsDouble() : 0,
                        "category_id", cat, "category_name", cats.getOrDefault(cat, ""));
                (type.equals("movie") ? movies : series).add(it);
                combined.add(it);
            }
        }
        return m("success", true, "use_custom", true, "movies", movies, "series", series, "combined", combined);
    }

    int score(String type, JsonObject o) { return Store.i(o, "_views", 0) + st.views.getOrDefault(type + ":" + o.get("id").getAsInt(), 0); }

    private Object ep20(String action, Req r) {
        if (action.equals("register")) {
            String type = typeOf(r.s("content_type"));
            Integer id = r.i("content_id");
            JsonObject o = id == null ? null : item(type, id);
            if (o == null) throw new ApiError(404, "Conteúdo não encontrado");
            String key = type + ":" + o.get("id").getAsInt();   // an episode counts for its series
            st.views.merge(key, 1, Integer::sum);
            return ok(m("views", st.views.get(key)));
        }
        if (!action.equals("movies") && !action.equals("series")) throw bad("Ação inválida: " + action);
        String type = action.equals("movies") ? "movie" : "series";
        List<JsonObject> items = visible(listOf(type), r, null);
        items.sort(Comparator.comparingInt((JsonObject o) -> -score(type, o)).thenComparingInt(o -> o.get("id").getAsInt()));
        List<Object> out = new ArrayList<>();
        for (JsonObject o : items.subList(0, Math.min(10, items.size())))
            out.add(m("ranking", out.size() + 1, "id", o.get("id").getAsInt(), "name", Store.s(o, "name"),
                    "poster", img("poster", type, o.get("id").getAsInt()), "views", score(type, o)));
        return m("success", true, "data", out, "source", "views");
    }

    // ================================================================ ep_21 demo panel

    private Object ep21(String action, Req r) {
        String user = r.header("X-Demo-Username"), pass = r.header("X-Demo-Password");
        Store.Account demo = null;
        for (Store.Account a : st.accounts.values())
            if (a.demo && a.username.equalsIgnoreCase(String.valueOf(user)) && Store.checkHash(pass, a.passHash)) demo = a;
        if (demo == null) throw new ApiError(401, "Credenciais de demonstração inválidas");
        if (demo.demoExpires < st.now()) throw new ApiError(403, "Seu período de demonstração terminou");
        String type = typeOf("vod".equals(r.q("type")) ? "movie" : r.q("type"));
        switch (action) {
            case "categories": case "list": case "info": return catalogue(type, action.equals("list")
                    ? (type.equals("live") ? "channels" : "movies") : action, r);
            case "stream": {
                Map<String, Object> u = streamUrl(r, type, r.qi("id", -1), false);
                return ok(u);
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    // ================================================================ ep_22 stream sessions

    void expireStale() {
        long limit = st.now() - 3L * st.heartbeatInterval * 1000;
        for (Store.StreamSess s : st.streams.values())
            if (!s.ended && s.lastHb < limit) { s.ended = true; s.endReason = "timeout"; s.endedAt = st.now(); }
    }

    List<Store.StreamSess> active(Store.Account a) {
        expireStale();
        List<Store.StreamSess> out = new ArrayList<>();
        for (Store.StreamSess s : st.streams.values()) if (s.accountId == a.id && !s.ended) out.add(s);
        out.sort(Comparator.comparingLong(s -> s.started));
        return out;
    }

    /**
     * Screen limit. Streams of other devices beyond max_streams-1 must give way to a new one; each can
     * be displaced once it has run kick_after seconds, otherwise the start is refused.
     * Returns the streams to terminate.
     */
    List<Store.StreamSess> slotCheck(Store.Account a, String deviceId, boolean forStart) {
        int max = Math.max(1, Store.i(st.effectivePlan(a), "max_streams", 1));
        List<Store.StreamSess> others = new ArrayList<>();
        for (Store.StreamSess s : active(a)) if (!s.deviceId.equals(deviceId)) others.add(s);
        int excess = others.size() - (max - 1);
        if (excess <= 0) return List.of();
        List<Store.StreamSess> victims = others.subList(0, excess);
        for (Store.StreamSess s : victims) {
            if (st.now() - s.started < st.kickAfterSeconds * 1000L) {
                List<Object> devs = new ArrayList<>();
                for (Store.StreamSess o : others) devs.add(m("device_id", o.deviceId, "device_name", o.deviceName, "content_name", o.contentName,
                        "content_type_label", label(o.type)));
                String msg = "Limite de telas atingido (" + others.size() + "/" + max + "). Aguarde um momento ou encerre a reprodução em outro dispositivo.";
                throw new ApiError(forStart ? 429 : 403, msg, m("active_devices", devs, "max_streams", max,
                        "retry_after", st.kickAfterSeconds - (st.now() - s.started) / 1000,
                        "suggestion", "Encerre a reprodução em outro dispositivo ou faça upgrade do seu plano."));
            }
        }
        return new ArrayList<>(victims);
    }

    static String label(String type) { return type.equals("live") ? "TV ao vivo" : type.equals("series") ? "Série" : "Filme"; }

    void terminate(Store.StreamSess s, String reason, String message) {
        s.ended = true; s.terminated = true; s.endReason = reason; s.endedAt = st.now();
        st.push(s.accountId, s.deviceId, m("type", "stream_terminated", "stream_token", s.token, "message", message, "reason", reason));
    }

    private Object ep22(String action, Req r) {
        switch (action) {
            case "start": {
                Store.Account a = auth(r);
                String dev = session(r).deviceId;
                String type = typeOf(r.s("content_type"));
                int id = Optional.ofNullable(r.i("content_id")).orElse(-1);
                JsonObject o = item(type, id);
                if (o == null) throw new ApiError(404, "Conteúdo não encontrado");
                List<Store.StreamSess> victims = slotCheck(a, dev, true);
                for (Store.StreamSess s : active(a))
                    if (s.deviceId.equals(dev)) { s.ended = true; s.endReason = "replaced"; s.endedAt = st.now(); }
                List<Object> kicked = new ArrayList<>();
                for (Store.StreamSess s : victims) {
                    terminate(s, "new_device", "Sua sessão foi encerrada pois você iniciou reprodução em outro dispositivo.");
                    kicked.add(m("device_id", s.deviceId, "device_name", s.deviceName, "content_name", s.contentName));
                }
                Store.StreamSess s = new Store.StreamSess();
                s.token = st.token(24); s.accountId = a.id; s.deviceId = dev; s.type = type; s.contentId = id;
                Store.Device d = device(a, dev);
                s.deviceName = d == null ? "Dispositivo" : d.name;
                s.contentName = Store.s(o, "name");
                s.started = st.now(); s.lastHb = st.now();
                st.streams.put(s.token, s);
                return ok(m("stream_token", s.token, "message", kicked.isEmpty() ? "Reprodução iniciada" : "Reprodução encerrada em outro dispositivo",
                        "heartbeat_interval", st.heartbeatInterval, "terminated_streams", kicked.size(), "terminated_devices", kicked));
            }
            case "heartbeat": {
                Store.StreamSess s = stream(Optional.ofNullable(r.s("stream_token")).orElse(r.q("stream_token")));
                expireStale();
                if (s.ended) return new Reply(410, m("success", false, "terminated", true, "error", "Sessão de reprodução encerrada",
                        "message", s.terminated ? "Sua sessão foi encerrada pois você iniciou reprodução em outro dispositivo."
                                : "Sua sessão de reprodução expirou.", "reason", s.endReason));
                s.lastHb = st.now();
                return m("success", true, "terminated", false, "data", m("active", true, "next_heartbeat", st.heartbeatInterval));
            }
            case "stop": {
                Store.StreamSess s = stream(r.s("stream_token"));
                if (!s.ended) { s.ended = true; s.endReason = "stopped"; s.endedAt = st.now(); }
                return m("success", true, "data", m("stopped", true));
            }
            case "status": {
                Store.StreamSess s = stream(r.q("stream_token"));
                expireStale();
                return m("success", true, "data", m("is_active", !s.ended, "was_terminated", s.terminated, "terminated_at",
                        s.terminated ? Store.fmt(s.endedAt) : null, "last_heartbeat", Store.fmt(s.lastHb),
                        "message", s.terminated ? "Encerrada por reprodução em outro dispositivo" : s.ended ? "Sessão encerrada" : "Sessão ativa"));
            }
            case "list": {
                Store.Account a = auth(r);
                List<Object> list = new ArrayList<>();
                List<Store.StreamSess> act = active(a);
                for (Store.StreamSess s : act) list.add(m("stream_token", s.token, "device_id", s.deviceId, "device_name", s.deviceName,
                        "content_type", s.type, "content_id", s.contentId, "content_name", s.contentName,
                        "started_at", Store.fmt(s.started), "last_heartbeat", Store.fmt(s.lastHb)));
                int max = Store.i(st.effectivePlan(a), "max_streams", 1);
                return m("success", true, "data", m("streams", list, "active_count", act.size(), "max_streams", max, "can_start_new", act.size() < max));
            }
            case "terminate_remote": {
                Store.Account a = auth(r);
                Store.StreamSess s = stream(r.s("target_stream_token"));
                if (s.accountId != a.id) throw new ApiError(403, "Esta reprodução pertence a outra conta");
                if (!s.ended) terminate(s, "remote", "Sua reprodução foi encerrada por outro dispositivo da conta.");
                return m("success", true, "data", m("terminated", true));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    Store.StreamSess stream(String token) {
        Store.StreamSess s = token == null ? null : st.streams.get(token);
        if (s == null) throw new ApiError(404, "Sessão de reprodução não encontrada");
        return s;
    }
}
