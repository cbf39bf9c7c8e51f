/*
 * Stand-in for the app's shop server: its in-memory state, seeded at start from
 * /shopserver/seed.json, and the shop rules the API handlers share (unit prices, freight,
 * coupons, order creation and completion, wallet and messages).
 */
package shopserver;


import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {
    static final long HOUR = 3600_000L;
    static final SecureRandom RND = new SecureRandom();

    static class Config {
        Map<String, Object> version = new LinkedHashMap<>();
        String agreement = "", customerPhone = "", logisticsPhone = "";
        List<String> smsSalts = new ArrayList<>();
        int pageSize = 10, defaultFreight;
        Map<String, String> regions = new HashMap<>(), msgTypes = new HashMap<>();
        List<Map<String, String>> reasons = new ArrayList<>();
        List<Object> payTypes = new ArrayList<>();
    }
    static class User { int id, entity; String code, username, mobile, name = "", gender = "100", password; List<Integer> entities = new ArrayList<>(); }
    static class Entity { int id, paymenType = 100, bgID; String code, name, shortName = ""; boolean credit, walletLock; double wallet, points; }
    /** Field names are the JSON keys the app reads. */
    static class Category { int CategoryID; String CategoryCode, CategoryName; }
    static class Unit { String code, name; int factor = 1; }
    static class Item {
        int id, category, presale, stock, sales; double weight, price; boolean offShelf;
        String code, name, spec = "", packing = "", desc = "", startDate = "", endDate = "";
        List<Unit> units = new ArrayList<>();
    }
    static class Freight { int id; String name; double fee, freeAbove; }
    static class Address {
        int id, entity, freight; boolean primary;
        String name = "", line1 = "", line2 = "", contact = "", mobile = "", regionCode = "", cityCode = "", countyCode = "";
    }
    static class Invoice { int id, entity; boolean primary; long created, updated; String alias, title, contactName, mobile, postAddress; }
    static class Coupon { int id, entity, denomination, limit, type = 100, status; long start, end; String code, name; }
    static class Msg { int id, entity, type; long created; boolean read, popped; String title, text; }
    /** Field names are the JSON keys the app reads (CmsLink). */
    static class Link {
        int id, linkGroup, linkType, displayType, linkObjectID; long expireDate;
        String linkName, linkAddress = "", imageAddress = "", webAddress = "", insideAddress = "", isVisible = "Y";
    }
    /** Field names are the JSON keys the app reads (WebMian). */
    static class Post { int id, postType, readings; long postDate, createdDate, updatedDate, version; String title, content, author = "", delFlag = "0"; }
    static class CartLine {
        int id;
        int entity;
        int item;
        int qty;
        String um;
    }
    static class Fav {
        int id;
        int user;
        int item;
        double price;
        long created;
        String um;
    }
    static class Browse {
        int id;
        int user;
        int item;
        long time;
    }
    static class Journal {
        int id;
        int entity;
        int reason;
        int docId;
        long time;
        long docDate;
        double payed;
        double received;
        double balance;
        String reasonName;
        String doc;
    }
    static class PointsEntry {
        int entity;
        long time;
        double points;
        String channel;
        String doc;
    }
    static class Line {
        int item;
        int qty;
        int factor = 1;
        int reviewId;
        double price;
        double weight;
        String um;
        String umName;
        String code;
        String name;
        String spec;
    }
    static class History {
        int status;
        long time;
        String event;
    }
    static class DeliveryNote {
        double freight;
        String partner;
        String code;
        String sdCode = "";
    }
    static class Point {
        long time;
        String lat;
        String lon;
    }
    static class Order {
        int id, entity, user, addressId, status = 30, shipmentTerm = 100, payType = 100, payMethod = 100, reviewId;
        long created; double ageHours, itemAmount, discount, delivery, wallet, paid, total;
        String code, dicName = "支付宝", requestDate = "", comments = "", chargeId, driver = "", driverPhone = "", plate = "";
        Address addr;
        List<Line> lines = new ArrayList<>();
        List<History> history = new ArrayList<>();
        List<DeliveryNote> dns = new ArrayList<>();
        List<Point> track = new ArrayList<>();
        List<Integer> coupons = new ArrayList<>();
    }
    static class Review {
        int id, entity, order, item; boolean service, done; long created; double price, score, pack, speed, manner;
        String orderCode, itemCode, itemName, itemSpec, content;
    }
    /** A user's checkout in progress: chosen address, last detail list, chosen coupons. */
    static class Checkout { int address; List<Line> detail = new ArrayList<>(); List<Integer> coupons = new ArrayList<>(); }

    Config config = new Config();
    List<Entity> entities = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Item> items = new ArrayList<>();
    List<Freight> freights = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Invoice> invoices = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Msg> messages = new ArrayList<>();
    List<Link> links = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<CartLine> cart = new ArrayList<>();
    List<Fav> favs = new ArrayList<>();
    List<Browse> browses = new ArrayList<>();
    List<Journal> journal = new ArrayList<>();
    List<PointsEntry> pointsLog = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    Map<Integer, Checkout> checkouts = new HashMap<>();
    Map<Integer, String> locations = new HashMap<>();
    /** phone -> last SMS code sent; phone -> {code, expiry} for registration. */
    Map<String, String> lastCode = new HashMap<>();
    Map<String, String[]> regCodes = new HashMap<>();
    int seq = 1000;
    /** The web root as clients reach it, e.g. http://127.0.0.1:28173/ebiz/ */
    transient String base;

    static Store load(String base) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/shopserver/seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            Store s = ShopServer.GSON.fromJson(text, Store.class);
            s.base = base;
            s.init();
            return s;
        }
    }

    private void init() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : config.version.entrySet()) {
            if (e.getValue() instanceof Double && (Double) e.getValue() % 1 == 0) e.setValue(((Double) e.getValue()).longValue());
        }
        for (Entity e : entities) {
            double w = e.wallet, p = e.points;
            e.wallet = 0; e.points = 0;
            if (w > 0) walletMove(e, w, 2, "账户充值", null);
            if (p > 0) addPoints(e, p, "注册赠送", "");
        }
        for (Msg m : messages) m.created = now - m.created * HOUR;
        for (Coupon c : coupons) { c.start = now - c.start * HOUR; c.end = now + c.end * HOUR; }
        for (Order o : orders) {
            o.id = ++seq;
            o.created = now - (long) (o.ageHours * HOUR);
            o.requestDate = fmt(o.created + 24 * HOUR, "yyyy-MM-dd") + " 08:00:00";
            fill(o, find(addresses, a -> a.id == o.addressId));
            o.total = r2(o.itemAmount + o.delivery);
            int[] st = {30, 40, 50, 60, 70, 80};
            String[] ev = {"提交订单", "支付成功", "商品入库", "商品出库", "商品已发货", "已完成"};
            for (int i = 0; i < st.length && st[i] <= o.status; i++) history(o, st[i], ev[i], o.created + i * HOUR / 4);
            if (o.status >= 40) o.paid = o.total;
            for (int i = 0; i < o.track.size(); i++) o.track.get(i).time = o.created + HOUR + i * HOUR / 6;
            if (o.status == 80) complete(o, false);
        }
    }

    // ---- lookups ----
    static <T> T find(List<T> l, Predicate<T> p) {
        for (T t : l) if (p.test(t)) return t;
        return null;
    }
    User user(int id) { return find(users, u -> u.id == id); }
    User userByName(String n) { return find(users, u -> n.equals(u.username) || n.equals(u.mobile)); }
    Entity entity(int id) { return find(entities, e -> e.id == id); }
    Item item(int id) { return find(items, i -> i.id == id); }
    Order order(String code) { return find(orders, o -> o.code.equals(code)); }
    Freight freight(int id) { return find(freights, f -> f.id == id); }
    String region(String code) { return code == null ? "" : config.regions.getOrDefault(code, ""); }
    Checkout checkout(User u) { return checkouts.computeIfAbsent(u.id, k -> new Checkout()); }

    /** The unit with that code; "" or null means the base unit. */
    Unit unit(Item i, String um) {
        if (um == null || um.isEmpty()) {
            Unit u = find(i.units, x -> x.factor == 1);
            return u != null ? u : i.units.get(0);
        }
        return find(i.units, x -> x.code.equals(um));
    }
    double price(Item i, Unit u) { return r2(i.price * u.factor); }

    Address primary(int entity) {
        Address p = find(addresses, a -> a.entity == entity && a.primary);
        return p != null ? p : find(addresses, a -> a.entity == entity);
    }

    /** Freight for an address and goods amount: -1 when the address has no freight template. */
    double delivery(Address a, double amount) {
        Freight f = freight(a.freight);
        return f == null ? -1 : amount >= f.freeAbove ? 0 : f.fee;
    }

    boolean usable(Coupon c, double amount) {
        long now = System.currentTimeMillis();
        return c.status == 0 && c.start <= now && now <= c.end && amount >= c.limit;
    }
    int couponState(Coupon c) { return c.status != 0 ? c.status : c.end < System.currentTimeMillis() ? 2 : 0; }

    double discount(int entity, List<Integer> ids, double amount) {
        double d = 0;
        for (Coupon c : coupons) if (c.entity == entity && ids.contains(c.id) && usable(c, amount)) d += c.denomination;
        return Math.min(d, amount);
    }

    /** A product row in the shape of the app's CategoryID/RecentBuy. */
    Map<String, Object> itemRow(Item i, Unit u) {
        return ShopServer.map("ItemID", i.id, "ItemCode", i.code, "ItemName", i.name, "ItemSpec", i.spec, "UMName", u.name,
                "GrossWeight", r2(i.weight * u.factor), "UnitPrice", price(i, u), "ItemPrice", price(i, u),
                "PreSaleFlag", i.presale, "StartDate", i.startDate, "EndDate", i.endDate, "StdItemID", i.id,
                "ItemDetailDesc", i.desc, "CategoryID", i.category);
    }

    // ---- changes ----
    Msg message(int entity, int type, String title, String text) {
        Msg m = new Msg();
        m.id = ++seq; m.entity = entity; m.type = type; m.title = title; m.text = text; m.created = System.currentTimeMillis();
        messages.add(m);
        return m;
    }

    /** Moves money in (amount > 0) or out of an entity's wallet and writes the journal. */
    void walletMove(Entity e, double amount, int reason, String name, Order o) {
        e.wallet = r2(e.wallet + amount);
        Journal j = new Journal();
        j.id = ++seq; j.entity = e.id; j.reason = reason; j.reasonName = name; j.time = System.currentTimeMillis();
        if (amount > 0) j.received = r2(amount); else j.payed = r2(-amount);
        j.balance = e.wallet;
        if (o != null) { j.doc = o.code; j.docId = o.id; j.docDate = o.created; }
        journal.add(j);
    }

    void addPoints(Entity e, double points, String channel, String doc) {
        e.points += points;
        PointsEntry p = new PointsEntry();
        p.entity = e.id; p.points = points; p.channel = channel; p.doc = doc; p.time = System.currentTimeMillis();
        pointsLog.add(p);
    }

    void history(Order o, int status, String event, long time) {
        History h = new History();
        h.status = status; h.event = event; h.time = time;
        o.history.add(h);
    }

    /** Prices the lines with current prices and snapshots the address. */
    void fill(Order o, Address a) {
        o.addr = ShopServer.GSON.fromJson(ShopServer.GSON.toJson(a), Address.class);
        o.addressId = a.id;
        o.itemAmount = 0;
        for (Line l : o.lines) {
            Item i = item(l.item);
            Unit u = unit(i, l.um);
            l.um = u.code; l.umName = u.name; l.factor = u.factor; l.code = i.code; l.name = i.name; l.spec = i.spec;
            l.price = price(i, u); l.weight = r2(i.weight * u.factor);
            o.itemAmount = r2(o.itemAmount + l.price * l.qty);
        }
        o.delivery = o.shipmentTerm == 200 ? 0 : Math.max(0, delivery(a, o.itemAmount));
    }

    Order newOrder(User u, Entity e, Address a, List<Line> lines, int term, String comments, String requestDate) {
        Order o = new Order();
        o.id = ++seq;
        o.code = "SO" + fmt(System.currentTimeMillis(), "yyMMddHHmmss") + String.format("%03d", seq % 1000);
        o.entity = e.id; o.user = u.id; o.lines = lines; o.shipmentTerm = term == 200 ? 200 : 100;
        o.comments = comments == null ? "" : comments; o.requestDate = requestDate == null ? "" : requestDate;
        o.created = System.currentTimeMillis();
        fill(o, a);
        Checkout c = checkout(u);
        for (Coupon cp : coupons) if (cp.entity == e.id && c.coupons.contains(cp.id) && usable(cp, o.itemAmount)) o.coupons.add(cp.id);
        o.discount = discount(e.id, o.coupons, o.itemAmount);
        for (Coupon cp : coupons) if (o.coupons.contains(cp.id)) cp.status = 1;
        o.total = r2(o.itemAmount - o.discount + o.delivery);
        c.coupons.clear();
        for (Line l : lines) {
            Item i = item(l.item);
            i.stock -= l.qty * l.factor;
            i.sales += l.qty * l.factor;
            cart.removeIf(x -> x.entity == e.id && x.item == l.item && x.um.equals(l.um));
        }
        history(o, 30, "提交订单", o.created);
        if (e.credit) {
            o.payType = 200; o.payMethod = 400; o.dicName = "信用付款"; o.status = 40;
            history(o, 40, "信用付款，等待发货", o.created);
        } else if (o.total == 0) {
            o.status = 40;
            history(o, 40, "无需支付，等待发货", o.created);
        }
        orders.add(o);
        message(e.id, 200, "订单提交成功", "您的订单" + o.code + "已提交，订单金额¥" + money(o.total) + "。");
        return o;
    }

    /** Status 80: pending item reviews per line and a pending service review; points when awarded. */
    void complete(Order o, boolean award) {
        o.status = 80;
        if (award) history(o, 80, "已完成", System.currentTimeMillis());
        for (Line l : o.lines) {
            Review r = review(o, false);
            r.item = l.item; r.itemCode = l.code; r.itemName = l.name; r.itemSpec = l.spec; r.price = l.price;
            l.reviewId = r.id;
        }
        o.reviewId = review(o, true).id;
        if (award) {
            Entity e = entity(o.entity);
            addPoints(e, Math.floor(o.total), "订单完成", o.code);
            message(e.id, 200, "订单已完成", "您的订单" + o.code + "已确认收货，获得积分" + (int) Math.floor(o.total) + "。");
        }
    }

    private Review review(Order o, boolean service) {
        Review r = new Review();
        r.id = ++seq; r.entity = o.entity; r.order = o.id; r.orderCode = o.code; r.service = service; r.created = System.currentTimeMillis();
        reviews.add(r);
        return r;
    }

    /** "Sends" an SMS: kept as the phone's last code and printed. */
    String sms(String phone, String template) {
        String code = String.format("%06d", RND.nextInt(1_000_000));
        lastCode.put(phone, code);
        System.out.println("[shop server stand-in] SMS to " + phone + ": " + String.format(template, code));
        return code;
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    static String money(double v) { return String.format("%.2f", v); }
    static String fmt(long t, String pattern) { return new SimpleDateFormat(pattern).format(new Date(t)); }
    static String fmt(long t) { return fmt(t, "yyyy-MM-dd HH:mm:ss"); }
}
