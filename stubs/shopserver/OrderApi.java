/*
 * Stand-in for the app's shop server: checkout (address freight, amounts, coupons), orders,
 * cashier and payment (a test-mode Ping++-style charge; the charge.succeeded webhook marks the
 * order paid), order lists, details, tracking, cancel, receipt, vehicle track and evaluations.
 */
package shopserver;

import static shopserver.ShopServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class OrderApi implements ShopServer.Api {
    @Override
    public Reply handle(Req r) {
        Store s = r.s;
        if (r.on("POST", "payment/webhook")) return webhook(s, new String(r.body, StandardCharsets.UTF_8));
        if (r.on("GET", "cancelOrder/cause")) {
            r.auth();
            List<Object> l = new ArrayList<>();
            for (Map<String, String> c : s.config.reasons) l.add(map("code", c.get("code"), "name", c.get("name")));
            return ok(l);
        }
        Store.User u = null;
        for (String p : new String[]{"address/", "order", "checkout", "payment/", "orderDetail/", "parentDetail/", "cancelOrder/",
                "confirmOrderCode/", "driver/", "orderaddress/", "itemreview", "orderreview", "allcoupon", "coupon/"})
            if (r.path.startsWith(p) && !r.path.equals("address/all")) u = r.auth();
        if (u == null) return null;
        Store.Entity e = s.entity(u.entity);
        Store.Checkout c = s.checkout(u);

        if (r.on("GET", "address/*")) {
            Store.Address a = r.argInt(0) == 0 ? s.primary(e.id) : Store.find(s.addresses, x -> x.entity == e.id && x.id == r.argInt(0));
            if (a == null) return fail("请先添加收货地址");
            c.address = a.id;
            double cost = s.delivery(a, r.paramDouble("totalAmount"));
            Store.Freight f = s.freight(a.freight);
            return ok(map("AddressID", a.id, "AddressName", a.name, "AddressLine1", a.line1, "AddressLine2", a.line2, "ContactName", a.contact,
                    "Mobile", a.mobile, "IsPrimary", a.primary ? "Y" : "N", "DeliveryCostTemplate", f == null ? "" : f.name,
                    "DeliveryCostAmt", cost < 0 ? "-1" : Store.money(cost)));
        }
        if (r.on("POST", "order/amount")) {
            c.detail = lines(s, new JsonParser().parse(r.param("detailList")).getAsJsonArray(), "itemID", "itemQty", "umCode");
            if (!r.param("source").equals("coupon")) c.coupons.clear();
            double items = 0;
            for (Store.Line l : c.detail) items += s.price(s.item(l.item), s.unit(s.item(l.item), l.um)) * l.qty;
            items = Store.r2(items);
            Store.Address a = Store.find(s.addresses, x -> x.entity == e.id && x.id == c.address);
            if (a == null) a = s.primary(e.id);
            double del = a == null ? 0 : Math.max(0, s.delivery(a, items)), disc = s.discount(e.id, c.coupons, items);
            int used = 0;
            for (Store.Coupon cp : s.coupons) if (cp.entity == e.id && c.coupons.contains(cp.id) && s.usable(cp, items)) used++;
            return ok(map("ItemAmount", items, "DiscountAmount", disc, "DeliveryCostAmt", del, "Amount", Store.r2(items - disc + del), "CouponNum", used));
        }
        if (r.on("POST", "order")) {
            JsonObject j = r.json("orderjson");
            int addressId = toInt(get(j, "addressID"));
            Store.Address a = addressId == 0 ? s.primary(e.id) : Store.find(s.addresses, x -> x.entity == e.id && x.id == addressId);
            if (a == null) return fail("收货地址不存在");
            int term = toInt(get(j, "shipmentTerm"));
            if (term != 200 && s.freight(a.freight) == null) return fail("该地址没有设置运费模板");
            List<Store.Line> lines = lines(s, j.has("body") ? j.getAsJsonArray("body") : new JsonArray(), "ItemID", "ItemQty", "umCode");
            if (lines.isEmpty()) return fail("请选择要购买的商品");
            for (Store.Line l : lines) {
                Store.Item i = s.item(l.item);
                if (i.offShelf) return fail(i.name + "已下架");
                if (i.stock < l.qty * s.unit(i, l.um).factor) return fail(i.name + "库存不足");
            }
            Store.Order o = s.newOrder(u, e, a, lines, term, get(j, "comments"), get(j, "toTime"));
            return ok(o.code, "下单成功");
        }
        if (r.on("GET", "allcoupon")) {
            List<Object> l = new ArrayList<>();
            for (Store.Coupon cp : s.coupons) if (cp.entity == e.id) l.add(coupon(s, cp, false));
            return ok(l);
        }
        if (r.on("GET", "coupon/usable")) {
            double items = 0;
            for (Store.Line l : c.detail) items += s.price(s.item(l.item), s.unit(s.item(l.item), l.um)) * l.qty;
            List<Object> l = new ArrayList<>();
            for (Store.Coupon cp : s.coupons) if (cp.entity == e.id && s.usable(cp, items)) l.add(coupon(s, cp, c.coupons.contains(cp.id)));
            return ok(l);
        }
        if (r.on("POST", "coupon/select")) {
            List<Integer> ids = new ArrayList<>();
            for (String id : r.param("couponIDs").split(",")) {
                if (id.trim().isEmpty()) continue;
                Store.Coupon cp = Store.find(s.coupons, x -> x.entity == e.id && x.id == toInt(id));
                if (cp == null || s.couponState(cp) != 0) return fail("优惠券不可用");
                ids.add(cp.id);
            }
            c.coupons = ids;
            return msg("已选择" + ids.size() + "张优惠券");
        }

        Store.Order o = null;
        for (String p : new String[]{"checkout/skip", "checkout/amount", "checkout"}) if (r.on(r.method, p)) o = s.order(r.param("orderCode"));
        if (r.on("GET", "payment/order/*/*") || r.on("GET", "payment/order/*") || r.on("GET", "orderDetail/*") || r.on("GET", "cancelOrder/*")
                || r.on("GET", "confirmOrderCode/*") || r.on("GET", "order/historywithdncode/*") || r.on("GET", "orderaddress/*")
                || r.on("POST", "itemreview/item/*") || r.on("POST", "orderreview/ordercode/*"))
            o = s.order(r.arg(0));
        if (r.on("GET", "driver/xy")) o = s.order(r.param("omsOrderNo"));
        if (r.on("GET", "parentDetail/*")) o = Store.find(s.orders, x -> x.id == r.argInt(0));
        if (o != null && o.entity != e.id) o = null;

        if (r.on("GET", "checkout/skip")) return ok(need(o, "订单不存在").status != 30);
        if (r.on("GET", "checkout/amount")) {
            if (o == null || o.status != 30) return error(400, "订单支付异常");
            return ok(map("TotalAmount", due(o), "WalletAmount", e.wallet, "WalletLock", e.walletLock, "PayType", s.config.payTypes));
        }
        if (r.on("POST", "checkout")) return checkout(r, s, e, need(o, "订单不存在"));
        if (r.path.startsWith("payment/order/")) {
            // A test-mode charge for the Ping++ SDK; the order stays unpaid until the provider's webhook (to notify_url) confirms it.
            if (o == null || o.status != 30 || due(o) <= 0) return error(400, "订单支付异常");
            String ch = r.args.size() > 1 ? r.arg(1) : "";
            String channel = ch.startsWith("1") ? "alipay" : ch.startsWith("2") ? "wx" : null;
            if (channel == null) return error(400, "订单支付异常");
            o.chargeId = "ch_" + randomId(24);
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> charge = map("id", o.chargeId, "object", "charge", "created", now, "livemode", false, "paid", false,
                    "app", "app_ebiz_test", "channel", channel, "order_no", o.code, "amount", Math.round(due(o) * 100), "currency", "cny",
                    "subject", "订单" + o.code, "body", o.lines.get(0).name, "time_expire", now + 3600,
                    "credential", map("object", "credential", channel, map("orderInfo", "test_mode=true&order_no=" + o.code)),
                    "notify_url", s.base + "v2/payment/webhook");
            return ok(GSON.toJson(charge));
        }
        if (r.on("GET", "order/list") || r.on("GET", "order/status/*")) return orders(r, s, e);
        if (r.on("GET", "orderDetail/*") || r.on("GET", "parentDetail/*")) return ok(details(need(o, "订单不存在")));
        if (r.on("GET", "order/historywithdncode/*")) {
            need(o, "订单不存在");
            List<Object> h = new ArrayList<>(), dn = new ArrayList<>();
            for (int i = 0; i < o.history.size(); i++) {
                Store.History x = o.history.get(i);
                h.add(map("orderStatus", x.status, "event", x.event, "orderHistoryTime", Store.fmt(x.time), "orderCode", o.code, "orderID", o.id, "id", i + 1, "isNewRecord", false));
            }
            for (Store.DeliveryNote d : o.dns) dn.add(map("DnPartnerName", d.partner, "DnCode", d.code, "Freight", d.freight, "SdDnCode", d.sdCode, "SdOrderCode", o.code));
            return ok(map("history", h, "tpmID", dn));
        }
        if (r.on("GET", "cancelOrder/*")) return cancel(r, s, e, need(o, "订单不存在"));
        if (r.on("GET", "confirmOrderCode/*")) {
            if (need(o, "订单不存在").status != 70) return fail("该订单当前状态不能确认收货");
            s.complete(o, true);
            return msg("确认收货成功");
        }
        if (r.on("GET", "driver/xy")) {
            if (o == null || o.track.isEmpty()) return fail("暂无车辆位置信息");
            List<Object> l = new ArrayList<>();
            for (Store.Point p : o.track)
                l.add(map("cooLatitude", p.lat, "cooLongitude", p.lon, "DriName", o.driver, "DriPhone", o.driverPhone, "DriLicensePlate", o.plate,
                        "CooDate", Store.fmt(p.time), "WayReachState", o.status >= 80 ? "1" : "0", "DnID", o.id, "SdDnID", o.id, "SdOrderID", o.id));
            return ok(l);
        }
        if (r.on("GET", "orderaddress/*")) {
            Store.Address a = need(o, "订单不存在").addr;
            return ok(map("regionName", s.region(a.regionCode), "cityName", s.region(a.cityCode), "countyName", s.region(a.countyCode),
                    "AddressLine1", a.line1, "AddressLine2", a.line2, "CityCode", a.cityCode, "RegionCode", a.regionCode, "countyCode", a.countyCode,
                    "AddressName", a.name, "Recipient", a.contact, "orderID", o.id, "orderAddressID", a.id));
        }
        return reviews(r, s, e, o);
    }

    /** Order lines from a JSON list, with the given key names; fails on unknown items, units or quantities. */
    private static List<Store.Line> lines(Store s, JsonArray a, String item, String qty, String um) {
        List<Store.Line> l = new ArrayList<>();
        for (JsonElement x : a) {
            JsonObject j = x.getAsJsonObject();
            Store.Line line = new Store.Line();
            line.item = toInt(get(j, item));
            line.qty = toInt(get(j, qty));
            Store.Item i = need(s.item(line.item), "商品不存在");
            line.um = need(s.unit(i, get(j, um)), "单位不存在").code;
            if (line.qty < 1) throw new Halt(fail("数量不正确"));
            l.add(line);
        }
        return l;
    }

    private static double due(Store.Order o) { return Store.r2(o.total - o.wallet - o.paid); }

    private static Map<String, Object> coupon(Store s, Store.Coupon c, boolean selected) {
        return map("id", c.id, "couponID", c.id, "couponCode", c.code, "couponName", c.name, "denomination", c.denomination,
                "restriction", "满" + c.limit + "元可用", "limit", c.limit, "couponType", c.type, "couponStatus", s.couponState(c),
                "startedDate", c.start, "endedDate", c.end, "entityID", c.entity, "randomCode", 0, "selected", selected);
    }

    private static Reply checkout(Req r, Store s, Store.Entity e, Store.Order o) {
        if (o.status != 30) return fail("订单状态已变更，无需支付");
        if (r.paramInt("useWallet") == 1 && !e.walletLock && e.wallet > 0 && due(o) > 0) {
            double pay = Math.min(e.wallet, due(o));
            s.walletMove(e, -pay, 1, "订单支付", o);
            o.wallet = Store.r2(o.wallet + pay);
        }
        String ch = r.param("channel");
        if (due(o) <= 0) return paid(s, o, "钱包支付成功");
        if (ch.equals("500")) {
            o.payMethod = toInt(ch);
            o.dicName = "线下支付";
            o.payType = 200;
            o.status = 40;
            s.history(o, 40, o.dicName + "，等待发货", System.currentTimeMillis());
            return ok(map("skip", 1));
        }
        if (!ch.matches("[12][01]0")) return fail("请选择支付方式");
        o.payMethod = toInt(ch);
        o.dicName = ch.startsWith("1") ? "支付宝" : "微信";
        return ok(map("skip", 0));
    }

    private static Reply paid(Store s, Store.Order o, String event) {
        o.status = 40;
        s.history(o, 40, event, System.currentTimeMillis());
        s.message(o.entity, 200, "支付成功", "您的订单" + o.code + "已支付成功，我们将尽快为您发货。");
        return ok(map("skip", 1), event);
    }

    /** Ping++-style event {"type":"charge.succeeded","data":{"object":<charge>}}: pays the order of that charge. */
    private static Reply webhook(Store s, String body) {
        JsonObject ev = new JsonParser().parse(body).getAsJsonObject();
        JsonObject ch = ev.getAsJsonObject("data").getAsJsonObject("object");
        Store.Order o = s.order(get(ch, "order_no"));
        if (!get(ev, "type").equals("charge.succeeded") || o == null || o.status != 30 || !get(ch, "id").equals(o.chargeId)
                || toInt(get(ch, "amount")) != Math.round(due(o) * 100)) return fail("支付信息不符");
        o.paid = Store.r2(o.paid + due(o));
        return paid(s, o, "支付成功");
    }

    private static Reply orders(Req r, Store s, Store.Entity e) {
        String st = r.path.startsWith("order/status/") ? r.arg(0) : r.param("status");
        String from = r.param("startDate"), to = r.param("endDate");
        List<Store.Order> l = new ArrayList<>();
        for (Store.Order o : s.orders) {
            String month = Store.fmt(o.created, "yyyy-MM");
            boolean status = st.isEmpty() || (st.equals("40") ? o.status >= 40 && o.status <= 60 : String.valueOf(o.status).equals(st));
            if (o.entity == e.id && status && (from.isEmpty() || month.compareTo(from) >= 0) && (to.isEmpty() || month.compareTo(to) <= 0)) l.add(o);
        }
        l.sort(Comparator.comparingLong((Store.Order o) -> o.created).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : page(l, r))
            rows.add(map("id", o.id, "orderID", o.id, "orderCode", o.code, "status", o.status, "createdDate", Store.fmt(o.created),
                    "requestDate", o.requestDate, "totalAmount", o.total, "deliveryCostAmt", o.delivery, "paymenTypeCode", o.payType,
                    "paymentMethodCode", o.payMethod, "dicName", o.dicName, "crmOrderReviewID", o.reviewId, "parentOrderID", 0,
                    "isNewRecord", false, "orderDetail", lineRows(o)));
        Map<String, Object> env = env("success", rows, "");
        env.put("list", rows);
        return json(200, env);
    }

    private static List<Object> lineRows(Store.Order o) {
        List<Object> l = new ArrayList<>();
        for (Store.Line x : o.lines)
            l.add(map("ItemID", x.item, "ItemCode", x.code, "ItemName", x.name, "ItemSpec", x.spec, "UMName", x.umName, "GrossWeight", x.weight,
                    "ItemPrice", x.price, "OrderQty", x.qty, "CreatedDate", Store.fmt(o.created), "OrderID", o.id));
        return l;
    }

    private static Map<String, Object> details(Store.Order o) {
        Store.Address a = o.addr;
        return map("id", o.id, "orderID", o.id, "orderCode", o.code, "status", o.status, "createdDate", Store.fmt(o.created),
                "requestDate", o.requestDate, "comments", o.comments, "shipmentTermcode", o.shipmentTerm, "paymenTypeCode", o.payType,
                "paymentMethodCode", o.payMethod, "dicName", o.dicName, "totalAmount", o.total, "deliveryCostAmt", o.delivery,
                "totalDiscountAmt", o.discount, "totalDiscount", o.discount, "localSubTotalAmt", o.itemAmount, "subTotalAmt", o.itemAmount,
                "otherDeductAmt", o.wallet, "walletAmount", o.wallet, "totalTaxAmount", 0, "localTotalAmount", o.total, "buyerID", o.user,
                "updatedDate", Store.fmt(o.history.get(o.history.size() - 1).time), "isNewRecord", false,
                "sdOrderAddress", map("recipient", a.contact, "recipentPhone", a.mobile, "addressName", a.name, "addressLine1", a.line1,
                        "addressLine2", a.line2, "regionCode", a.regionCode, "cityCode", a.cityCode, "countryCode", "CN", "zipCode", "",
                        "portCode", "", "originalAddressID", String.valueOf(a.id), "addressRoleType", "ship", "id", a.id, "orderID", o.id, "isNewRecord", false),
                "orderDetail", lineRows(o));
    }

    /** Cancels an unpaid or not yet shipped order: refunds wallet and online payment to the wallet, frees coupons and stock. */
    private static Reply cancel(Req r, Store s, Store.Entity e, Store.Order o) {
        if (o.status != 30 && (o.status < 40 || o.status > 60)) return fail("该订单当前状态不能取消");
        String reason = "";
        if (!r.param("cancel").isEmpty()) {
            JsonObject j = r.json("cancel");
            Map<String, String> cause = Store.find(s.config.reasons, x -> x.get("code").equals(get(j, "causeID")));
            reason = (cause == null ? "" : "：" + cause.get("name")) + (get(j, "comments").isEmpty() ? "" : "（" + get(j, "comments") + "）");
        }
        double back = Store.r2(o.wallet + o.paid);
        if (back > 0) s.walletMove(e, back, 3, "订单取消退款", o);
        for (Store.Coupon cp : s.coupons) if (o.coupons.contains(cp.id)) cp.status = 0;
        for (Store.Line l : o.lines) { Store.Item i = s.item(l.item); i.stock += l.qty * l.factor; i.sales -= l.qty * l.factor; }
        o.status = 0;
        s.history(o, 0, "订单已取消" + reason, System.currentTimeMillis());
        s.message(e.id, 200, "订单已取消", "您的订单" + o.code + "已取消" + (back > 0 ? "，¥" + Store.money(back) + "已退回钱包。" : "。"));
        return msg("订单已取消");
    }

    private static Reply reviews(Req r, Store s, Store.Entity e, Store.Order o) {
        if (r.on("GET", "itemreview") || r.on("POST", "itemreview/item/*")) {
            if (r.args.size() > 0) need(o, "订单不存在");
            List<Object> l = new ArrayList<>();
            for (Store.Review v : pending(s, e, false)) if (o == null || v.order == o.id) l.add(map("CrmItemReviewID", v.id, "ItemCode", v.itemCode, "ItemName", v.itemName, "ItemSpec", v.itemSpec, "entityID", e.id));
            return ok(o == null ? page(l, r) : l);
        }
        if (r.on("POST", "itemreview/*")) {
            Store.Review v = need(Store.find(pending(s, e, false), x -> x.id == r.argInt(0)), "该商品已评价");
            return ok(map("CrmItemReviewID", v.id, "ItemCode", v.itemCode, "ItemName", v.itemName, "ItemPrice", v.price));
        }
        if (r.on("POST", "itemreview")) {
            JsonObject j = r.json("crmitemRevice");
            Store.Review v = need(Store.find(pending(s, e, false), x -> x.id == toInt(get(j, "id"))), "该商品已评价");
            double score = Double.parseDouble(get(j, "reviewScore").isEmpty() ? "0" : get(j, "reviewScore"));
            if (score <= 0 || score > 5) return fail("评分不能为空");
            if (get(j, "content").trim().isEmpty()) return fail("请输入您对此商品的评价");
            v.score = score; v.content = get(j, "content"); v.done = true;
            return msg("评价成功");
        }
        if (r.on("GET", "orderreview")) {
            List<Object> l = new ArrayList<>();
            for (Store.Review v : pending(s, e, true)) l.add(service(s, v));
            return ok(page(l, r));
        }
        if (r.on("POST", "orderreview/ordercode/*")) {
            int id = need(o, "订单不存在").id;
            Store.Review v = need(Store.find(pending(s, e, true), x -> x.order == id), "该订单已评价");
            return ok(map("id", v.id));
        }
        if (r.on("POST", "orderreview/*")) return ok(service(s, need(Store.find(pending(s, e, true), x -> x.id == r.argInt(0)), "该订单已评价")));
        if (r.on("POST", "orderreview")) {
            JsonObject j = r.json("crmOrderRevice");
            Store.Review v = need(Store.find(pending(s, e, true), x -> x.id == toInt(get(j, "id"))), "该订单已评价");
            double[] g = new double[3];
            String[] k = {"packGrade", "speedGrade", "mannerGrade"};
            for (int i = 0; i < 3; i++) {
                g[i] = get(j, k[i]).isEmpty() ? 0 : Double.parseDouble(get(j, k[i]));
                if (g[i] <= 0 || g[i] > 5) return fail("评分不能为空");
            }
            v.pack = g[0]; v.speed = g[1]; v.manner = g[2]; v.content = get(j, "content"); v.done = true;
            Store.Order ord = Store.find(s.orders, x -> x.id == v.order);
            ord.reviewId = 0;
            return msg("评价成功");
        }
        return null;
    }

    private static List<Store.Review> pending(Store s, Store.Entity e, boolean service) {
        List<Store.Review> l = new ArrayList<>();
        for (int i = s.reviews.size() - 1; i >= 0; i--) {
            Store.Review v = s.reviews.get(i);
            if (v.entity == e.id && v.service == service && !v.done) l.add(v);
        }
        return l;
    }

    private static Map<String, Object> service(Store s, Store.Review v) {
        Store.Order o = Store.find(s.orders, x -> x.id == v.order);
        List<Object> items = new ArrayList<>();
        for (Store.Line l : o.lines) items.add(map("OrderCode", o.code, "CrmItemReviewID", l.reviewId, "ItemID", l.item, "ItemCode", l.code));
        return map("id", v.id, "orderCode", o.code, "itemReviewList", items, "packGrade", 0, "orderStatus", o.status, "entityID", v.entity,
                "createdDate", Store.fmt(v.created), "updatedDate", Store.fmt(v.created), "version", "0", "createdUserID", o.user,
                "updatedUserID", o.user, "isNewRecord", false);
    }
}
