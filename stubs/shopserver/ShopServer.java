/*
 * Stand-in for the app's shop server, which cannot be had: a small working replacement on the
 * JDK's HTTP server, listening on 127.0.0.1 only. This file is the HTTP plumbing: routing
 * (any /<root>/v2/<endpoint> is the API, any other /<root>/<file> the web root, PUT/GET of
 * /<bucket>/<key> the object store), sessions, tokens, request signatures and the reply envelope.
 * The API itself is in AccountApi, ShopApi, OrderApi and UserApi; the state in Store.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String JSON = "application/json; charset=UTF-8";

    interface Api { Reply handle(Req r) throws Exception; }

    static class Reply {
        int code;
        String type;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** Ends a request early with the given reply. */
    static class Halt extends RuntimeException {
        final Reply reply;

        Halt(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static class Session {
        final String id;
        String smsMobile;
        String smsCode;
        String verified;
        long smsUntil;
        long verifiedUntil;

        Session(String id) {
            this.id = id;
        }
    }

    static class Token {
        final int user;
        final String secret;
        long until;

        Token(int user, String secret, long until) {
            this.user = user;
            this.secret = secret;
            this.until = until;
        }
    }

    /** One API request: path below v2/, merged query and form parameters, session and user. */
    static class Req {
        final ShopServer srv; final Store s; final String method, path, fullPath; final byte[] body;
        final Map<String, String> params = new HashMap<>(), out = new LinkedHashMap<>();
        final List<String> args = new ArrayList<>();
        final Headers in;
        Session session; Store.User user;

        Req(ShopServer srv, HttpExchange ex, String fullPath, String path, byte[] body) {
            this.srv = srv; s = srv.store; method = ex.getRequestMethod(); in = ex.getRequestHeaders();
            this.fullPath = fullPath; this.path = path; this.body = body;
            form(ex.getRequestURI().getRawQuery(), params);
            String ct = String.valueOf(in.getFirst("Content-Type"));
            if (!ct.startsWith("multipart/")) form(new String(body, StandardCharsets.ISO_8859_1), params);
        }

        /** Matches method and path; "*" matches one segment, captured in args. */
        boolean on(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] p = pattern.split("/", -1), a = path.split("/", -1);
            if (p.length != a.length) return false;
            List<String> got = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) got.add(a[i]);
                else if (!p[i].equals(a[i])) return false;
            }
            args.clear();
            args.addAll(got);
            return true;
        }
        String arg(int i) { return args.get(i); }
        int argInt(int i) { return toInt(args.get(i)); }
        String param(String k) { return params.getOrDefault(k, ""); }
        int paramInt(String k) { return toInt(param(k)); }
        double paramDouble(String k) {
            try {
                return Double.parseDouble(param(k).replace("¥", "").trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        String hdr(String k) { return in.getFirst(k); }
        JsonObject json(String k) { return new JsonParser().parse(param(k)).getAsJsonObject(); }
        Store.User auth() {
            if (user == null) throw new Halt(error(401, "未登录"));
            return user;
        }
        Store.Entity ent() { return s.entity(auth().entity); }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    Store store;
    private final String base;
    private final byte[] apk;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Api[] apis = {new AccountApi(), new ShopApi(), new OrderApi(), new UserApi()};
    private long tokenLifetime = 2 * Store.HOUR;

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 28173);
        System.out.println("Shop server stand-in at http://127.0.0.1:" + s.port() + "/ebiz/ (API under /ebiz/v2/)");
    }

    /** Starts a server on 127.0.0.1 at that port (0 = any free port). */
    public static ShopServer start(int port) throws IOException { return new ShopServer(port); }

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/ebiz/";
        store = Store.load(base);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(("Update package served by the shop server stand-in, version " + store.config.version.get("versionCode")).getBytes(StandardCharsets.UTF_8));
        }
        apk = b.toByteArray();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shop-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Back to the seed data, with no sessions, tokens or stored objects. */
    public synchronized void reset() throws IOException {
        store = Store.load(base);
        sessions.clear();
        access.clear();
        refresh.clear();
        objects.clear();
        tokenLifetime = 2 * Store.HOUR;
    }

    /** Lifetime of access tokens issued from now on, in ms. */
    public void setTokenLifetime(long ms) { synchronized (this) { tokenLifetime = ms; } }

    /** Sets a field of the version JSON (force, detection, versionCode, tips, update). */
    public void setVersion(String field, Object value) { synchronized (this) { store.config.version.put(field, value); } }

    /** The last SMS code sent to that phone, or null. */
    public String lastSmsCode(String phone) { synchronized (this) { return store.lastCode.get(phone); } }

    /** The password hash stored for that user, or null. */
    public String passwordHash(String user) {
        synchronized (this) { Store.User u = store.userByName(user); return u == null ? null : u.password; }
    }

    /** The name of the current store of the user with that name or phone, or null when there is no such user. */
    public String storeOf(String user) {
        synchronized (this) { Store.User u = store.userByName(user); return u == null ? null : store.entity(u.entity).name; }
    }

    /** The object stored at that path (/<bucket>/<key>), or null. */
    public byte[] storedObject(String path) { synchronized (this) { return objects.get(path); } }

    /** The status of that order, or null when there is none. */
    public Integer orderStatus(String orderCode) {
        synchronized (this) { Store.Order o = store.order(orderCode); return o == null ? null : o.status; }
    }

    /** The events of that order's history, oldest first. */
    public List<String> orderEvents(String orderCode) {
        synchronized (this) {
            List<String> events = new ArrayList<>();
            for (Store.History h : store.order(orderCode).history) events.add(h.event);
            return events;
        }
    }

    /** The code of the newest order, or null. */
    public String lastOrderCode() {
        synchronized (this) { return store.orders.isEmpty() ? null : store.orders.get(store.orders.size() - 1).code; }
    }

    /** The messages ("title：text") held for the current store of the user with that name or phone. */
    public List<String> messagesTo(String user) {
        synchronized (this) {
            int entity = store.userByName(user).entity;
            List<String> messages = new ArrayList<>();
            for (Store.Msg m : store.messages) {
                if (m.entity == entity) {
                    messages.add(m.title + "：" + m.text);
                }
            }
            return messages;
        }
    }

    /** Admin side: sends a message of that type (100/200/300) to the entity with that id. */
    public void sendMessage(int entity, int type, String title, String text) {
        synchronized (this) { store.message(entity, type, title, text); }
    }

    /** Admin side: refunds that amount of the order to its entity's wallet. */
    public void refund(String orderCode, double amount) {
        synchronized (this) { Store.Order o = store.order(orderCode); store.walletMove(store.entity(o.entity), amount, 3, "订单退款", o); }
    }

    /** Admin side: the order is received and completed, which awards its points. */
    public void completeOrder(String orderCode) {
        synchronized (this) { store.complete(store.order(orderCode), true); }
    }

    /** Puts that item, in its base unit, into the cart of the user's current entity, as "add to cart" does. */
    public void addToCart(String user, int item, int qty) {
        synchronized (this) {
            Store.CartLine c = new Store.CartLine();
            c.id = ++store.seq; c.entity = store.userByName(user).entity; c.item = item; c.um = store.unit(store.item(item), "").code; c.qty = qty;
            store.cart.add(c);
        }
    }

    /** The cart of the user's current entity: item id -> quantity. */
    public Map<Integer, Integer> cart(String user) {
        synchronized (this) {
            Map<Integer, Integer> m = new LinkedHashMap<>();
            for (Store.CartLine c : store.cart) if (c.entity == store.userByName(user).entity) m.put(c.item, c.qty);
            return m;
        }
    }

    /** Rows per page of the paged lists (the seed's is 10). */
    public void setPageSize(int rows) { synchronized (this) { store.config.pageSize = rows; } }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        Reply rep;
        try {
            String path = decode(ex.getRequestURI().getRawPath(), false, false).replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) { rep = route(ex, path, body); }
        } catch (Halt h) {
            rep = h.reply;
        } catch (Exception e) {
            e.printStackTrace();
            rep = error(500, "服务器内部错误");
        }
        Headers h = ex.getResponseHeaders();
        h.set("Ebiz-Timestamp", String.valueOf(System.currentTimeMillis()));
        h.set("Content-Type", rep.type);
        rep.headers.forEach(h::set);
        boolean none = ex.getRequestMethod().equals("HEAD") || rep.body.length == 0;
        ex.sendResponseHeaders(rep.code, none ? -1 : rep.body.length);
        if (!none) try (OutputStream o = ex.getResponseBody()) { o.write(rep.body); }
        ex.close();
    }

    private Reply route(HttpExchange ex, String path, byte[] body) throws Exception {
        String[] seg = path.replaceFirst("^/", "").split("/", 3);
        if (seg.length >= 2 && seg[1].equals("v2")) return api(ex, path, seg.length > 2 ? seg[2].replaceAll("/$", "") : "", body);
        String method = ex.getRequestMethod();
        if (method.equals("PUT")) {
            objects.put(path, body);
            return etag(new Reply(200, "text/plain", new byte[0]), body);
        }
        if (objects.containsKey(path)) return etag(new Reply(200, "application/octet-stream", objects.get(path)), objects.get(path));
        String rest = seg.length > 1 ? path.substring(seg[0].length() + 2) : "";
        Map<String, String> q = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        return web(rest, q);
    }

    private static Reply etag(Reply r, byte[] body) {
        r.headers.put("ETag", "\"" + md5(body).toUpperCase() + "\"");
        r.headers.put("x-oss-request-id", Store.RND.nextLong() + "");
        return r;
    }

    private Reply api(HttpExchange ex, String full, String rest, byte[] body) throws Exception {
        Req r = new Req(this, ex, full, rest, body);
        String sid = r.hdr("Ebiz-Session");
        if (sid == null || sid.isEmpty() || sid.equals("null")) {
            sid = randomId(24);
            r.out.put("Ebiz-Session", sid);
        }
        r.session = sessions.computeIfAbsent(sid, Session::new);
        authenticate(r);
        Reply rep = null;
        try {
            for (Api a : apis) if ((rep = a.handle(r)) != null) break;
            if (rep == null) rep = error(404, "接口不存在");
        } catch (Halt h) {
            rep = h.reply;
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            System.out.println("[shop server stand-in] bad parameters for " + rest + ": " + e);
            rep = fail("请求参数有误");
        }
        rep.headers.putAll(r.out);
        return rep;
    }

    /** A valid signed access token, else a valid signed refresh token (tokens rotate), else anonymous. */
    private void authenticate(Req r) {
        long now = System.currentTimeMillis();
        Token a = access.get(String.valueOf(r.hdr("Ebiz-Access-Token"))), f = refresh.get(String.valueOf(r.hdr("Ebiz-Refresh-Token")));
        if (a != null && a.until > now && signed(r, a.secret)) {
            r.user = store.user(a.user);
        } else if (f != null && f.until > now && signed(r, f.secret)) {
            r.user = store.user(f.user);
            issue(r, f.user, f.secret);
        }
    }

    /** Ebiz-Sign = hex(AES/ECB/PKCS5(secret, {"url":..,"timestamp":..})): same path, time within 5 minutes. */
    private static boolean signed(Req r, String secret) {
        String sign = r.hdr("Ebiz-Sign");
        if (sign == null || sign.length() % 32 != 0) return false;
        try {
            byte[] raw = new byte[sign.length() / 2];
            for (int i = 0; i < raw.length; i++) raw[i] = (byte) Integer.parseInt(sign.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"));
            JsonObject o = new JsonParser().parse(new String(c.doFinal(raw), StandardCharsets.UTF_8)).getAsJsonObject();
            String url = o.get("url").getAsString();
            int host = url.indexOf("://"), slash = host < 0 ? 0 : url.indexOf('/', host + 3);
            String p = slash < 0 ? "/" : url.substring(slash).split("\\?", 2)[0];
            p = decode(p, false, true).replaceAll("/+", "/");
            return p.equals(r.fullPath) && Math.abs(o.get("timestamp").getAsLong() - System.currentTimeMillis()) <= 300_000;
        } catch (Exception e) {
            return false;
        }
    }

    private void issue(Req r, int user, String secret) {
        long now = System.currentTimeMillis();
        String at = randomId(32), rt = randomId(32);
        access.put(at, new Token(user, secret, now + tokenLifetime));
        refresh.put(rt, new Token(user, secret, now + 30 * 24 * Store.HOUR));
        r.out.put("Ebiz-Access-Token", at);
        r.out.put("Ebiz-Refresh-Token", rt);
        r.out.put("Ebiz-AToken-Ext", String.valueOf(now + tokenLifetime));
        r.out.put("Ebiz-Session", r.session.id);
        r.out.put("Ebiz-Secret", secret);
    }

    void login(Req r, Store.User u) { issue(r, u.id, randomId(16)); }

    void revoke(int user) {
        access.values().removeIf(t -> t.user == user);
        refresh.values().removeIf(t -> t.user == user);
    }

    // ---- web root ----
    private Reply web(String rest, Map<String, String> q) throws IOException {
        if (rest.equals("app.json")) return raw(store.config.version);
        if (rest.equals("agreement.json")) return raw(map("agreement", store.config.agreement));
        if (rest.equals("app.apk")) return new Reply(200, "application/vnd.android.package-archive", apk);
        if (rest.equals("msg/recSMSMsg")) {
            Store.User u = Store.find(store.users, x -> q.getOrDefault("alias", "").equals(x.mobile));
            if (u == null) return error(400, "该手机号未注册");
            store.message(u.entity, 200, "他人付款", q.getOrDefault("content", ""));
            return msg("消息发送成功");
        }
        if (rest.matches("img/[\\w-]+\\.png")) {
            BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((rest.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int y = 0; y < 160; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            return new Reply(200, "image/png", b.toByteArray());
        }
        InputStream in = rest.contains("..") || rest.isEmpty() ? null : ShopServer.class.getResourceAsStream("/shopserver/web/" + rest);
        if (in == null) return error(404, "页面不存在");
        byte[] bytes;
        try (InputStream i = in) { bytes = i.readAllBytes(); }
        if (!rest.endsWith(".html")) return new Reply(200, rest.endsWith(".js") ? "application/javascript; charset=UTF-8" : "application/octet-stream", bytes);
        Matcher mt = Pattern.compile("\\{\\{(\\w+)(?::(\\w+))?}}").matcher(new String(bytes, StandardCharsets.UTF_8));
        StringBuffer sb = new StringBuffer();
        while (mt.find()) mt.appendReplacement(sb, Matcher.quoteReplacement(fillPage(mt.group(1), mt.group(2), q)));
        mt.appendTail(sb);
        return new Reply(200, "text/html; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Server-side parts of pages: {{q:name}} a query value, {{freight}} the freight rules, {{item}} a product. */
    private String fillPage(String key, String arg, Map<String, String> q) {
        StringBuilder b = new StringBuilder();
        if (key.equals("q")) return esc(q.getOrDefault(arg, ""));
        if (key.equals("freight")) {
            for (Store.Freight f : store.freights)
                b.append("<li>").append(esc(f.name)).append("：运费¥").append(Store.money(f.fee)).append("，满¥").append(Store.money(f.freeAbove)).append("免运费</li>");
            return b.toString();
        }
        if (key.equals("item")) {
            Store.Item i = store.item(toInt(q.getOrDefault("itemID", "")));
            if (i == null || i.offShelf) return "<p>商品不存在或已下架</p>";
            Store.Unit u = store.unit(i, "");
            return "<h2>" + esc(i.name) + "</h2><p>" + esc(i.spec) + "</p><p>¥" + Store.money(store.price(i, u)) + "/" + esc(u.name) + "</p><p>" + esc(i.desc) + "</p>";
        }
        return "";
    }

    // ---- replies ----
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The envelope: status, data, count, and the text as type/message/msg. */
    static Map<String, Object> env(String status, Object data, String text) {
        int count = data == null ? 0 : data instanceof Collection ? ((Collection<?>) data).size() : 1;
        return map("status", status, "data", data, "count", count,
                "type", text, "message", text, "msg", text, "success", status.equals("success"));
    }

    /** JSON with '+' and '%' escaped, since the app URL-decodes bodies before parsing. */
    static Reply json(int code, Object o) {
        String s = GSON.toJson(o).replace("+", "\\u002b").replace("%", "\\u0025");
        return new Reply(code, JSON, s.getBytes(StandardCharsets.UTF_8));
    }
    static Reply ok(Object data) { return ok(data, ""); }
    static Reply ok(Object data, String text) { return json(200, env("success", data, text)); }
    static Reply msg(String text) { return ok(map("msg", text, "message", text), text); }
    static Reply raw(Object o) { return json(200, o); }
    static Reply fail(String text) {
        return json(200, env("failed", map("code", "1", "Name", "1", "message", text, "msg", text), text));
    }
    static Reply error(int code, String text) {
        Map<String, Object> e = env("failed", null, text);
        return json(code, e);
    }
    static <T> T need(T v, String text) {
        if (v == null) throw new Halt(fail(text));
        return v;
    }

    // ---- small helpers ----
    /** A JSON field as text, its key matched ignoring case; "" when absent or not a value. */
    static String get(JsonObject j, String k) {
        for (Map.Entry<String, JsonElement> e : j.entrySet())
            if (e.getKey().equalsIgnoreCase(k) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        return "";
    }

    static int toInt(String s) {
        try { return (int) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** One page: the rows after the first `size` (or page `pageNo` of `pageSize` rows). */
    static <T> List<T> page(List<T> l, Req r) {
        int n = r.param("pageSize").isEmpty() ? r.s.config.pageSize : Math.max(1, r.paramInt("pageSize"));
        int from = Math.max(0, Math.min(l.size(), r.param("pageNo").isEmpty() ? r.paramInt("size") : (r.paramInt("pageNo") - 1) * n));
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + n)));
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i != 0) into.put(decode(i < 0 ? kv : kv.substring(0, i), true, false), i < 0 ? "" : decode(kv.substring(i + 1), true, false));
        }
    }

    /** Percent-decodes as UTF-8; text off the wire holds one byte per char, text from the app real chars. */
    static String decode(String s, boolean plus, boolean unicode) {
        byte[] b = s.getBytes(unicode ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; i++) {
            if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0) {
                o.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
                i += 2;
            } else o.write(plus && b[i] == '+' ? ' ' : b[i]);
        }
        return new String(o.toByteArray(), StandardCharsets.UTF_8);
    }

    static String md5(byte[] b) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }

    static String randomId(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(Store.RND.nextInt(abc.length())));
        return b.toString();
    }

    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
}
