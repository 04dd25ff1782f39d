// Stand-in replacement of the app's backend for local runs and tests: services around the catalogue.
// ep_15 support tickets, ep_16 content reports, ep_23 TV guide and reminders, ep_24 sports,
// notification click tracking, and the timed work (reminder and sports pushes).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.util.*;

final class ServiceApi extends Api {
    private final ContentApi content;

    ServiceApi(Store st, ContentApi content) { super(st); this.content = content; }

    Object handle(int ep, String action, Req r) {
        switch (ep) {
            case 15: return ep15(action, r);
            case 16: return ep16(action, r);
            case 23: return ep23(action, r);
            case 24: return ep24(action, r);
            default: throw new ApiError(404, "Endpoint desconhecido");
        }
    }

    Object notificationClick(Req r) {
        String type = r.required("type");
        st.clicks.add(m("type", type, "device_id", r.s("device_id") != null ? r.s("device_id") : r.deviceId(), "user_id", r.i("user_id"),
                "unique_id", r.s("unique_id"), "notification_uuid", r.s("notification_uuid"), "clicked_at", Store.fmt(st.now())));
        return m("success", true, "data", m("recorded", true));
    }

    // ================================================================ ep_15 support

    private static final Map<String, String[]> STATUS = Map.of(
            "open", new String[]{"Aberto", "#2196F3"}, "answered", new String[]{"Respondido", "#4CAF50"},
            "closed", new String[]{"Fechado", "#9E9E9E"});

    String categoryLabel(String id) {
        for (JsonElement e : Store.arr(st.cat, "support_categories"))
            if (id.equals(Store.s(e.getAsJsonObject(), "id"))) return Store.s(e.getAsJsonObject(), "name");
        return null;
    }

    Map<String, Object> ticketJson(Store.Ticket t, boolean row) {
        String[] s = STATUS.get(t.status);
        Map<String, Object> j = m("id", t.id, "protocol", t.protocol, "category", t.category, "category_label", categoryLabel(t.category),
                "subject", t.subject, "status", t.status, "status_label", s[0], "status_color", s[1], "priority", t.priority,
                "can_reply", !t.status.equals("closed"), "can_rate", t.status.equals("closed") && t.rating == null,
                "user_rating", t.rating, "created_at", Store.fmt(t.created), "updated_at", Store.fmt(t.updated), "closed_at", Store.fmt(t.closedAt));
        if (row) {
            Store.Msg last = t.msgs.get(t.msgs.size() - 1);
            j.put("last_message", last.text); j.put("last_message_at", Store.fmt(last.created));
            j.put("messages_count", t.msgs.size()); j.put("unread_count", unread(t));
        }
        return j;
    }
    static int unread(Store.Ticket t) {
        int n = 0;
        for (Store.Msg m : t.msgs) if (!m.sender.equals("user") && !m.read) n++;
        return n;
    }
    Store.Msg addMsg(Store.Ticket t, String sender, String name, String text, String attachment) {
        Store.Msg m = new Store.Msg();
        m.id = st.nextId(); m.sender = sender; m.senderName = name; m.text = text; m.attachmentUrl = attachment; m.created = st.now();
        t.msgs.add(m);
        t.updated = st.now();
        return m;
    }
    Store.Ticket ownTicket(Store.Account a, Integer id) {
        Store.Ticket t = id == null ? null : st.tickets.get(id);
        if (t == null || t.accountId != a.id) throw new ApiError(404, "Ticket não encontrado");
        return t;
    }

