// Stand-in replacement of the app's backend for local runs and tests: accounts and money.
// ep_1 auth/account/devices, ep_2 subscription, ep_3 PIX payments, ep_4 coupons, ep_12 plans,
// ep_14 profiles, ep_17 TV pairing, ep_18 password reset, ep_19 push tokens.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.*;
import java.util.regex.Pattern;

/**
 * Each request enters through handle with an endpoint number and an action string; the endpoint
 * methods read and change the shared Store st in place, so what one request writes is what the
 * next one sees. Failures leave as thrown ApiError with an HTTP status, or through bad(...).
 */
final class AccountApi extends Api {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /**
     * 3 to 30 characters from letters, digits, '_', '.' and '-': "jo" and "ana maria" fail,
     * "ana.maria_1" passes. It has no '@' while EMAIL needs one, so a name that passed this never
     * equals an e-mail that passed EMAIL.
     */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9_.-]{3,30}$");

    AccountApi(Store st) { super(st); }

    /**
     * Endpoint 12 is answered inline without a login; any unlisted number gives 404. Whether an
     * action needs a login is decided inside each endpoint method.
     */
    Object handle(int ep, String action, Req r) {
        switch (ep) {
            case 1: return ep1(action, r);
            case 2: return ep2(action, r);
            case 3: return ep3(action, r);
            case 4: return ep4(action, r);
            case 12: return m("success", true, "data", m("plans", paidPlans()));
            case 14: return ep14(action, r);
            case 17: return ep17(action, r);
            case 18: return ep18(action, r);
            case 19: return ep19(r);
            default: throw new ApiError(404, "Endpoint desconhecido");
        }
    }

    /**
     * The trimmed id is matched against both e-mail and username, ignoring case, so login and
     * password reset accept either; if several match, the first in the map's iteration order wins.
     * A null id gives null.
     */
    Store.Account findAccount(String id) {
        if (id == null) return null;
        for (Store.Account a : st.accounts.values())
            if (a.email.equalsIgnoreCase(id.trim()) || a.username.equalsIgnoreCase(id.trim())) return a;
        return null;
    }

    // ================================================================ ep_1

    private Object ep1(String action, Req r) {
        // These actions run without a login and return before auth(r) below; the two reset actions
        // share resetRequest, resetByToken and setNewPassword with ep_18, so both endpoints behave
        // alike.
        switch (action) {
            case "login": return login(r);
            case "register": return register(r);
            case "forgot-password":
                // resetRequest returns quietly for an unknown e-mail, so this reply is the same
                // whether or not the account exists.
                resetRequest(r.required("email"));
                return m("success", true, "message", "Se o e-mail estiver cadastrado, você receberá um código de 6 dígitos.");
            case "reset-password": {
                // Here the token alone is enough (email null), and the new password is read from
                // "password" first, then "new_password".
                Store.ResetReq rr = resetByToken(r.required("token"), null);
                setNewPassword(rr, r.s("password") != null ? r.s("password") : r.s("new_password"));
                return m("success", true, "message", "Senha redefinida com sucesso");
            }
            default: break;
        }
        // Every action from here on needs the account from auth(r) and the caller's session from
        // session(r); the session's deviceId marks which device is the current one.
        Store.Account a = auth(r);
        Store.Session s = session(r);
        switch (action) {
            case "profile": return m("success", true, "data", m("user", userJson(a)));
            case "logout": {
                endSession(a, s);
                return m("success", true, "message", "Logout realizado com sucesso");
            }
            case "change-password": {
                // The current password must match, and the new one must pass checkPassword and
                // differ from it. All other sessions of the account are then dropped but the
                // caller's token is kept, so only this device stays logged in.
                String cur = r.s("current_password"), nw = r.s("new_password");
                if (cur == null || !Store.checkHash(cur, a.passHash)) throw bad("Senha atual incorreta");
                checkPassword(nw);
                if (Store.checkHash(nw, a.passHash)) throw bad("A nova senha deve ser diferente da atual");
                a.passHash = st.hash(nw);
                st.sessions.values().removeIf(x -> x.accountId == a.id && !x.token.equals(s.token));
                return m("success", true, "message", "Senha alterada com sucesso");
            }
            case "update-profile": {
                // The other != a test lets an account change the case of its own name, e.g. "ana"
                // to "Ana", while a name held by another account gives 409.
                String name = r.required("username");
                if (!USERNAME.matcher(name).matches()) throw bad("Nome de usuário inválido (3 a 30 letras, números, . _ -)");
                Store.Account other = findAccount(name);
                if (other != null && other != a) throw new ApiError(409, "Este nome de usuário já está em uso");
                a.username = name;
                return m("success", true, "message", "Perfil atualizado", "data", m("user", userJson(a)));
            }
            case "delete-account": {
                // Devices and profiles live inside the account and go with it; the lines below
                // drop every stored record keyed by its id.
                st.accounts.remove(a.id);
                st.sessions.values().removeIf(x -> x.accountId == a.id);
                st.streams.values().removeIf(x -> x.accountId == a.id);
                st.reminders.values().removeIf(x -> x.accountId == a.id);
                st.tickets.values().removeIf(x -> x.accountId == a.id);
                // Follow records may carry a null accountId, and comparing a null Integer with the
                // int id would unbox it and throw NullPointerException, so null is tested first.
                st.follows.removeIf(x -> x.accountId != null && x.accountId == a.id);
                return m("success", true, "message", "Conta excluída");
            }
            case "devices": {
                List<Object> list = new ArrayList<>();
                // Lists phone devices only (TVs are listed by ep_17). is_active needs the device
                // both logged in and online, so after "offline" a device shows logged_in true and
                // is_active false.
                for (Store.Device d : a.devices) if (!d.tv) list.add(m("id", d.id, "device_id", d.deviceId, "device_name", d.name,
                        "device_model", d.model, "android_version", d.androidVersion, "app_version", d.appVersion,
                        "last_access", Store.fmt(d.lastAccess), "is_active", d.loggedIn && d.online, "logged_in", d.loggedIn,
                        "is_current", d.deviceId.equals(s.deviceId), "created_at", Store.fmt(d.createdAt)));
                return m("success", true, "data", m("devices", list, "current_device_id", s.deviceId,
                        "max_devices", Store.i(st.effectivePlan(a), "max_devices", 1)));
            }
            case "remove-device": {
                // Only phone devices are searched, and a missing device_id matches nothing. The
                // caller's own device is refused because removing it would cut off this very
                // session.
                Integer id = r.i("device_id");
                Store.Device d = null;
                for (Store.Device x : a.devices) if (!x.tv && id != null && x.id == id) d = x;
                if (d == null) throw new ApiError(404, "Dispositivo não encontrado");
                if (d.deviceId.equals(s.deviceId)) throw bad("Não é possível remover o dispositivo atual. Use a opção Sair.");
                removeDevice(a, d);
                return m("success", true, "message", "Dispositivo removido com sucesso", "data", m("removed_id", d.id));
            }
            case "upload-avatar": {
                a.avatarUrl = storeUpload(r, "avatar");
                return ok(m("avatar_url", a.avatarUrl));
            }
            case "offline": {
                // Only the online flag and last access change; the device stays logged in and its
                // sessions are not touched.
                Store.Device d = device(a, s.deviceId);
                if (d != null) { d.online = false; d.lastAccess = st.now(); }
                return m("success", true);
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    private Object login(Req r) {
        // The identifier comes from "email", or from "username" when that is missing or blank;
        // findAccount accepts either form in either field.
        String id = r.s("email");
        if (id == null || id.isBlank()) id = r.s("username");
        if (id == null || id.isBlank()) throw bad("Informe o e-mail ou o nome de usuário");
        String pw = r.required("password");
        Store.Account a = findAccount(id);
        // The lock is checked before the password, so while lockedUntil lies ahead even the right
        // password gets 429, and attempts in that window are not counted.
        if (a != null && a.lockedUntil > st.now())
            throw new ApiError(429, "Muitas tentativas de login. Tente novamente em alguns minutos.");
        if (a == null || !Store.checkHash(pw, a.passHash)) {
            // An unknown id and a wrong password give the same 401. Each wrong password on a known
            // account counts one; the fifth in a row sets lockedUntil to now + 300,000 ms (5
            // minutes) and restarts the count at 0. A right password clears it at the next line.
            if (a != null && ++a.failedLogins >= 5) { a.failedLogins = 0; a.lockedUntil = st.now() + 5 * 60_000L; }
            throw new ApiError(401, "Usuário ou senha incorretos");
        }
        a.failedLogins = 0;
        if (a.demo && a.demoExpires < st.now()) throw new ApiError(403, "Seu período de demonstração terminou");
        String deviceId = r.deviceId();
        if (deviceId == null) throw bad("Dispositivo não identificado (X-Device-Id)");
        Store.Device d = device(a, deviceId);
        int max = Store.i(st.effectivePlan(a), "max_devices", 1);
        // A device already logged in may log in again even at the limit; a new or logged-out
        // device is refused once mobileDevices(a) reaches max. With max 2 and two phones logged
        // in, a third gets 403 listing those two (TVs left out) so one can be removed.
        if ((d == null || !d.loggedIn) && mobileDevices(a) >= max) {
            List<Object> act = new ArrayList<>();
            for (Store.Device x : a.devices) if (x.loggedIn && !x.tv)
                act.add(m("device_id", x.deviceId, "device_name", x.name, "content_name", "", "content_type_label",
                        "Último acesso: " + Store.fmt(x.lastAccess)));
            throw new ApiError(403, "Limite de dispositivos atingido (" + max + "/" + max + ")", m("active_devices", act,
                    "max_devices", max, "suggestion", "Saia da conta em outro dispositivo ou remova-o em Meus dispositivos."));
        }
        // An unknown device id becomes a new record; a known one is reused with its id and
        // createdAt.
        if (d == null) {
            d = new Store.Device();
            d.id = st.nextId(); d.deviceId = deviceId; d.createdAt = st.now();
            a.devices.add(d);
        }
        // Each field takes the request value when sent and otherwise keeps the stored one; the
        // name falls back to "Android" only when neither exists.
        d.name = Optional.ofNullable(r.s("device_name")).orElse(Optional.ofNullable(d.name).orElse("Android"));
        d.model = Optional.ofNullable(r.s("device_model")).orElse(d.model);
        d.androidVersion = Optional.ofNullable(r.s("android_version")).orElse(d.androidVersion);
        d.appVersion = Optional.ofNullable(r.s("app_version")).orElse(d.appVersion);
        d.loggedIn = true; d.online = true; d.lastAccess = st.now();
        if (r.s("fcm_token") != null && !r.s("fcm_token").isBlank()) st.fcmTokens.put(deviceId, r.s("fcm_token"));
        // Every login issues a fresh token; other sessions of the same device are not removed
        // here, unlike pairTv for TVs.
        Store.Session s = newSession(a, deviceId, false);
        List<Object> profiles = new ArrayList<>();
        for (Store.Profile p : a.profiles) profiles.add(profileJson(p));
        return m("success", true, "message", "Login realizado com sucesso", "data", m("token", s.token, "user", userJson(a),
                "dns", a.demo ? st.base : null, "selected_profile_id", a.selectedProfileId, "profiles", profiles));
    }

    private Object register(Req r) {
        // The e-mail is lowercased before it is validated and stored; the password is read
        // optionally, so a missing one fails with checkPassword's message.
        String username = r.required("username"), email = r.required("email").toLowerCase(Locale.ROOT), pw = r.s("password");
        if (!USERNAME.matcher(username).matches()) throw bad("Nome de usuário inválido (3 a 30 letras, números, . _ -)");
        if (!EMAIL.matcher(email).matches()) throw bad("E-mail inválido");
        checkPassword(pw);
        for (Store.Account a : st.accounts.values()) {
            if (a.email.equalsIgnoreCase(email)) throw new ApiError(409, "Este e-mail já está cadastrado");
            if (a.username.equalsIgnoreCase(username)) throw new ApiError(409, "Este nome de usuário já está em uso");
        }
        // No session or device is created: the reply asks the user to log in, and the FCM token is
        // kept only when a device id came with the request.
        Store.Account a = st.newAccount(st.nextId(), username, email, pw);
        String dev = r.deviceId();
        if (dev != null && r.s("fcm_token") != null) st.fcmTokens.put(dev, r.s("fcm_token"));
        return m("success", true, "message", "Conta criada com sucesso. Faça login para continuar.", "data", m("user", userJson(a)));
    }

    static void checkPassword(String pw) {
        // Only a minimum length: null or under 6 characters is refused, so "12345" fails and
        // "123456" passes; there is no upper bound.
        if (pw == null || pw.length() < 6) throw bad("A senha deve ter pelo menos 6 caracteres");
    }

    Store.Session newSession(Store.Account a, String deviceId, boolean tv) {
        Store.Session s = new Store.Session();
        s.token = st.token(32); s.accountId = a.id; s.deviceId = deviceId; s.tv = tv; s.createdAt = st.now();
        // Sessions are keyed by token; the tv flag set above keeps a TV session apart from a phone
        // session with the same device id.
        st.sessions.put(s.token, s);
        return s;
    }

    void endSession(Store.Account a, Store.Session s) {
        st.sessions.remove(s.token);
        // The device is marked logged out only when no other session with the same device id and
        // tv flag remains, so with two such sessions the first logout leaves it logged in.
        boolean still = st.sessions.values().stream().anyMatch(x -> x.accountId == a.id && x.deviceId.equals(s.deviceId) && x.tv == s.tv);
        Store.Device d = null;
        for (Store.Device x : a.devices) if (x.deviceId.equals(s.deviceId) && x.tv == s.tv) d = x;
        if (d != null && !still) { d.loggedIn = false; d.online = false; }
        // Streams are matched by account and device id only, so a logout ends every running stream
        // on that device id whatever its tv flag.
        for (Store.StreamSess x : st.streams.values())
            if (x.accountId == a.id && x.deviceId.equals(s.deviceId) && !x.ended) { x.ended = true; x.endReason = "logout"; x.endedAt = st.now(); }
    }

    void removeDevice(Store.Account a, Store.Device d) {
        a.devices.remove(d);
        // Sessions with the same device id and tv flag go too, so the removed device's tokens no
        // longer resolve in st.sessions, while other devices keep theirs.
        st.sessions.values().removeIf(x -> x.accountId == a.id && x.deviceId.equals(d.deviceId) && x.tv == d.tv);
        for (Store.StreamSess x : st.streams.values())
            if (x.accountId == a.id && x.deviceId.equals(d.deviceId) && !x.ended) { x.ended = true; x.endReason = "device_removed"; x.endedAt = st.now(); }
    }

    // ================================================================ ep_2 / ep_12 / ep_3 / ep_4

    Map<String, Object> subscriptionStatus(Store.Account a, String deviceId, String message) {
        boolean vip = st.isVip(a);
        JsonObject p = st.effectivePlan(a), own = st.plan(a.planId);
        // The reason is "active" for a VIP, "expired" when the account's own plan is paid and
        // subEnd was ever set, and "free_plan" otherwise.
        String reason = vip ? "active" : own != null && !Store.b(own, "is_free", false) && a.subEnd > 0 ? "expired" : "free_plan";
        // The vip_token expires with the subscription for a VIP (subEnd in seconds) and one hour
        // from now otherwise; it names the effective plan, the caller's device id and a fresh jti.
        long exp = vip ? a.subEnd / 1000 : st.nowSec() + 3600;
        String vipToken = st.signed(m("sub", a.id, "plan_id", p.get("id").getAsInt(), "vip", vip, "device_id", deviceId,
                "iat", st.nowSec(), "exp", exp, "jti", st.token(8)));
        // Remaining days round up: 1.2 days left is (103,680,000 + 86,399,999) / 86,400,000 = 2,
        // exactly one day gives 1; a non-VIP always gets 0.
        long days = vip ? (a.subEnd - st.now() + 86_399_999L) / 86_400_000L : 0;
        return m("success", true, "is_active", vip, "is_vip", vip, "plan_id", p.get("id").getAsInt(), "plan_name", Store.s(p, "name"),
                "expires_at", vip || reason.equals("expired") ? Store.fmt(a.subEnd) : null, "days_remaining", days,
                "reason", reason, "message", message != null ? message : vip ? "Assinatura ativa" : reason.equals("expired")
                        ? "Sua assinatura VIP expirou" : "Você está no plano gratuito",
                "vip_token", vipToken);
    }

    private Object ep2(String action, Req r) {
        // Both actions need a login, and invalid actions are refused only after it; the session's
        // device id goes into the vip_token.
        Store.Account a = auth(r);
        String dev = session(r).deviceId;
        if (action.equals("check")) return subscriptionStatus(a, dev, null);
        if (action.equals("downgrade_to_free")) {
            // A cancelled history entry ending now is written only while VIP. Clearing subStart
            // and subEnd below makes the next status read "free_plan" rather than "expired", since
            // "expired" needs subEnd > 0.
            if (st.isVip(a)) a.subscriptions.add(m("id", st.nextId(), "plan_id", a.planId, "plan_name", Store.s(st.plan(a.planId), "name"),
                    "plan_price", null, "status", "cancelled", "starts_at", Store.fmt(a.subStart), "expires_at", Store.fmt(st.now()),
                    "created_at", Store.fmt(st.now())));
            a.planId = st.freePlan().get("id").getAsInt();
            a.subEnd = 0; a.subStart = 0;
            return subscriptionStatus(a, dev, "Plano alterado para o gratuito");
        }
        throw bad("Ação inválida: " + action);
    }

    List<Object> paidPlans() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : Store.arr(st.cat, "plans")) {
            JsonObject p = e.getAsJsonObject();
            // Answers ep_12: only plans that are not free and are active appear, each through
            // planJson; ep_3 "plans" lists the free plan as well.
            if (!Store.b(p, "is_free", false) && Store.b(p, "is_active", true)) out.add(planJson(p));
        }
        return out;
    }

    private Object ep3(String action, Req r) {
        switch (action) {
            case "plans": {
                Store.Account a = optAuth(r);
                // Login is optional: an anonymous caller gets every active plan with
                // current_plan_id null and is_current_plan false throughout.
                Integer cur = a == null ? null : st.effectivePlan(a).get("id").getAsInt();
                List<Object> out = new ArrayList<>();
                for (JsonElement e : Store.arr(st.cat, "plans")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!Store.b(p, "is_active", true)) continue;
                    Map<String, Object> j = planJson(p);
                    j.put("max_tv_devices", Store.i(p, "max_tvs", 0));
                    j.put("is_current_plan", cur != null && cur == p.get("id").getAsInt());
                    out.add(j);
                }
                return ok(m("plans", out, "gateway_enabled", true, "current_plan_id", cur));
            }
            case "create_charge": {
                Store.Account a = optAuth(r);
                // Besides the usual login, a session token in the "token" field is accepted,
                // looked up directly in st.sessions; with neither the charge is refused with 401.
                if (a == null && r.s("token") != null) {
                    Store.Session s = st.sessions.get(r.s("token"));
                    if (s != null) a = st.accounts.get(s.accountId);
                }
                if (a == null) throw new ApiError(401, "Faça login para assinar um plano");
                Integer planId = r.i("plan_id");
                JsonObject p = planId == null ? null : st.plan(planId);
                if (p == null || !Store.b(p, "is_active", true)) throw new ApiError(404, "Plano não encontrado");
                if (Store.b(p, "is_free", false)) throw bad("O plano gratuito não requer pagamento");
                Store.Charge c = new Store.Charge();
                c.txId = st.nextId(); c.accountId = a.id; c.planId = planId; c.amount = p.get("price").getAsDouble();
                // The mp id is an 11-digit number: 10,000,000,000 plus up to just under
                // 89,999,999,999.
                c.mpId = String.valueOf(10_000_000_000L + (long) (st.rnd.nextDouble() * 89_999_999_999L));
                c.ref = "SUB-" + a.id + "-" + c.txId + "-" + st.token(3);
                // The charge lives 30 minutes (1,800,000 ms), matching expires_in_seconds 1800
                // below; it is only marked expired later, by expireCharge.
                c.createdAt = st.now(); c.expiresAt = st.now() + 30 * 60_000L;
                JsonObject pix = st.cat.getAsJsonObject("pix");
                // The PIX transaction id keeps letters and digits only: account 7 and transaction
                // 42 give "SUB7T42". The one pixCode is sent as both qr_code and pix_code.
                c.pixCode = Store.pixPayload(Store.s(pix, "key"), Store.s(pix, "merchant_name"), Store.s(pix, "merchant_city"),
                        c.amount, ("SUB" + a.id + "T" + c.txId).replaceAll("[^A-Za-z0-9]", ""));
                st.charges.put(c.txId, c);
                return ok(m("transaction_id", c.txId, "mp_payment_id", c.mpId, "external_reference", c.ref, "amount", c.amount,
                        "plan_name", Store.s(p, "name"), "plan_duration_days", Store.i(p, "duration_days", 30),
                        "qr_code", c.pixCode, "pix_code", c.pixCode, "ticket_url", null, "expires_at", Store.fmt(c.expiresAt),
                        "expires_in_seconds", 1800, "status", c.status));
            }
            case "check_status": {
                // The three parameters are tried in order, and findCharge compares the value with
                // all three ids, so any id works in any of them.
                String id = r.q("transaction_id");
                if (id == null) id = r.q("reference");
                if (id == null) id = r.q("payment_id");
                Store.Charge c = findCharge(id);
                if (c == null) throw new ApiError(404, "Pagamento não encontrado");
                Store.Account a = optAuth(r);
                // A logged-in caller may only read its own charges; an anonymous caller may read
                // any charge it can name.
                if (a != null && a.id != c.accountId) throw new ApiError(403, "Pagamento de outra conta");
                // Expiry is applied at read time, so a pending charge past expiresAt is reported
                // as "expired".
                expireCharge(c);
                return ok(m("transaction_id", c.txId, "external_reference", c.ref, "status", c.status, "amount", c.amount,
                        "paid_at", Store.fmt(c.paidAt), "expires_at", Store.fmt(c.expiresAt), "is_paid", "approved".equals(c.status),
                        "is_expired", "expired".equals(c.status)));
            }
            case "my_subscriptions": {
                Store.Account a = auth(r);
                JsonObject p = st.effectivePlan(a);
                return ok(m("subscriptions", a.subscriptions, "current_plan", m("id", p.get("id").getAsInt(), "name", Store.s(p, "name"),
                        "expires_at", Store.fmt(a.subEnd), "is_active", st.isVip(a))));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    Store.Charge findCharge(String id) {
        if (id == null) return null;
        for (Store.Charge c : st.charges.values())
            if (id.equals(String.valueOf(c.txId)) || id.equals(c.mpId) || id.equals(c.ref)) return c;
        return null;
    }
    void expireCharge(Store.Charge c) {
        // Only a pending charge can expire; an approved one keeps its status after expiresAt.
        if ("pending".equals(c.status) && st.now() > c.expiresAt) c.status = "expired";
    }

    /** Test hook: the payment provider reports the charge paid; the subscription is extended. */
    boolean payCharge(String id) {
        // Paying twice is harmless: an approved charge returns true without extending again, while
        // a missing, expired or otherwise settled charge, or a deleted account, returns false.
        // expireCharge runs first, so a charge paid after its 30 minutes is refused.
        Store.Charge c = findCharge(id);
        if (c == null) return false;
        expireCharge(c);
        if ("approved".equals(c.status)) return true;
        if (!"pending".equals(c.status)) return false;
        Store.Account a = st.accounts.get(c.accountId);
        if (a == null) return false;
        c.status = "approved"; c.paidAt = st.now();
        JsonObject p = st.plan(c.planId);
        // The plan's duration_days goes to extend, with 30 as the fallback argument, and the
        // history entry records the resulting start and end.
        extend(a, c.planId, Store.i(p, "duration_days", 30));
        a.subscriptions.add(m("id", c.txId, "plan_id", c.planId, "plan_name", Store.s(p, "name"), "plan_price", c.amount,
                "status", "active", "starts_at", Store.fmt(a.subStart), "expires_at", Store.fmt(a.subEnd), "created_at", Store.fmt(st.now())));
        return true;
    }

    /** Adds days to the subscription, counting from the current expiry while it is still running. */
    void extend(Store.Account a, int planId, int days) {
        boolean vip = st.isVip(a);
        // While VIP, days count from subEnd and the plan changes only to a plan with a higher
        // price as Store.i reads it, so a cheaper coupon never replaces a running plan; otherwise
        // the subscription restarts now on the new plan. VIP until day 10 plus 7 days ends on day
        // 17; a lapsed account gets now + 7 days.
        long from = vip ? a.subEnd : st.now();
        if (!vip) { a.subStart = st.now(); a.planId = planId; }
        else if (Store.i(st.plan(planId), "price", 0) > Store.i(st.plan(a.planId), "price", 0)) a.planId = planId;
        a.subEnd = from + days * 86_400_000L;
    }

    private Object ep4(String action, Req r) {
        Store.Account a = auth(r);
        // Both actions need a login; history is newest first because each redemption is inserted
        // at index 0.
        if (action.equals("history")) return m("success", true, "data", a.couponHistory);
        if (!action.equals("redeem")) throw bad("Ação inválida: " + action);
        // Codes are trimmed and uppercased, so " abc1 " redeems the coupon "ABC1".
        String code = r.required("code").trim().toUpperCase(Locale.ROOT);
        JsonObject c = st.coupons.get(code);
        if (c == null) throw new ApiError(404, "Cupom inválido");
        // couponUsedBy is keyed by code alone, so each coupon works once across all accounts; the
        // entry records "accountId:deviceId".
        if (st.couponUsedBy.containsKey(code)) throw new ApiError(409, "Este cupom já foi utilizado");
        // Missing coupon fields fall to the fallback arguments: 7 days and plan id 2.
        int days = Store.i(c, "duration_days", 7), planId = Store.i(c, "plan_id", 2);
        extend(a, planId, days);
        st.couponUsedBy.put(code, a.id + ":" + r.deviceId());
        a.couponHistory.add(0, m("used_at", Store.fmt(st.now()), "code", code, "duration_days", days, "plan_name", Store.s(st.plan(planId), "name")));
        return m("success", true, "message", "Cupom resgatado! +" + days + " dias de VIP", "data",
                m("new_expiry", Store.fmt(a.subEnd), "duration", days));
    }

    // ================================================================ ep_14 profiles

    private Object ep14(String action, Req r) {
        // All actions need a login. "avatars" and "upload_avatar" are matched before the HTTP
        // method; then GET lists, DELETE removes and PUT updates, and any other method is routed
        // by a body "action" field that overrides the URL action.
        Store.Account a = auth(r);
        if (action.equals("avatars")) {
            List<Object> av = new ArrayList<>();
            for (JsonElement e : Store.arr(st.cat, "avatars")) av.add(Store.pub(e.getAsJsonObject()));
            return m("success", true, "avatars", av);
        }
        if (action.equals("upload_avatar")) {
            Store.Profile p = ownProfile(a, r.i("profile_id"));
            p.avatarUrl = storeUpload(r, "avatar");
            return m("success", true, "message", "Avatar atualizado", "profile", profileJson(p));
        }
        switch (r.method) {
            case "GET": {
                List<Object> list = new ArrayList<>();
                for (Store.Profile p : a.profiles) list.add(profileJson(p));
                return m("success", true, "profiles", list);
            }
            case "DELETE": {
                // The id comes from the query "id", else the body profile_id; the admin profile is
                // never removed.
                Integer id = r.qi("id");
                if (id == null) id = r.i("profile_id");
                Store.Profile p = ownProfile(a, id);
                if (p.admin) throw bad("O perfil principal não pode ser removido");
                a.profiles.remove(p);
                // selectedProfileId can be null, so Objects.equals compares it without unboxing.
                if (Objects.equals(a.selectedProfileId, p.id)) a.selectedProfileId = null;
                return m("success", true, "message", "Perfil removido", "data", m("id", p.id));
            }
            case "PUT": return updateProfile(a, r);
            default: break;
        }
        String act = r.s("action") != null ? r.s("action") : action;
        switch (act) {
            case "select": {
                Store.Profile p = ownProfile(a, r.i("profile_id"));
                String pin = r.s("pin");
                if (p.pin != null && pin != null && !pin.equals(p.pin)) throw new ApiError(403, "PIN incorreto");
                a.selectedProfileId = p.id;
                return m("success", true, "message", "Perfil selecionado", "profile", profileJson(p));
            }
            case "verify_pin": {
                Store.Profile p = ownProfile(a, r.i("profile_id"));
                // A profile without a PIN always verifies; with one, a missing or different pin
                // gives 403.
                if (p.pin != null && !p.pin.equals(r.s("pin"))) throw new ApiError(403, "PIN incorreto");
                return m("success", true, "message", "PIN correto", "profile", profileJson(p));
            }
            // An empty action also creates, so a request with no action at all lands here.
            case "": case "create": {
                String name = r.required("name");
                // The name is measured as sent, untrimmed, up to 20 characters; st.maxProfiles
                // caps the count, and names must differ ignoring case.
                if (name.length() > 20) throw bad("O nome do perfil deve ter até 20 caracteres");
                if (a.profiles.size() >= st.maxProfiles) throw bad("Limite de " + st.maxProfiles + " perfis atingido");
                for (Store.Profile x : a.profiles) if (x.name.equalsIgnoreCase(name)) throw new ApiError(409, "Já existe um perfil com esse nome");
                Store.Profile p = new Store.Profile();
                p.id = st.nextId(); p.name = name; p.createdAt = st.now();
                p.kids = Boolean.TRUE.equals(r.bool("is_kids"));
                p.maturity = clampMaturity(r.i("maturity_level"), p.kids);
                p.pin = pin(r.s("pin"));
                String av = r.s("avatar_url");
                // Without an avatar_url, defaultAvatar picks by the current profile count, so
                // successive profiles cycle through the pool.
                p.avatarUrl = av != null && !av.isBlank() ? av : defaultAvatar(a.profiles.size(), p.kids);
                a.profiles.add(p);
                return m("success", true, "message", "Perfil criado", "profile", profileJson(p));
            }
            default: throw bad("Ação inválida: " + act);
        }
    }

    private Object updateProfile(Store.Account a, Req r) {
        // The profile is found by profile_id, else id; each field below changes only when the
        // request sends it.
        Store.Profile p = ownProfile(a, r.i("profile_id") != null ? r.i("profile_id") : r.i("id"));
        String name = r.s("name");
        if (name != null && !name.isBlank()) {
            if (name.trim().length() > 20) throw bad("O nome do perfil deve ter até 20 caracteres");
            for (Store.Profile x : a.profiles) if (x != p && x.name.equalsIgnoreCase(name.trim())) throw new ApiError(409, "Já existe um perfil com esse nome");
            p.name = name.trim();
        }
        if (r.bool("is_kids") != null) {
            if (p.admin && r.bool("is_kids")) throw bad("O perfil principal não pode ser infantil");
            p.kids = r.bool("is_kids");
        }
        // Maturity is recomputed whenever maturity_level or is_kids is sent, so switching a
        // level-18 profile to kids clamps it to 14 even with no level given.
        if (r.i("maturity_level") != null || r.bool("is_kids") != null) p.maturity = clampMaturity(r.i("maturity_level") != null ? r.i("maturity_level") : p.maturity, p.kids);
        if (r.s("avatar_url") != null && !r.s("avatar_url").isBlank()) p.avatarUrl = r.s("avatar_url");
        // A blank pin removes the PIN; a non-blank one must be four digits.
        if (r.s("pin") != null) p.pin = r.s("pin").isBlank() ? null : pin(r.s("pin"));
        if (Boolean.FALSE.equals(r.bool("is_admin")) && p.admin) throw bad("O perfil principal continua sendo administrador");
        return m("success", true, "message", "Perfil atualizado", "profile", profileJson(p));
    }

    static String pin(String pin) {
        // Null or blank means no PIN; otherwise exactly four digits: "0123" passes, "123" and
        // "12a4" are refused.
        if (pin == null || pin.isBlank()) return null;
        if (!pin.matches("\\d{4}")) throw bad("O PIN deve ter 4 dígitos");
        return pin;
    }
    static int clampMaturity(Integer v, boolean kids) {
        // A missing level defaults to 12 for kids and 18 otherwise; any level is clamped to 0..18
        // and kids are capped at 14. So (null, false) gives 18, (25, false) 18, (-3, false) 0,
        // (16, true) 14, (null, true) 12.
        int m = v == null ? (kids ? 12 : 18) : Math.max(0, Math.min(18, v));
        return kids ? Math.min(m, 14) : m;
    }
    String defaultAvatar(int n, boolean kids) {
        List<JsonObject> pool = new ArrayList<>();
        // Kids profiles draw only from avatars whose category is "kids"; n is taken modulo the
        // pool size, so with 5 avatars n = 7 picks index 2, and an empty pool gives null.
        for (JsonElement e : Store.arr(st.cat, "avatars"))
            if (!kids || "kids".equals(Store.s(e.getAsJsonObject(), "category"))) pool.add(e.getAsJsonObject());
        return pool.isEmpty() ? null : Store.s(pool.get(n % pool.size()), "url");
    }
    Store.Profile ownProfile(Store.Account a, Integer id) {
        // Only the given account's profiles are searched, so another account's profile id gets the
        // same 404 as an unknown or null id.
        if (id != null) for (Store.Profile p : a.profiles) if (p.id == id) return p;
        throw new ApiError(404, "Perfil não encontrado");
    }

    // ================================================================ ep_17 TV

    private Object ep17(String action, Req r) {
        switch (action) {
            case "tv-session": {
                Store.TvPending p = new Store.TvPending();
                // The TV asks without a login: it gets a uuid to poll with tv-status and a
                // 6-character code, both valid 10 minutes (600,000 ms); the device id comes from
                // the query, else r.deviceId().
                p.uuid = UUID.randomUUID().toString(); p.code = st.code(6); p.expires = st.now() + 600_000L;
                p.deviceId = Optional.ofNullable(r.q("device_id")).orElse(r.deviceId());
                if (p.deviceId == null) throw bad("device_id obrigatório");
                p.name = Optional.ofNullable(r.q("device_name")).orElse("Android TV"); p.model = r.q("device_model");
                p.androidVersion = r.q("android_version"); p.appVersion = r.q("app_version");
                st.tvPending.put(p.uuid, p);
                return ok(m("uuid", p.uuid, "code", p.code, "expires_at", Store.fmt(p.expires), "expires_in_seconds", 600,
                        "pairing_url", "https://" + URI.create(st.base).getHost() + "/pair?session=" + p.uuid));
            }
            case "tv-status": {
                // A missing uuid is looked up as "" and finds nothing; expiry is applied lazily,
                // only while the status is still pending.
                Store.TvPending p = st.tvPending.get(Optional.ofNullable(r.q("uuid")).orElse(""));
                if (p == null) throw new ApiError(404, "Sessão não encontrada");
                if ("pending".equals(p.status) && p.expires < st.now()) p.status = "expired";
                // Until a phone authorizes it the TV only sees the status; afterwards every poll
                // returns the same token, and user is null if the account was deleted.
                if (!"authorized".equals(p.status)) return ok(m("status", p.status));
                return ok(m("status", "authorized", "token", p.token, "expires_at", Store.fmt(st.now() + 365 * 86_400_000L),
                        "user", tvUser(st.accounts.get(p.accountId))));
            }
            case "pair": {
                // The code from the phone's generate-code, trimmed and uppercased; an unknown,
                // expired or orphaned code gets the same answer.
                Store.PairCode pc = st.pairCodes.get(r.required("code").trim().toUpperCase(Locale.ROOT));
                if (pc == null || pc.expires < st.now()) throw bad("Código inválido ou expirado");
                Store.Account a = st.accounts.get(pc.accountId);
                if (a == null) throw bad("Código inválido ou expirado");
                String dev = Optional.ofNullable(r.s("device_id")).orElse(r.deviceId());
                if (dev == null) throw bad("device_id obrigatório");
                // tvCheck runs before the code is removed, so a refused pairing leaves the code
                // usable until it expires; after success it cannot be used again.
                tvCheck(a, dev);
                st.pairCodes.remove(pc.code);
                Store.Session s = pairTv(a, dev, r.s("device_name"), r.s("device_model"), r.s("android_version"), r.s("app_version"));
                return ok(m("token", s.token, "expires_at", Store.fmt(st.now() + 365 * 86_400_000L), "user", tvUser(a),
                        "is_demo", a.demo, "iptv", null));
            }
            default: break;
        }
        Store.Account a = auth(r);
        switch (action) {
            case "verify": {
                boolean vip = st.isVip(a);
                JsonObject own = st.plan(a.planId);
                // Same rule as the "expired" reason in subscriptionStatus; authorized is true for
                // any logged-in caller.
                boolean expired = !vip && own != null && !Store.b(own, "is_free", false) && a.subEnd > 0;
                Map<String, Object> status = subscriptionStatus(a, session(r).deviceId, null);
                return ok(m("authorized", true, "username", a.username, "avatar_url", a.avatarUrl, "subscription_expired", expired,
                        "subscription_required", !vip, "subscription_end", Store.fmt(a.subEnd), "days_remaining", status.get("days_remaining"),
                        "is_vip", vip, "vip_token", status.get("vip_token")));
            }
            case "devices": {
                List<Object> list = new ArrayList<>();
                // Only TV devices are listed, with is_active as 1 or 0 where the phone list uses
                // booleans.
                for (Store.Device d : a.devices) if (d.tv) list.add(m("id", d.id, "device_id", d.deviceId, "device_name", d.name,
                        "device_model", d.model, "android_version", d.androidVersion, "app_version", d.appVersion,
                        "last_access", Store.fmt(d.lastAccess), "is_active", d.loggedIn ? 1 : 0, "created_at", Store.fmt(d.createdAt)));
                return ok(m("devices", list, "active_count", tvCount(a), "max_devices", Store.i(st.effectivePlan(a), "max_tvs", 0)));
            }
            case "unpair": {
                Integer tvId = r.i("tv_id");
                String dev = r.s("device_id");
                Store.Device d = null;
                // A TV matches by tv_id or by device_id; if several match, the last one in the
                // list is removed.
                for (Store.Device x : a.devices) if (x.tv && ((tvId != null && x.id == tvId) || (dev != null && x.deviceId.equals(dev)))) d = x;
                if (d == null) throw new ApiError(404, "TV não encontrada");
                removeDevice(a, d);
                return ok(m("message", "TV desvinculada"));
            }
            case "generate-code": {
                // With a null TV id no paired TV counts as re-pairing, so the account needs a free
                // TV slot. Older codes of the account are dropped, leaving at most one live code,
                // valid 5 minutes (300,000 ms).
                tvCheck(a, null);
                st.pairCodes.values().removeIf(x -> x.accountId == a.id);
                Store.PairCode pc = new Store.PairCode();
                pc.code = st.code(6); pc.accountId = a.id; pc.expires = st.now() + 300_000L;
                st.pairCodes.put(pc.code, pc);
                return ok(m("code", pc.code, "expires_at", Store.fmt(pc.expires), "expires_in_seconds", 300,
                        "current_tvs", tvCount(a), "max_tvs", Store.i(st.effectivePlan(a), "max_tvs", 0)));
            }
            case "mobile-authorize": {
                // The phone approves a TV's pending session by uuid; the new token is stored in
                // the pending record so the TV's next tv-status poll picks it up.
                Store.TvPending p = st.tvPending.get(r.required("uuid"));
                if (p == null || !"pending".equals(p.status) || p.expires < st.now()) throw bad("Sessão de TV inválida ou expirada");
                tvCheck(a, p.deviceId);
                Store.Session s = pairTv(a, p.deviceId, p.name, p.model, p.androidVersion, p.appVersion);
                p.status = "authorized"; p.token = s.token; p.accountId = a.id;
                return ok(m("message", "TV autorizada com sucesso", "device_name", p.name));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    int tvCount(Store.Account a) {
        int n = 0;
        // Only logged-in TVs count, so a TV whose sessions ended frees its slot without being
        // unpaired.
        for (Store.Device d : a.devices) if (d.tv && d.loggedIn) n++;
        return n;
    }

    /** TVs need an active VIP plan with room for one more TV (a TV already paired may re-pair). */
    void tvCheck(Store.Account a, String tvDeviceId) {
        if (!st.isVip(a)) {
            JsonObject own = st.plan(a.planId);
            // A non-VIP gets code "subscription_expired" when its own paid plan has a subEnd, else
            // "subscription_required".
            if (own != null && !Store.b(own, "is_free", false) && a.subEnd > 0)
                throw new ApiError(403, "Sua assinatura VIP expirou", m("code", "subscription_expired"));
            throw new ApiError(403, "Recurso exclusivo para assinantes VIP", m("code", "subscription_required"));
        }
        int max = Store.i(st.effectivePlan(a), "max_tvs", 0);
        // A still-logged-in TV with this device id passes even at the limit; equals(null) is
        // false, so a null id never matches. With max_tvs 2 and two logged-in TVs, a third device
        // is refused with "(2/2)" while either of the two may pair again.
        for (Store.Device d : a.devices) if (d.tv && d.loggedIn && d.deviceId.equals(tvDeviceId)) return;
        if (tvCount(a) >= max)
            throw new ApiError(403, "Limite de TVs atingido (" + tvCount(a) + "/" + max + "). Desvincule uma TV para parear outra.",
                    m("code", "tv_limit", "current_tvs", tvCount(a), "max_tvs", max));
    }

    Store.Session pairTv(Store.Account a, String dev, String name, String model, String av, String appv) {
        Store.Device d = null;
        // Only TV records are matched, so a phone with the same device id keeps its own record.
        for (Store.Device x : a.devices) if (x.tv && x.deviceId.equals(dev)) d = x;
        if (d == null) {
            d = new Store.Device();
            d.id = st.nextId(); d.deviceId = dev; d.tv = true; d.createdAt = st.now();
            a.devices.add(d);
        }
        // Unlike login, every field is overwritten, even with null.
        d.name = name != null ? name : "Android TV"; d.model = model; d.androidVersion = av; d.appVersion = appv;
        d.loggedIn = true; d.online = true; d.lastAccess = st.now();
        // Older TV sessions of this device are dropped first, so only the newest TV token works.
        st.sessions.values().removeIf(x -> x.tv && x.accountId == a.id && x.deviceId.equals(dev));
        return newSession(a, dev, true);
    }

    Map<String, Object> tvUser(Store.Account a) {
        return a == null ? null : m("username", a.username, "email", a.email, "plan_name", Store.s(st.effectivePlan(a), "name"), "avatar_url", a.avatarUrl);
    }

    // ================================================================ ep_18 password reset, ep_19 push token

    private Object ep18(String action, Req r) {
        switch (action) {
            case "request":
                resetRequest(r.required("email"));
                return ok(m("message", "Se o e-mail estiver cadastrado, você receberá um código de 6 dígitos.", "expires_in", 900));
            case "verify": {
                // The e-mail is lowercased to match how resetRequest keys st.resets, and the code
                // is trimmed.
                String email = r.required("email").toLowerCase(Locale.ROOT), code = r.required("code").trim();
                Store.ResetReq rr = st.resets.get(email);
                if (rr == null || rr.code == null || rr.expires < st.now()) throw bad("Código inválido ou expirado");
                // Each wrong code counts one attempt; the fifth removes the request, so even the
                // right code then fails until a new request is made.
                if (!rr.code.equals(code)) {
                    if (++rr.attempts >= 5) st.resets.remove(email);
                    throw bad("Código inválido ou expirado");
                }
                // Clearing the code stops it verifying twice; the reset token then lives 15
                // minutes and is what ep_18 reset and ep_1 reset-password accept.
                rr.code = null; rr.resetToken = st.token(24); rr.resetExpires = st.now() + 15 * 60_000L;
                return ok(m("message", "Código verificado", "token", rr.resetToken));
            }
            case "reset": {
                // The e-mail is optional; when sent it must match the request that owns the token.
                Store.ResetReq rr = resetByToken(r.required("token"), r.s("email"));
                setNewPassword(rr, r.s("new_password"));
                return ok(m("message", "Senha redefinida com sucesso"));
            }
            default: throw bad("Ação inválida: " + action);
        }
    }

    void resetRequest(String email) {
        // A new request replaces any earlier one for the e-mail, restarting its attempt count and
        // voiding an earlier reset token. The code lives 15 minutes (900,000 ms, the 900 seconds
        // ep_18 reports), is kept in st.lastCodes and sent through st.mail.
        email = email.trim().toLowerCase(Locale.ROOT);
        Store.Account a = null;
        for (Store.Account x : st.accounts.values()) if (x.email.equalsIgnoreCase(email)) a = x;
        if (a == null) return; // same answer either way: the reply does not tell which e-mails exist
        Store.ResetReq rr = new Store.ResetReq();
        rr.email = email; rr.code = st.digits(6); rr.expires = st.now() + 15 * 60_000L;
        st.resets.put(email, rr);
        st.lastCodes.put(email, rr.code);
        st.mail(email, "Código de recuperação de senha", "Olá " + a.username + ", seu código é " + rr.code + ". Ele expira em 15 minutos.");
    }

    Store.ResetReq resetByToken(String token, String email) {
        // Every request is scanned; an expired token, or one owned by a different e-mail when one
        // is given, fails the same way.
        for (Store.ResetReq rr : st.resets.values())
            if (token.equals(rr.resetToken) && rr.resetExpires > st.now() && (email == null || email.isBlank() || rr.email.equalsIgnoreCase(email.trim())))
                return rr;
        throw bad("Token de redefinição inválido ou expirado");
    }

    void setNewPassword(Store.ResetReq rr, String pw) {
        // The password is checked before anything changes, so a too-short one leaves the token
        // usable.
        checkPassword(pw);
        Store.Account a = findAccount(rr.email);
        if (a == null) throw bad("Conta não encontrada");
        a.passHash = st.hash(pw);
        // A new password also lifts any lock from failed logins.
        a.lockedUntil = 0;
        // Removing the request makes the token single-use; all sessions of the account end and
        // every device, TVs included, is marked logged out, so each must sign in again.
        st.resets.remove(rr.email);
        st.sessions.values().removeIf(x -> x.accountId == a.id);
        for (Store.Device d : a.devices) d.loggedIn = false;
    }

    private Object ep19(Req r) {
        // Needs no login: the token is stored under the X-Device-Id header and under the body
        // device_id, under both when they differ, replacing earlier tokens for those ids.
        String tok = r.required("fcm_token");
        String header = r.header("X-Device-Id"), body = r.s("device_id");
        if (header == null && body == null) throw bad("device_id obrigatório");
        if (header != null) st.fcmTokens.put(header, tok);
        if (body != null) st.fcmTokens.put(body, tok);
        return ok(m("registered", true));
    }
}
