/*
 * Stand-in for the app's shop server: home content (CMS links and posts), catalogue (categories,
 * search, product details, units, prices), favourites, browsing history, recent buys and the cart.
 */
package shopserver;

import static shopserver.ShopServer.*;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopApi implements ShopServer.Api {
    @Override
    public Reply handle(Req r) {
        Store s = r.s;
        long now = System.currentTimeMillis();
        if (r.on("GET", "cmsLink/*")) {
            int group = r.argInt(0);
            List<Store.Link> l = new ArrayList<>();
            for (Store.Link k : s.links) if (k.linkGroup == group && "Y".equals(k.isVisible) && (k.expireDate == 0 || k.expireDate > now)) l.add(k);
            return ok(l);
        }
        if (r.on("GET", "getCmsPostByID/*")) {
            Store.Post p = Store.find(s.posts, x -> x.id == r.argInt(0));
            if (p != null) p.readings++;
            return ok(p);
        }
        if (r.on("GET", "categroy")) return ok(s.categories);
        if (r.on("GET", "categroy/*")) {
            List<Store.Item> l = new ArrayList<>();
            for (Store.Item i : s.items) if (!i.offShelf && i.category == r.argInt(0)) l.add(i);
            String prop = r.param("propParam");
            Comparator<Store.Item> c = prop.equals("a.SalesVolume") ? Comparator.comparingInt(i -> i.sales)
                    : prop.equals("c.CustomerPrice") ? Comparator.comparingDouble(i -> i.price) : null;
            if (c != null) l.sort(r.param("orderby").equals("asc") ? c : c.reversed());
            return ok(rows(s, page(l, r)));
        }
        if (r.on("GET", "search")) {
            String q = r.param("q").replace(" ", "");
            List<Store.Item> l = new ArrayList<>();
            for (Store.Item i : s.items) if (!q.isEmpty() && !i.offShelf && (i.name.contains(q) || i.code.contains(q) || i.spec.contains(q))) l.add(i);
            return ok(rows(s, l));
        }
        if (r.on("GET", "item/um/*")) {
            Store.Item i = need(s.item(r.argInt(0)), "商品不存在");
            List<Object> l = new ArrayList<>();
            for (Store.Unit u : i.units) l.add(map("umCode", u.code, "umName", u.name, "BaseFlag", u.factor == 1 ? "Y" : "N", "Factor2", u.factor));
            return ok(l);
        }
        if (r.on("GET", "searchCode/*")) {
            // Product details for html/details.html; records the logged-in user's browsing history.
            Store.Item i = Store.find(s.items, x -> String.valueOf(x.id).equals(r.arg(0)) || x.code.equals(r.arg(0)));
            if (i == null || i.offShelf) return fail("商品不存在或已下架");
            Map<String, Object> d = s.itemRow(i, s.unit(i, ""));
            List<Object> units = new ArrayList<>();
            for (Store.Unit u : i.units) units.add(map("umCode", u.code, "umName", u.name, "BaseFlag", u.factor == 1 ? "Y" : "N", "UnitPrice", s.price(i, u)));
            d.put("units", units);
            d.put("ItemPackingSpec", i.packing);
            d.put("Stock", i.stock);
            if (r.user != null) {
                String day = Store.fmt(now, "yyyy-MM-dd");
                s.browses.removeIf(b -> b.user == r.user.id && b.item == i.id && Store.fmt(b.time, "yyyy-MM-dd").equals(day));
                Store.Browse b = new Store.Browse();
                b.id = ++s.seq; b.user = r.user.id; b.item = i.id; b.time = now;
                s.browses.add(b);
                Store.Fav f = fav(s, r.user, i.id);
                d.put("CollectionID", f == null ? 0 : f.id);
            }
            return ok(d);
        }
        if (r.on("GET", "recentbuy")) return recentBuys(r, s);
        if (r.path.startsWith("collection")) return collection(r, s, now);
        if (r.path.startsWith("cart")) return cart(r, s);
        if (r.on("GET", "personal/browse")) {
            List<Object> l = new ArrayList<>();
            for (int k = s.browses.size() - 1; k >= 0; k--) {
                Store.Browse b = s.browses.get(k);
                Store.Item i = s.item(b.item);
                if (b.user != r.auth().id) continue;
                Store.Unit u = s.unit(i, "");
                l.add(map("browseID", b.id, "date", Store.fmt(b.time, "yyyy-MM-dd"), "ItemID", i.id, "ItemCode", i.code, "ItemName", i.name,
                        "UnitPrice", s.price(i, u), "ItemPrice", s.price(i, u), "ItemSpec", i.spec, "UMName", u.name,
                        "GrossWeight", Store.r2(i.weight * u.factor), "BrowseTime", b.time, "StartDate", 0, "EndDate", 0, "StdItemID", i.id));
            }
            return ok(l);
        }
        if (r.on("POST", "personal/browse/clean")) {
            s.browses.removeIf(b -> b.user == r.auth().id);
            return msg("已清空");
        }
        if (r.on("POST", "personal/browse/one")) {
            if (!s.browses.removeIf(b -> b.user == r.auth().id && b.id == r.paramInt("browseID"))) return fail("记录不存在");
            return msg("已删除");
        }
        return null;
    }

    private static List<Object> rows(Store s, List<Store.Item> items) {
        List<Object> l = new ArrayList<>();
        for (Store.Item i : items) l.add(s.itemRow(i, s.unit(i, "")));
        return l;
    }

    private static Store.Fav fav(Store s, Store.User u, int item) { return Store.find(s.favs, f -> f.user == u.id && f.item == item); }

    /** Items of the entity's orders (not cancelled), most recently bought first. */
    private static Reply recentBuys(Req r, Store s) {
        Store.Entity e = r.ent();
        Map<Integer, Map<String, Object>> seen = new LinkedHashMap<>();
        List<Store.Order> orders = new ArrayList<>(s.orders);
        orders.sort(Comparator.comparingLong((Store.Order o) -> o.created).reversed());
        for (Store.Order o : orders) {
            if (o.entity != e.id || o.status == 0) continue;
            for (Store.Line l : o.lines) {
                Store.Item i = s.item(l.item);
                if (i.offShelf) continue;
                Map<String, Object> row = seen.get(i.id);
                if (row == null) {
                    seen.put(i.id, row = s.itemRow(i, s.unit(i, "")));
                    row.put("BuyDate", Store.fmt(o.created, "yyyy-MM-dd"));
                    row.put("BuyUMName", l.umName);
                    row.put("Volume", 0.0);
                }
                row.put("Volume", (Double) row.get("Volume") + l.qty);
            }
        }
        List<Object> l = new ArrayList<>(seen.values());
        return ok(r.param("target").equals("homePage") ? l.subList(0, Math.min(5, l.size())) : l);
    }

    private static Reply collection(Req r, Store s, long now) {
        Store.Entity e = r.ent();
        if (r.on("GET", "collection/item/*")) {
            Store.Fav f = fav(s, r.user, r.argInt(0));
            if (f == null) return ok(null);
            Store.Item i = s.item(f.item);
            return ok(map("CollectionID", f.id, "ItemID", i.id, "ItemCode", i.code, "ItemName", i.name, "ItemPrice", Math.round(f.price),
                    "UMCode", f.um, "ItemPackingSpec", i.packing, "CategoryID", i.category, "EntityID", e.id, "StdItemID", i.id));
        }
        if (r.on("GET", "collection")) {
            List<Object> l = new ArrayList<>();
            for (Store.Fav f : s.favs) {
                if (f.user != r.user.id) continue;
                Store.Item i = s.item(f.item);
                Store.Unit u = s.unit(i, f.um);
                double p = s.price(i, u), diff = Store.r2(p - f.price);
                Map<String, Object> row = s.itemRow(i, u);
                row.putAll(map("CollectionID", f.id, "UMCode", u.code, "ItemPackingSpec", i.packing, "CreatedDate", Store.fmt(f.created, "yyyy-MM-dd"),
                        "PriceDifference", diff < 0 ? "降价¥" + Store.money(-diff) : diff > 0 ? "涨价¥" + Store.money(diff) : "", "EntityID", e.id));
                l.add(row);
            }
            return ok(l);
        }
        if (r.on("POST", "collection")) {
            Store.Item i = need(s.item(r.paramInt("itemID")), "商品不存在");
            Store.Unit u = need(s.unit(i, r.param("umCode")), "单位不存在");
            if (fav(s, r.user, i.id) != null) return msg("已收藏");
            Store.Fav f = new Store.Fav();
            f.id = ++s.seq; f.user = r.user.id; f.item = i.id; f.um = u.code; f.price = s.price(i, u); f.created = now;
            s.favs.add(f);
            return ok(map("msg", "收藏成功", "message", "收藏成功", "CollectionID", f.id), "收藏成功");
        }
        if (r.on("DELETE", "collection/*")) {
            if (!s.favs.removeIf(f -> f.user == r.user.id && f.id == r.argInt(0))) return fail("收藏不存在");
            return msg("已取消收藏");
        }
        return null;
    }

    private static Reply cart(Req r, Store s) {
        Store.Entity e = r.ent();
        if (r.on("GET", "cart")) {
            List<Object> l = new ArrayList<>();
            for (Store.CartLine c : s.cart) {
                if (c.entity != e.id) continue;
                Store.Item i = s.item(c.item);
                Store.Unit u = s.unit(i, c.um);
                l.add(map("CartID", c.id, "ItemID", i.id, "ItemCode", i.code, "ItemName", i.name, "UnitPrice", s.price(i, u), "ItemPrice", s.price(i, u),
                        "ItemQty", c.qty, "umCode", u.code, "umName", u.name, "ItemPackingSpec", i.packing, "GrossWeight", Store.r2(i.weight * u.factor),
                        "PromotionType", "", "PromotionName", "", "QtyTip", c.qty * u.factor > i.stock ? "库存仅剩" + i.stock / u.factor + u.name : "",
                        "Userable", i.offShelf ? 0 : 1, "NoStock", i.stock < u.factor ? 1 : 0));
            }
            return ok(l);
        }
        if (r.on("GET", "cart/itemNum")) return ok((int) s.cart.stream().filter(c -> c.entity == e.id).count());
        if (r.on("GET", "cart/empty")) {
            s.cart.removeIf(c -> c.entity == e.id);
            return msg("购物车已清空");
        }
        if (r.on("POST", "cart")) {
            Store.Item i = need(s.item(r.paramInt("itemID")), "商品不存在");
            Store.Unit u = need(s.unit(i, r.param("umcode")), "单位不存在");
            int qty = r.param("itemQty").isEmpty() ? 1 : r.paramInt("itemQty");
            if (i.offShelf) return fail("商品已下架");
            if (i.stock < u.factor) return fail("商品库存不足");
            if (qty < 1 || qty > 9999) return fail("数量不正确");
            Store.CartLine c = Store.find(s.cart, x -> x.entity == e.id && x.item == i.id && x.um.equals(u.code));
            if (c == null) {
                c = new Store.CartLine();
                c.id = ++s.seq; c.entity = e.id; c.item = i.id; c.um = u.code;
                s.cart.add(c);
            }
            c.qty = Math.min(9999, c.qty + qty);
            return msg("加入购物车成功");
        }
        if (r.on("POST", "cart/*")) {
            Store.CartLine c = need(Store.find(s.cart, x -> x.entity == e.id && x.id == r.argInt(0)), "购物车商品不存在");
            int qty = r.paramInt("itemQty");
            if (qty < 1 || qty > 9999) return fail("数量不正确");
            c.qty = qty;
            return msg("修改成功");
        }
        if (r.on("DELETE", "cart/*")) {
            if (!s.cart.removeIf(x -> x.entity == e.id && x.id == r.argInt(0))) return fail("购物车商品不存在");
            return msg("删除成功");
        }
        return null;
    }
}
