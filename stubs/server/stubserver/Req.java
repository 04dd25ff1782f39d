// Stand-in replacement of the app's backend for local runs and tests: one parsed request (query,
// JSON, form or multipart body, bearer token, device id).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** A parsed request. */
final class Req {
    final HttpExchange ex;
    final String method, path;
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] body;
    JsonObject json = new JsonObject();
    final Map<String, Part> parts = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        path = ex.getRequestURI().getPath();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        body = ex.getRequestBody().readAllBytes();
        String ct = Optional.ofNullable(header("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) parseMultipart(ct);
        else if (ct.contains("x-www-form-urlencoded")) {
            Map<String, String> f = new LinkedHashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), f);
            f.forEach(json::addProperty);
        } else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (Exception e) { throw new Api.ApiError(400, "JSON inválido"); }
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String ct) {
        String orig = header("Content-Type");
        int bi = ct.indexOf("boundary=");
        if (bi < 0) throw new Api.ApiError(400, "multipart sem boundary");
        String boundary = orig.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String h : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String hl = h.toLowerCase(Locale.ROOT);
                if (hl.startsWith("content-disposition:")) {
                    p.name = attr(h, "name");
                    p.filename = attr(h, "filename");
                } else if (hl.startsWith("content-type:")) p.type = h.substring(13).trim();
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            if (p.name != null) {
                parts.put(p.name, p);
                if (p.filename == null) json.addProperty(p.name, p.text());
            }
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        int k = header.indexOf(" " + name + "=\"");
        if (k < 0) k = header.indexOf(";" + name + "=\"");
        if (k < 0) return null;
        int s = k + name.length() + 3, e = header.indexOf('"', s);
        return e < 0 ? null : header.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    String header(String n) { return ex.getRequestHeaders().getFirst(n); }
    String q(String k) { return query.get(k); }
    Integer qi(String k) {
        try { return query.containsKey(k) ? Integer.valueOf(query.get(k).trim()) : null; } catch (NumberFormatException e) { return null; }
    }
    int qi(String k, int def) { Integer v = qi(k); return v == null ? def : v; }
    /** A body field (JSON, form or multipart text part). */
    String s(String k) {
        JsonElement e = json.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    Integer i(String k) {
        String v = s(k);
        if (v == null || v.isBlank()) return null;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }
    Long l(String k) {
        String v = s(k);
        try { return v == null ? null : (long) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }
    Boolean bool(String k) {
        String v = s(k);
        return v == null ? null : v.equalsIgnoreCase("true") || v.equals("1");
    }
    String required(String k) {
        String v = s(k);
        if (v == null || v.isBlank()) throw new Api.ApiError(400, "Campo obrigatório: " + k);
        return v.trim();
    }

    /** The bearer token: Authorization header (any number of "Bearer " prefixes), else ?token=. */
    String token() {
        String h = header("Authorization");
        if (h != null) {
            String t = h.trim();
            while (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            if (!t.isEmpty() && !t.equalsIgnoreCase("null") && !t.equalsIgnoreCase("Bearer")) return t;
        }
        String t = q("token");
        return t == null || t.isBlank() ? null : t;
    }
    /** The device id the interceptor always sets; falls back to the body or query field. */
    String deviceId() {
        String d = header("X-Device-Id");
        if (d == null || d.isBlank()) d = s("device_id");
        if (d == null || d.isBlank()) d = q("device_id");
        return d == null || d.isBlank() ? null : d.trim();
    }

    static final class Part {
        String name, filename, type; byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }
}