    private Object ep15(String action, Req r) {
        if (action.equals("categories")) {
            List<Object> cats = new ArrayList<>();
            for (JsonElement e : Store.arr(st.cat, "support_categories")) cats.add(Store.pub(e.getAsJsonObject()));
            return ok(m("categories", cats, "warning_message", Store.s(st.cat, "support_warning")));
        }
        Store.Account a = auth(r);
        switch (action) {
            case "list": {
                List<Store.Ticket> mine = new ArrayList<>();
                int unread = 0;
                for (Store.Ticket t : st.tickets.values()) if (t.accountId == a.id) { mine.add(t); unread += unread(t); }
                mine.sort(Comparator.comparingLong((Store.Ticket t) -> -t.updated).thenComparingInt(t -> -t.id));
                int off = Math.max(0, r.qi("offset", 0)), lim = Math.max(1, Math.min(100, r.qi("limit", 20)));
                List<Object> rows = new ArrayList<>();
                for (Store.Ticket t : mine.subList(Math.min(off, mine.size()), Math.min(off + lim, mine.size()))) rows.add(ticketJson(t, true));
                return ok(m("tickets", rows, "unread_total", unread, "total", mine.size()));
            }
            case "unread_count": {
                int n = 0;
                for (Store.Ticket t : st.tickets.values()) if (t.accountId == a.id) n += unread(t);
                return ok(m("unread_count", n));
            }
            case "view": {
                Store.Ticket t = ownTicket(a, r.qi("id"));
                List<Object> msgs = new ArrayList<>();
                for (Store.Msg x : t.msgs) {
                    msgs.add(m("id", x.id, "sender_type", x.sender, "sender_name", x.senderName, "message", x.text,
                            "attachment_url", x.attachmentUrl, "is_read", x.read || x.sender.equals("user"), "created_at", Store.fmt(x.created)));
                    if (!x.sender.equals("user")) x.read = true;
                }
                return ok(m("ticket", ticketJson(t, false), "messages", msgs));
            }
            case "create": {
                String cat = r.required("category"), subject = r.required("subject"), msg = r.required("message");
                if (categoryLabel(cat) == null) throw bad("Categoria inválida");
                if (subject.length() < 3 || subject.length() > 120) throw bad("O assunto deve ter entre 3 e 120 caracteres");
                if (msg.length() < 5) throw bad("Descreva o problema com pelo menos 5 caracteres");
                String att = r.parts.containsKey("attachment") ? storeUpload(r, "attachment") : null;
                Store.Ticket t = new Store.Ticket();
                t.id = st.nextId(); t.accountId = a.id; t.category = cat; t.subject = subject; t.created = st.now();
                t.protocol = String.format("SUP-%s-%06d", Store.FMT.format(Instant.ofEpochMilli(st.now())).substring(0, 10).replace("-", ""), t.id);
                t.priority = cat.equals("payment") || cat.equals("account") ? "high" : "normal";
                addMsg(t, "user", a.username, msg, att);
                addMsg(t, "system", "Suporte", "Recebemos seu chamado " + t.protocol + " (" + categoryLabel(cat) + "). "
                        + "Prioridade " + (t.priority.equals("high") ? "alta" : "normal") + ": responderemos em até "
                        + (t.priority.equals("high") ? "12" : "24") + " horas.", null);
                st.tickets.put(t.id, t);
                return ok(m("ticket_id", t.id, "protocol", t.protocol, "message", "Ticket criado com sucesso"));
            }
            case "reply": {
                Store.Ticket t = ownTicket(a, r.i("ticket_id"));
                if (t.status.equals("closed")) throw bad("Este ticket está fechado");
                String att = r.parts.containsKey("attachment") ? storeUpload(r, "attachment") : null;
                Store.Msg msg = addMsg(t, "user", a.username, r.required("message"), att);
                t.status = "open";
                return ok(m("message_id", msg.id, "message", "Mensagem enviada"));
            }
            case "rate": {
                Store.Ticket t = ownTicket(a, r.i("ticket_id"));
                Integer rating = r.i("rating");
                if (rating == null || rating < 1 || rating > 5) throw bad("A avaliação deve ser de 1 a 5");
                if (!t.status.equals("closed")) throw bad("Só é possível avaliar tickets fechados");
                if (t.rating != null) throw new ApiError(409, "Este ticket já foi avaliado");
                t.rating = rating;
                return ok(m("message", "Obrigado pela avaliação!"));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    /** Test hook: an agent answers (and optionally closes) a ticket. */
    int agentReply(int ticketId, String message, boolean close) {
        Store.Ticket t = st.tickets.get(ticketId);
        if (t == null) throw new ApiError(404, "Ticket não encontrado");
        Store.Msg m = addMsg(t, "agent", "Atendente", message, null);
        t.status = close ? "closed" : "answered";
        if (close) t.closedAt = st.now();
        return m.id;
    }

    // ================================================================ ep_16 reports

    private Object ep16(String action, Req r) {
        if (action.equals("report_types")) {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : Store.arr(st.cat, "report_types")) out.add(Store.pub(e.getAsJsonObject()));
            return ok(out);
        }
        Store.Account a = auth(r);
        switch (action) {
            case "create": {
                String type = r.required("content_type"), rt = r.required("report_type"), name = r.required("content_name");
                Integer id = r.i("content_id");
                if (id == null) throw bad("Campo obrigatório: content_id");
                boolean known = false;
                for (JsonElement e : Store.arr(st.cat, "report_types")) known |= rt.equals(Store.s(e.getAsJsonObject(), "id"));
                if (!known) throw bad("Tipo de problema inválido");
                if (find(a, type, id, rt) != null) throw new ApiError(409, "Você já reportou este problema. Estamos verificando.");
                Map<String, Object> rep = m("id", st.nextId(), "content_type", type, "content_id", id, "content_name", name,
                        "series_name", r.s("series_name"), "season_number", r.i("season_number"), "episode_number", r.i("episode_number"),
                        "report_type", rt, "description", r.s("description"), "status", "pending", "created_at", Store.fmt(st.now()),
                        "resolved_at", null, "_account", a.id);
                st.reports.add(rep);
                return ok(m("report_id", rep.get("id")));
            }
            case "check": {
                Map<String, Object> rep = find(a, r.q("content_type"), r.qi("content_id"), null);
                return ok(m("already_reported", rep != null, "report", rep == null ? null : clean(rep)));
            }
            case "my_reports": {
                List<Object> mine = new ArrayList<>();
                for (int k = st.reports.size() - 1; k >= 0; k--)
                    if (Objects.equals(st.reports.get(k).get("_account"), a.id)) mine.add(clean(st.reports.get(k)));
                int page = Math.max(1, r.qi("page", 1)), lim = Math.max(1, Math.min(100, r.qi("limit", 20)));
                int from = Math.min((page - 1) * lim, mine.size());
                return ok(m("reports", mine.subList(from, Math.min(from + lim, mine.size())), "pagination", m("current_page", page,
                        "per_page", lim, "total", mine.size(), "total_pages", (mine.size() + lim - 1) / lim)));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }
    Map<String, Object> find(Store.Account a, String type, Integer id, String reportType) {
        for (Map<String, Object> rep : st.reports)
            if (Objects.equals(rep.get("_account"), a.id) && Objects.equals(rep.get("content_type"), type) && Objects.equals(rep.get("content_id"), id)
                    && "pending".equals(rep.get("status")) && (reportType == null || reportType.equals(rep.get("report_type")))) return rep;
        return null;
    }
    static Map<String, Object> clean(Map<String, Object> rep) {
        Map<String, Object> c = new LinkedHashMap<>(rep);
        c.remove("_account");
        return c;
    }

    // ================================================================ ep_23 TV guide and reminders

    Map<String, Object> program(Map<String, Object> p, Set<String> reminded) {
        long now = st.nowSec(), s = (Long) p.get("start_timestamp"), e = (Long) p.get("stop_timestamp");
        boolean live = s <= now && now < e;
        Map<String, Object> j = new LinkedHashMap<>(p);
        j.remove("channel_id");
        j.put("is_live", live); j.put("is_future", s > now);
        j.put("progress", live ? Math.round(1000.0 * (now - s) / (e - s)) / 10.0 : s > now ? 0 : 100);
        j.put("has_reminder", reminded.contains((String) p.get("id")));
        return j;
    }

    private Object ep23(String action, Req r) {
        Store.Account a = optAuth(r);
        Set<String> reminded = new HashSet<>();
        if (a != null) for (Store.Reminder x : st.reminders.values()) if (x.accountId == a.id) reminded.add(x.programId);
        long now = st.nowSec();
        switch (action) {
            case "guide": {
                List<Object> cats = new ArrayList<>(), data = new ArrayList<>();
                for (JsonElement e : Store.arr(st.cat, "live_categories"))
                    cats.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "name", Store.s(e.getAsJsonObject(), "name")));
                int lim = Math.max(1, Math.min(50, r.qi("limit", 10)));
                for (JsonObject ch : content.visible("channels", r, r.qi("category_id"))) {
                    List<Object> progs = new ArrayList<>();
                    for (Map<String, Object> p : st.programmes(ch, now, now + 86400)) if (progs.size() < lim) progs.add(program(p, reminded));
                    Map<String, Object> cj = content.channelJson(ch);
                    data.add(m("channel_id", cj.get("id"), "channel_name", cj.get("name"), "channel_icon", cj.get("icon"),
                            "category_id", cj.get("category_id"), "programs", progs));
                }
                return m("success", true, "current_time", now, "categories", cats, "data", data);
            }
            case "channel": case "schedule": {
                JsonObject ch = st.find("channels", r.qi("id", -1));
                if (ch == null) throw new ApiError(404, "Canal não encontrado");
                long day = LocalDate.ofInstant(Instant.ofEpochMilli(st.now()), Store.ZONE).atStartOfDay(Store.ZONE).toEpochSecond();
                List<Object> progs = new ArrayList<>();
                int lim = action.equals("channel") ? Math.max(1, r.qi("limit", 20)) : Integer.MAX_VALUE;
                for (Map<String, Object> p : action.equals("channel") ? st.programmes(ch, now, now + 2 * 86400) : st.programmes(ch, day, day + 86400))
                    if (progs.size() < lim) progs.add(program(p, reminded));
                return m("success", true, "channel_id", ch.get("id").getAsInt(), "current_time", now, "data", progs);
            }
            case "reminder": {
                a = auth(r);
                String pid = r.required("program_id"), act = Optional.ofNullable(r.s("action")).orElse("add");
                if (act.equals("remove")) {
                    Store.Reminder found = null;
                    for (Store.Reminder x : st.reminders.values()) if (x.accountId == a.id && x.programId.equals(pid)) found = x;
                    if (found == null) throw new ApiError(404, "Lembrete não encontrado");
                    st.reminders.remove(found.id);
                    return m("success", true, "message", "Lembrete removido!", "reminder_id", found.id);
                }
                JsonObject ch = st.find("channels", Optional.ofNullable(r.i("channel_id")).orElse(-1));
                Map<String, Object> p = ch == null ? null : st.programme(ch, pid);
                if (p == null) throw new ApiError(404, "Programa não encontrado");
                if ((Long) p.get("start_timestamp") <= now) throw bad("Este programa já começou");
                for (Store.Reminder x : st.reminders.values())
                    if (x.accountId == a.id && x.programId.equals(pid)) return m("success", true, "message", "Lembrete já existe", "reminder_id", x.id);
                Store.Reminder rm = new Store.Reminder();
                rm.id = st.nextId(); rm.accountId = a.id; rm.channelId = ch.get("id").getAsInt(); rm.channelName = Store.s(ch, "name");
                rm.programId = pid; rm.title = (String) p.get("title"); rm.startSec = (Long) p.get("start_timestamp"); rm.created = st.now();
                st.reminders.put(rm.id, rm);
                tick();
                return m("success", true, "message", "Lembrete criado! Avisaremos " + st.reminderLeadSeconds / 60 + " minutos antes.", "reminder_id", rm.id);
            }
            case "reminders": {
                a = auth(r);
                List<Store.Reminder> mine = new ArrayList<>();
                for (Store.Reminder x : st.reminders.values()) if (x.accountId == a.id) mine.add(x);
                mine.sort(Comparator.comparingLong(x -> x.startSec));
                List<Object> out = new ArrayList<>();
                for (Store.Reminder x : mine) out.add(m("id", x.id, "channel_id", x.channelId, "channel_name", x.channelName, "program_id", x.programId,
                        "program_title", x.title, "program_start", Store.fmt(x.startSec * 1000),
                        "reminder_time", Store.fmt((x.startSec - st.reminderLeadSeconds) * 1000), "notified", x.notified));
                return m("success", true, "data", out);
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    // ================================================================ ep_24 sports

    /** The live view of a match: status, minute and score follow from the clock. */
    Map<String, Object> match(JsonObject o) {
        int fx = o.get("fixture_id").getAsInt();
        long kickoff = st.startedAt + Store.i(o, "kickoff_offset_min", 0) * 60_000L;
        long e = Math.floorDiv(st.now() - kickoff, 60_000L);
        String status; Integer minute;
        if (e < 0) { status = "NS"; minute = null; }
        else if (e < 45) { status = "1H"; minute = (int) e + 1; }
        else if (e < 60) { status = "HT"; minute = 45; }
        else if (e < 105) { status = "2H"; minute = (int) e - 14; }
        else { status = "FT"; minute = 90; }
        List<JsonObject> goals = goals(o);
        int home = 0, away = 0;
        for (JsonObject g : goals) if (minute != null && Store.i(g, "minute", 0) <= minute) { if ("home".equals(Store.s(g, "team"))) home++; else away++; }
        boolean started = !status.equals("NS");
        return m("id", String.valueOf(fx), "fixture_id", fx, "status", status,
                "minute", status.equals("1H") || status.equals("2H") ? minute + "'" : status.equals("HT") ? "Intervalo" : null,
                "league", Store.s(o, "league"), "country", Store.s(o, "country"), "home_team", Store.s(o, "home_team"), "away_team", Store.s(o, "away_team"),
                "home_score", started ? home : null, "away_score", started ? away : null,
                "home_logo", st.base + "img/logo-team-" + Store.i(o, "home_id", fx * 2) + ".png",
                "away_logo", st.base + "img/logo-team-" + Store.i(o, "away_id", fx * 2 + 1) + ".png",
                "start_time", Store.fmt(kickoff), "_minute", minute == null ? 0 : minute);
    }
    List<JsonObject> goals(JsonObject o) {
        List<JsonObject> g = new ArrayList<>();
        for (JsonElement e : Store.arr(o, "goals")) g.add(e.getAsJsonObject());
        @SuppressWarnings("unchecked")
        List<JsonObject> extra = (List<JsonObject>) st.matchState.computeIfAbsent(o.get("fixture_id").getAsInt(), k -> new HashMap<>())
                .computeIfAbsent("extra_goals", k -> new ArrayList<JsonObject>());
        g.addAll(extra);
        return g;
    }
    JsonObject matchById(String matchId, Integer fixtureId) {
        for (JsonElement e : Store.arr(st.cat, "matches")) {
            int fx = e.getAsJsonObject().get("fixture_id").getAsInt();
            if (String.valueOf(fx).equals(matchId) || (fixtureId != null && fx == fixtureId)) return e.getAsJsonObject();
        }
        return null;
    }
    static Map<String, Object> pubMatch(Map<String, Object> m) { Map<String, Object> c = new LinkedHashMap<>(m); c.remove("_minute"); return c; }

    private Object ep24(String action, Req r) {
        switch (action) {
            case "status": return m("success", true, "enabled", Store.b(st.config.getAsJsonObject("features"), "sports_enabled", false));
            case "matches": {
                List<Object> live = new ArrayList<>(), upcoming = new ArrayList<>(), finished = new ArrayList<>();
                String date = r.q("date");
                for (JsonElement e : Store.arr(st.cat, "matches")) {
                    Map<String, Object> mt = match(e.getAsJsonObject());
                    if (date != null && !date.isBlank() && !String.valueOf(mt.get("start_time")).startsWith(date.trim())) continue;
                    String s = (String) mt.get("status");
                    (s.equals("NS") ? upcoming : s.equals("FT") ? finished : live).add(pubMatch(mt));
                }
                return m("success", true, "data", m("live", live, "upcoming", upcoming, "finished", finished), "cached", false);
            }
            case "events": {
                JsonObject o = matchById(null, r.qi("fixture_id"));
                if (o == null) throw new ApiError(404, "Partida não encontrada");
                int minute = (Integer) match(o).get("_minute");
                List<Object> ev = new ArrayList<>();
                List<JsonObject> gs = goals(o);
                gs.sort(Comparator.comparingInt(g -> Store.i(g, "minute", 0)));
                for (JsonObject g : gs) {
                    if (Store.i(g, "minute", 0) > minute) continue;
                    boolean home = "home".equals(Store.s(g, "team"));
                    int tid = home ? Store.i(o, "home_id", 0) : Store.i(o, "away_id", 0);
                    ev.add(m("time", m("elapsed", Store.i(g, "minute", 0), "extra", null),
                            "team", m("id", tid, "name", Store.s(o, home ? "home_team" : "away_team"), "logo", st.base + "img/logo-team-" + tid + ".png"),
                            "player", m("id", Math.abs(String.valueOf(Store.s(g, "player")).hashCode() % 100000), "name", Store.s(g, "player"), "number", null, "pos", null),
                            "assist", null, "type", "Goal", "detail", "Normal Goal", "comments", null));
                }
                return m("success", true, "data", ev);
            }
            case "lineups": case "statistics": case "standings": return m("success", true, "data", List.of());
            default: break;
        }
        Store.Account a = auth(r);
        String dev = Optional.ofNullable(r.s("device_id")).orElse(Optional.ofNullable(r.q("device_id")).orElse(session(r).deviceId));
        switch (action) {
            case "follow": {
                JsonObject o = matchById(r.s("match_id"), r.i("fixture_id"));
                if (o == null) throw new ApiError(404, "Partida não encontrada");
                String mid = String.valueOf(o.get("fixture_id").getAsInt());
                for (Store.Follow f : st.follows) if (f.matchId.equals(mid) && Objects.equals(f.accountId, a.id))
                    return ok(m("match_id", mid, "following", true, "message", "Você já segue esta partida"));
                Store.Follow f = new Store.Follow();
                f.accountId = a.id; f.deviceId = dev; f.matchId = mid; f.fixtureId = o.get("fixture_id").getAsInt();
                f.fcmToken = r.s("fcm_token") != null && !r.s("fcm_token").isBlank() ? r.s("fcm_token") : st.fcmTokens.get(dev);
                f.goal = !Boolean.FALSE.equals(r.bool("alert_goal")); f.start = !Boolean.FALSE.equals(r.bool("alert_start"));
                f.end = !Boolean.FALSE.equals(r.bool("alert_end"));
                st.follows.add(f);
                tick();
                return ok(m("match_id", mid, "following", true, "message", "Você receberá alertas desta partida"));
            }
            case "unfollow": {
                String mid = r.required("match_id");
                boolean removed = st.follows.removeIf(f -> f.matchId.equals(mid) && Objects.equals(f.accountId, a.id));
                if (!removed) throw new ApiError(404, "Você não segue esta partida");
                return ok(m("match_id", mid, "following", false));
            }
            case "my_follows": {
                List<String> ids = new ArrayList<>();
                for (Store.Follow f : st.follows) if (Objects.equals(f.accountId, a.id) && !ids.contains(f.matchId)) ids.add(f.matchId);
                return m("success", true, "data", ids);
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    /** Test hook: a goal in a match that is being played. */
    boolean goal(int fixtureId, String side, String player) {
        JsonObject o = matchById(null, fixtureId);
        if (o == null) return false;
        Map<String, Object> mt = match(o);
        if (!"1H".equals(mt.get("status")) && !"2H".equals(mt.get("status"))) return false;
        JsonObject g = new JsonObject();
        g.addProperty("minute", (Integer) mt.get("_minute"));
        g.addProperty("team", "away".equalsIgnoreCase(side) ? "away" : "home");
        g.addProperty("player", player == null ? "Jogador" : player);
        goals(o);
        @SuppressWarnings("unchecked")
        List<JsonObject> extra = (List<JsonObject>) st.matchState.get(fixtureId).get("extra_goals");
        extra.add(g);
        tick();
        return true;
    }

    // ================================================================ timed work

    /** Sends due reminder pushes and sports pushes for followed matches. Runs every second. */
    void tick() {
        long now = st.nowSec();
        for (Store.Reminder x : st.reminders.values()) {
            if (x.notified || now < x.startSec - st.reminderLeadSeconds || now > x.startSec + 3600) continue;
            x.notified = true;
            Store.Account a = st.accounts.get(x.accountId);
            if (a != null) st.pushAccount(a, m("type", "epg_reminder", "channel_id", String.valueOf(x.channelId), "channel_name", x.channelName,
                    "program_title", x.title, "program_id", x.programId, "start_timestamp", String.valueOf(x.startSec)));
        }
        for (JsonElement e : Store.arr(st.cat, "matches")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> mt = match(o);
            Map<String, Object> state = st.matchState.computeIfAbsent(o.get("fixture_id").getAsInt(), k -> new HashMap<>());
            String status = (String) mt.get("status");
            int h = mt.get("home_score") == null ? 0 : (Integer) mt.get("home_score"), w = mt.get("away_score") == null ? 0 : (Integer) mt.get("away_score");
            String prev = (String) state.get("status");
            int ph = (Integer) state.getOrDefault("home", 0), pw = (Integer) state.getOrDefault("away", 0);
            state.put("status", status); state.put("home", h); state.put("away", w);
            if (prev == null) continue;
            String score = o.get("home_team").getAsString() + " " + h + " x " + w + " " + o.get("away_team").getAsString();
            String mid = String.valueOf(o.get("fixture_id").getAsInt());
            if (prev.equals("NS") && !status.equals("NS")) notifyFollowers(mid, "start", "⚽ Começou!", score);
            if (h + w > ph + pw) notifyFollowers(mid, "goal", "⚽ GOL!", score);
            if (!prev.equals("FT") && status.equals("FT")) notifyFollowers(mid, "end", "🏁 Fim de jogo", score);
        }
    }

    private void notifyFollowers(String matchId, String kind, String title, String message) {
        for (Store.Follow f : st.follows) {
            if (!f.matchId.equals(matchId)) continue;
            if ((kind.equals("start") && !f.start) || (kind.equals("goal") && !f.goal) || (kind.equals("end") && !f.end)) continue;
            st.pushTo(f.accountId, f.deviceId, f.fcmToken, m("type", "sports_update", "title", title, "message", message, "match_id", matchId));
        }
    }
}
