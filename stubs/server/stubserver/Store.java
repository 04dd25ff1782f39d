// Stand-in replacement of the app's backend for local runs and tests: in-memory state, the shipped
// catalogue, password hashing, tokens, EPG generation and the small media files the server makes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);

    final String base;
    final SecureRandom rnd = new SecureRandom();
    final byte[] hmacKey = new byte[32];          // server-side only; never sent anywhere
    final Path mailLog;
    JsonObject cat;                               // catalogue, with {{base}} replaced
    JsonObject config;                            // ep_0 payload (patchable by tests)
    long clockOffsetMs;
    long startedAt;

    // settings (system properties, changeable through hooks)
    int kickAfterSeconds = intProp("stub.stream.kick_after", 120);
    int adMinWatchSeconds = intProp("stub.ad.min_watch", 5);
    int reminderLeadSeconds = intProp("stub.reminder.lead", 300);
    boolean mediaOffline;                         // the streams' media host is down: media answers 503
    int heartbeatInterval = 30;
    int maxProfiles = 5;

    // state
    int seq = 5000;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> fcmTokens = new HashMap<>();      // X-Device-Id -> FCM token
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, String> couponUsedBy = new HashMap<>();
    final Map<Integer, Charge> charges = new LinkedHashMap<>();
    final Map<String, AdTok> adTokens = new HashMap<>();
    final Map<String, AdTok> adStreamTokens = new HashMap<>();
    final Map<String, StreamSess> streams = new LinkedHashMap<>();
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<Integer, Reminder> reminders = new LinkedHashMap<>();
    final List<Follow> follows = new ArrayList<>();
    final Map<String, TvPending> tvPending = new LinkedHashMap<>();
    final Map<String, PairCode> pairCodes = new HashMap<>();
    final Map<String, ResetReq> resets = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Integer> views = new HashMap<>();
    final Map<Integer, Map<String, Object>> matchState = new HashMap<>();
    final List<Map<String, Object>> pushes = new ArrayList<>();
    final List<Map<String, Object>> clicks = new ArrayList<>();
    final Map<String, String> lastCodes = new HashMap<>();

    // generated media
    byte[] wav, apk, lottie;
    final Map<String, byte[]> images = new HashMap<>();

    static final class Account {
        int id; String username, email, passHash, avatarUrl; int planId; long subStart, subEnd, createdAt;
        boolean demo; long demoExpires; Integer selectedProfileId; int failedLogins; long lockedUntil;
        final List<Device> devices = new ArrayList<>();
        final List<Profile> profiles = new ArrayList<>();
        final List<Map<String, Object>> subscriptions = new ArrayList<>();
        final List<Map<String, Object>> couponHistory = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> searches = new HashMap<>();
    }
    static final class Device {
        int id; String deviceId, name, model, androidVersion, appVersion; long lastAccess, createdAt;
        boolean online, loggedIn, tv;
    }
    static final class Session { String token; int accountId; String deviceId; boolean tv; long createdAt; }
    static final class Profile {
        int id; String name, avatarUrl, pin; boolean kids, admin; int maturity; long createdAt;
    }
    static final class Charge {
        int txId; String mpId, ref, pixCode, status = "pending"; int accountId, planId; double amount;
        long createdAt, expiresAt, paidAt;
    }
    static final class AdTok {
        String token, deviceId, type; int contentId; Integer accountId; long issued, expires, watchStart; boolean used; int minWatch;
    }
    static final class StreamSess {
        String token, deviceId, deviceName, type, contentName, endReason; int accountId, contentId;
        long started, lastHb, endedAt; boolean terminated, ended;
    }
    static final class Ticket {
        int id, accountId; String protocol, category, subject, status = "open", priority = "normal"; Integer rating;
        long created, updated, closedAt; final List<Msg> msgs = new ArrayList<>();
    }
    static final class Msg { int id; String sender, senderName, text, attachmentUrl; boolean read; long created; }
    static final class Reminder {
        int id, accountId, channelId; String channelName, programId, title; long startSec, created; boolean notified;
    }
    static final class Follow {
        Integer accountId; String deviceId, matchId, fcmToken; int fixtureId; boolean goal, start, end;
    }
    static final class TvPending {
        String uuid, code, deviceId, name, model, androidVersion, appVersion, status = "pending", token; Integer accountId; long expires;
    }
    static final class PairCode { String code; int accountId; long expires; }
    static final class ResetReq { String email, code, resetToken; long expires, resetExpires; int attempts; }
    static final class Upload { final String type; final byte[] bytes; Upload(String t, byte[] b) { type = t; bytes = b; } }

    Store(String base) {
        this.base = base;
        rnd.nextBytes(hmacKey);
        String ml = System.getProperty("stub.mail.log");
        try {
            mailLog = ml != null ? Paths.get(ml) : Files.createTempFile("stub-mail", ".log");
        } catch (IOException e) { throw new RuntimeException(e); }
        load();
        makeMedia();
    }

    static int intProp(String k, int def) {
        try { return Integer.parseInt(System.getProperty(k, String.valueOf(def)).trim()); } catch (Exception e) { return def; }
    }

    // ---------------------------------------------------------------- catalogue

    static String readCatalogText() {
        String p = System.getProperty("stub.data");
        try {
            if (p != null) return Files.readString(Paths.get(p));
            Path rel = Paths.get("stubs/server/data/catalog.json");
            if (Files.exists(rel)) return Files.readString(rel);
            Path here = Paths.get("data/catalog.json");
            if (Files.exists(here)) return Files.readString(here);
            for (String res : new String[]{"/catalog.json", "/data/catalog.json", "/stubserver/catalog.json"}) {
                try (InputStream in = Store.class.getResourceAsStream(res)) {
                    if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) { throw new RuntimeException("cannot read catalogue: " + e, e); }
        throw new IllegalStateException("catalogue not found: set -Dstub.data=path/to/catalog.json");
    }

    /** (Re)builds all state from the catalogue. */
    synchronized void load() {
        cat = JsonParser.parseString(readCatalogText().replace("{{base}}", base)).getAsJsonObject();
        config = cat.getAsJsonObject("config").deepCopy();
        clockOffsetMs = 0;
        startedAt = now();
        for (Map<?, ?> m : List.of(accounts, sessions, fcmTokens, coupons, couponUsedBy, charges, adTokens, adStreamTokens,
                streams, tickets, reminders, tvPending, pairCodes, resets, uploads, views, matchState, lastCodes)) m.clear();
        reports.clear(); follows.clear(); pushes.clear(); clicks.clear();
        seq = 5000;
        for (JsonElement e : arr(cat, "coupons")) coupons.put(e.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT), e.getAsJsonObject());
        for (JsonElement e : arr(cat, "accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(o.get("id").getAsInt(), s(o, "username"), s(o, "email"), s(o, "password"));
            a.planId = i(o, "plan_id", 1);
            if (o.has("subscription_days")) {
                long days = o.get("subscription_days").getAsLong();
                a.subEnd = now() + days * 86_400_000L;
                a.subStart = Math.min(now(), a.subEnd) - 30 * 86_400_000L;
            }
            a.demo = o.has("is_demo") && o.get("is_demo").getAsBoolean();
            if (a.demo) a.demoExpires = now() + 7 * 86_400_000L;
            seq = Math.max(seq, a.id + 1);
        }
    }

    Account newAccount(int id, String username, String email, String password) {
        Account a = new Account();
        a.id = id; a.username = username; a.email = email; a.passHash = hash(password);
        a.planId = freePlan().get("id").getAsInt(); a.createdAt = now();
        Profile p = new Profile();
        p.id = nextId(); p.name = username; p.admin = true; p.maturity = 18; p.createdAt = now();
        p.avatarUrl = arr(cat, "avatars").size() > 0 ? s(arr(cat, "avatars").get(0).getAsJsonObject(), "url") : null;
        a.profiles.add(p);
        accounts.put(id, a);
        return a;
    }

    int nextId() { return ++seq; }
    long now() { return System.currentTimeMillis() + clockOffsetMs; }
    long nowSec() { return now() / 1000; }
    static String fmt(long ms) { return ms <= 0 ? null : FMT.format(Instant.ofEpochMilli(ms)); }

    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static String s(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static int i(JsonObject o, String k, int def) {
        try { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def; } catch (Exception e) { return def; }
    }
    static boolean b(JsonObject o, String k, boolean def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsBoolean() : def;
    }

    /** A LinkedHashMap from key/value pairs; null values are kept (Gson then leaves them out). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    /** Public view of a catalogue object: keys starting with '_' are internal and dropped. */
    static Map<String, Object> pub(JsonObject o) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_")) r.put(e.getKey(), e.getValue());
        return r;
    }

    JsonObject find(String list, int id) {
        for (JsonElement e : arr(cat, list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- plans

    JsonObject plan(int id) { return find("plans", id); }
    JsonObject freePlan() {
        for (JsonElement e : arr(cat, "plans")) if (b(e.getAsJsonObject(), "is_free", false)) return e.getAsJsonObject();
        return arr(cat, "plans").get(0).getAsJsonObject();
    }
    boolean isVip(Account a) {
        if (a == null) return false;
        JsonObject p = plan(a.planId);
        return p != null && !b(p, "is_free", false) && a.subEnd > now();
    }
    JsonObject effectivePlan(Account a) { return isVip(a) ? plan(a.planId) : freePlan(); }

    // ---------------------------------------------------------------- crypto and tokens

    String token(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }
    String code(int n) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
        return sb.toString();
    }

    String hash(String password) {
        byte[] salt = new byte[16];
        rnd.nextBytes(salt);
        return "pbkdf2$10000$" + Base64.getEncoder().encodeToString(salt) + "$" + Base64.getEncoder().encodeToString(pbkdf2(password, salt, 10000));
    }
    static boolean checkHash(String password, String stored) {
        if (password == null || stored == null) return false;
        String[] p = stored.split("\\$");
        byte[] salt = Base64.getDecoder().decode(p[2]);
        return MessageDigest.isEqual(pbkdf2(password, salt, Integer.parseInt(p[1])), Base64.getDecoder().decode(p[3]));
    }
    static byte[] pbkdf2(String pw, byte[] salt, int iter) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(pw.toCharArray(), salt, iter, 256)).getEncoded();
        } catch (Exception e) { throw new RuntimeException(e); }
    }
    byte[] hmac(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(hmacKey, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) { throw new RuntimeException(e); }
    }
    /** A JWT-shaped token signed with the server's random HMAC key. The app holds no key for it. */
    String signed(Map<String, Object> claims) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String h = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String p = enc.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return h + "." + p + "." + enc.encodeToString(hmac((h + "." + p).getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- pushes and mail

    void push(Integer accountId, String deviceId, Map<String, Object> data) {
        pushTo(accountId, deviceId, deviceId == null ? null : fcmTokens.get(deviceId), data);
    }
    void pushTo(Integer accountId, String deviceId, String fcmToken, Map<String, Object> data) {
        pushes.add(m("id", pushes.size() + 1, "to", fcmToken, "device_id", deviceId, "user_id", accountId,
                "data", data, "created_at", fmt(now())));
    }
    /** Pushes to every logged-in mobile device of the account. */
    void pushAccount(Account a, Map<String, Object> data) {
        boolean any = false;
        for (Device d : a.devices) if (d.loggedIn && !d.tv) { push(a.id, d.deviceId, data); any = true; }
        if (!any) push(a.id, null, data);
    }

    void mail(String to, String subject, String body) {
        String line = fmt(now()) + "\tTo: " + to + "\tSubject: " + subject + "\t" + body.replace('\n', ' ') + System.lineSeparator();
        try {
            Files.writeString(mailLog, line, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    // ---------------------------------------------------------------- EPG

    /** Programmes of a channel overlapping [fromSec, toSec), cycled from the channel's template. */
    List<Map<String, Object>> programmes(JsonObject ch, long fromSec, long toSec) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray tpl = arr(ch, "_programmes");
        if (tpl.size() == 0) return out;
        long t = LocalDate.ofInstant(Instant.ofEpochMilli(now()), ZONE).minusDays(1).atStartOfDay(ZONE).toEpochSecond();
        int id = ch.get("id").getAsInt();
        for (int k = 0; t < toSec; k++) {
            JsonObject p = tpl.get(k % tpl.size()).getAsJsonObject();
            long end = t + Math.max(5, i(p, "minutes", 30)) * 60L;
            if (end > fromSec) out.add(m("id", id + "-" + t, "title", s(p, "title"), "description", s(p, "description"),
                    "start", fmt(t * 1000), "end", fmt(end * 1000), "start_timestamp", t, "stop_timestamp", end, "channel_id", id));
            t = end;
        }
        return out;
    }
    Map<String, Object> programme(JsonObject ch, String programId) {
        try {
            long start = Long.parseLong(programId.substring(programId.indexOf('-') + 1));
            for (Map<String, Object> p : programmes(ch, start, start + 1)) if (programId.equals(p.get("id"))) return p;
        } catch (Exception ignored) { }
        return null;
    }

    // ---------------------------------------------------------------- media

    void makeMedia() {
        // 8 s mono 16-bit PCM WAV, 440 Hz sine fading in and out
        int rate = 8000, n = rate * 8;
        ByteBuffer bb = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
          .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
          .put("data".getBytes()).putInt(n * 2);
        for (int k = 0; k < n; k++) {
            double env = Math.min(1, Math.min(k, n - k) / (rate * 0.05));
            bb.putShort((short) (Math.sin(2 * Math.PI * 440 * k / rate) * 9000 * env));
        }
        wav = bb.array();
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(bo)) {
                z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                z.write("<!-- placeholder update package generated by the local stub server -->\n".getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
                z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                z.write("Manifest-Version: 1.0\nCreated-By: stub server\n".getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            apk = bo.toByteArray();
        } catch (IOException e) { throw new RuntimeException(e); }
        lottie = GSON.toJson(cat.get("lottie")).getBytes(StandardCharsets.UTF_8);
    }

    /** A small gradient PNG whose colours derive from the key (posters, icons, avatars). */
    byte[] image(String key) {
        return images.computeIfAbsent(key, k -> {
            int hsh = k.hashCode();
            boolean wide = k.startsWith("backdrop") || k.startsWith("cover");
            boolean square = k.startsWith("avatar") || k.startsWith("logo") || k.startsWith("icon");
            int w = wide ? 480 : square ? 160 : 200, h = wide ? 270 : square ? 160 : 300;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Color c1 = Color.getHSBColor((hsh & 0xff) / 255f, 0.6f, 0.85f), c2 = Color.getHSBColor(((hsh >> 8) & 0xff) / 255f, 0.7f, 0.35f);
            g.setPaint(new GradientPaint(0, 0, c1, w, h, c2));
            g.fillRect(0, 0, w, h);
            g.dispose();
            try {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                ImageIO.write(img, "png", bo);
                return bo.toByteArray();
            } catch (IOException e) { throw new RuntimeException(e); }
        });
    }

    // ---------------------------------------------------------------- PIX

    /** A BR Code ("copia e cola") payload with the EMV CRC16 the PIX standard uses. */
    static String pixPayload(String key, String name, String city, double amount, String txid) {
        StringBuilder sb = new StringBuilder();
        sb.append(emv("00", "01")).append(emv("01", "12"))
          .append(emv("26", emv("00", "br.gov.bcb.pix") + emv("01", key)))
          .append(emv("52", "0000")).append(emv("53", "986")).append(emv("54", String.format(Locale.ROOT, "%.2f", amount)))
          .append(emv("58", "BR")).append(emv("59", name)).append(emv("60", city))
          .append(emv("62", emv("05", txid))).append("6304");
        int crc = 0xFFFF;
        for (byte x : sb.toString().getBytes(StandardCharsets.UTF_8)) {
            crc ^= (x & 0xff) << 8;
            for (int k = 0; k < 8; k++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
        }
        return sb.append(String.format("%04X", crc)).toString();
    }
    static String emv(String id, String v) { return id + String.format("%02d", v.length()) + v; }
}
