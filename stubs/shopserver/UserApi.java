/*
 * Stand-in for the app's shop server: the personal centre - delivery addresses, invoice titles,
 * messages, points and wallet.
 */
package shopserver;

import static shopserver.ShopServer.*;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class UserApi implements ShopServer.Api {
    @Override
    public Reply handle(Req r) {
        Store s = r.s;
        String p = r.path;
        if (!p.startsWith("address") && !p.startsWith("aderssid/") && !p.contains("EntityInvoice") && !p.startsWith("msg") && !p.startsWith("personal/")) return null;
        Store.User u = r.auth();
        Store.Entity e = s.entity(u.entity);
        long now = System.currentTimeMillis();

        if (r.on("GET", "address/all")) {
            List<Object> l = new ArrayList<>();
            for (Store.Address a : s.addresses) if (a.entity == e.id) l.add(address(s, a));
            return ok(l);
        }
        if (r.on("POST", "address/*")) {
            Store.Address a = need(Store.find(s.addresses, x -> x.entity == e.id && x.id == r.argInt(0)), "地址不存在");
            for (Store.Address x : s.addresses) if (x.entity == e.id) x.primary = x == a;
            return msg("设置默认地址成功");
        }
        if (r.on("DELETE", "aderssid/*")) {
            Store.Address a = need(Store.find(s.addresses, x -> x.entity == e.id && x.id == r.argInt(0)), "地址不存在");
            s.addresses.remove(a);
            Store.Address next = s.primary(e.id);
            if (a.primary && next != null) next.primary = true;
            return msg("删除成功");
        }
        if (r.on("POST", "address")) {
            JsonObject j = r.json("baAddressVO");
            int id = toInt(get(j, "addressID"));
            if (get(j, "addressLine1").trim().isEmpty() || get(j, "addressName").trim().isEmpty()) return fail("请填写完整的地址信息");
            Store.Address a;
            if (id != 0) {
                a = need(Store.find(s.addresses, x -> x.entity == e.id && x.id == id), "地址不存在");
            } else {
                a = new Store.Address();
                a.id = ++s.seq; a.entity = e.id; a.freight = s.config.defaultFreight; a.contact = u.name; a.mobile = u.mobile;
                a.primary = s.primary(e.id) == null;
                s.addresses.add(a);
            }
            a.name = get(j, "addressName"); a.line1 = get(j, "addressLine1");
            a.line2 = get(j, "addressLine2").equals("null") ? "" : get(j, "addressLine2");
            if (!get(j, "regionCode").isEmpty()) a.regionCode = get(j, "regionCode");
            if (!get(j, "cityCode").isEmpty() && !get(j, "cityCode").equals(a.cityCode)) a.countyCode = ""; // the district was the old city's
            if (!get(j, "cityCode").isEmpty()) a.cityCode = get(j, "cityCode");
            if (!get(j, "contactName").isEmpty()) a.contact = get(j, "contactName");
            if (!get(j, "mobile").isEmpty()) a.mobile = get(j, "mobile");
            return ok(address(s, a), "保存成功");
        }

        if (r.on("GET", "baEntityInvoice/list")) {
            List<Object> l = new ArrayList<>();
            for (Store.Invoice i : s.invoices) if (i.entity == e.id) l.add(invoice(u, i));
            return ok(l);
        }
        if (r.on("GET", "baEntityInvoice/receiverInfo")) {
            Store.Address a = s.primary(e.id);
            return ok(a == null ? map("Recipient", u.name, "recipentPhone", u.mobile, "AddressLine1", "")
                    : map("Recipient", a.contact, "recipentPhone", a.mobile, "AddressLine1", a.line1 + a.line2));
        }
        if (r.on("GET", "baEntityInvoice/default")) {
            Store.Invoice i = Store.find(s.invoices, x -> x.entity == e.id && x.primary);
            return ok(i == null ? null : invoice(u, i));
        }
        if (r.on("GET", "baEntityInvoice/*")) return ok(invoice(u, need(Store.find(s.invoices, x -> x.entity == e.id && x.id == r.argInt(0)), "发票信息不存在")));
        if (r.on("POST", "baEntityInvoice/save") || r.on("POST", "baEntityInvoice/update")) {
            JsonObject j = r.json("invoicejson");
            for (String k : new String[]{"alias", "title", "postAddress", "contactName", "mobile"}) if (get(j, k).trim().isEmpty()) return fail("请填写完整的发票信息");
            Store.Invoice i;
            if (p.endsWith("update")) {
                i = need(Store.find(s.invoices, x -> x.entity == e.id && x.id == toInt(get(j, "id"))), "发票信息不存在");
            } else {
                i = new Store.Invoice();
                i.id = ++s.seq; i.entity = e.id; i.created = now;
                i.primary = Store.find(s.invoices, x -> x.entity == e.id) == null;
                s.invoices.add(i);
            }
            i.alias = get(j, "alias"); i.title = get(j, "title"); i.postAddress = get(j, "postAddress"); i.contactName = get(j, "contactName");
            i.mobile = get(j, "mobile"); i.updated = now;
            return msg(p.endsWith("update") ? "修改成功" : "保存成功");
        }
        if (r.on("POST", "setDefaultEntityInvoice/*")) {
            Store.Invoice i = need(Store.find(s.invoices, x -> x.entity == e.id && x.id == r.argInt(0)), "发票信息不存在");
            for (Store.Invoice x : s.invoices) if (x.entity == e.id) x.primary = x == i;
            return msg("设置默认成功");
        }
        if (r.on("POST", "deleteEntityInvoice/*")) {
            Store.Invoice i = need(Store.find(s.invoices, x -> x.entity == e.id && x.id == r.argInt(0)), "发票信息不存在");
            s.invoices.remove(i);
            Store.Invoice next = Store.find(s.invoices, x -> x.entity == e.id);
            if (i.primary && next != null) next.primary = true;
            return msg("删除成功");
        }

        List<Store.Msg> mine = new ArrayList<>();
        for (int k = s.messages.size() - 1; k >= 0; k--) if (s.messages.get(k).entity == e.id) mine.add(s.messages.get(k));
        if (r.on("GET", "msg")) {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<String, String> t : s.config.msgTypes.entrySet()) {
                int type = toInt(t.getKey());
                Store.Msg last = Store.find(mine, x -> x.type == type);
                long unread = mine.stream().filter(x -> x.type == type && !x.read).count();
                l.add(map("MsgType", type, "dicName", t.getValue(), "Msg", last == null ? "暂无消息" : last.text, "UnReadNum", unread,
                        "Title", last == null ? "" : last.title, "MsgID", last == null ? 0 : last.id, "CreatedDate", last == null ? 0 : last.created,
                        "IsReaded", last == null || last.read ? "Y" : "N", "CustomerEntityID", e.id));
            }
            return ok(l);
        }
        if (r.on("GET", "msg/unread/latest")) {
            Store.Msg x = Store.find(mine, v -> !v.read && !v.popped);
            if (x == null) return ok(null);
            x.popped = true;
            Map<String, Object> d = msgRow(x);
            d.put("CreatedUserID", 0);
            d.put("UpdatedUserID", 0);
            return ok(d);
        }
        if (r.on("GET", "msg/unread/count")) return ok((int) mine.stream().filter(x -> !x.read).count());
        if (r.on("POST", "msg/readed")) {
            mine.forEach(x -> x.read = true);
            return msg("全部已读");
        }
        if (r.on("GET", "msg/*")) {
            int type = r.argInt(0);
            List<Store.Msg> l = new ArrayList<>();
            for (Store.Msg x : mine) if (x.type == type) l.add(x);
            List<Object> rows = new ArrayList<>();
            for (Store.Msg x : page(l, r)) { rows.add(msgRow(x)); x.read = true; }
            return ok(map("msgHeadTitle", s.config.msgTypes.getOrDefault(String.valueOf(type), "消息"), "messageList", rows));
        }
        if (r.on("DELETE", "msg/type/*")) {
            s.messages.removeIf(x -> x.entity == e.id && x.type == r.argInt(0));
            return msg("已清空");
        }
        if (r.on("DELETE", "msg/*")) {
            if (!s.messages.removeIf(x -> x.entity == e.id && x.id == r.argInt(0))) return fail("消息不存在");
            return msg("删除成功");
        }

        if (r.on("GET", "personal/points/total")) return ok(map("totalPoints", e.points));
        if (r.on("GET", "personal/points/detail")) {
            List<Object> l = new ArrayList<>();
            for (int k = s.pointsLog.size() - 1; k >= 0; k--) {
                Store.PointsEntry x = s.pointsLog.get(k);
                if (x.entity == e.id) l.add(map("Points", x.points, "ChangeChannel", x.channel, "RelatedDocCode", x.doc, "PointsDate", Store.fmt(x.time)));
            }
            return ok(page(l, r));
        }
        if (r.on("GET", "personal/wallet/amount")) return ok(e.wallet);
        if (r.on("GET", "personal/wallet/journal")) {
            List<Object> l = new ArrayList<>();
            for (int k = s.journal.size() - 1; k >= 0; k--) {
                Store.Journal x = s.journal.get(k);
                if (x.entity != e.id) continue;
                l.add(map("id", String.valueOf(x.id), "walletID", String.valueOf(e.id), "entityID", String.valueOf(e.id), "entityName", e.name,
                        "reason", x.reason, "reasonName", x.reasonName, "walletAmtPayed", x.payed, "walletAmtRecieved", x.received,
                        "walletAmount", x.balance, "accDate", x.time, "createdDate", x.time, "relatedDocCode", x.doc, "relatedDocID", x.docId,
                        "relatedDocDate", x.docDate == 0 ? x.time : x.docDate, "delFlag", "0", "isNewRecord", false));
            }
            return ok(page(l, r));
        }
        return null;
    }

    private static Map<String, Object> address(Store s, Store.Address a) {
        return map("AddressID", a.id, "AddressName", a.name, "AddressLine1", a.line1, "AddressLine2", a.line2, "ContactName", a.contact,
                "Mobile", a.mobile, "IsPrimary", a.primary ? "Y" : "N", "RegionCode", a.regionCode, "CityCode", a.cityCode, "countyCode", a.countyCode,
                "RegionName", s.region(a.regionCode), "CityName", s.region(a.cityCode), "countyName", s.region(a.countyCode));
    }

    private static Map<String, Object> invoice(Store.User u, Store.Invoice i) {
        return map("id", i.id, "alias", i.alias, "title", i.title, "contactName", i.contactName, "mobile", i.mobile, "postAddress", i.postAddress,
                "isPrimary", i.primary ? "1" : "0", "entityID", i.entity, "createdDate", i.created, "updatedDate", i.updated, "version", i.updated,
                "createdUserID", u.id, "updatedUserID", u.id, "delFlag", "0", "isNewRecord", false);
    }

    private static Map<String, Object> msgRow(Store.Msg x) {
        return map("MsgID", x.id, "Title", x.title, "Msg", x.text, "CreatedDate", Store.fmt(x.created), "UpdatedDate", Store.fmt(x.created),
                "IsReaded", x.read ? "Y" : "N", "MsgType", x.type, "CustomerEntityID", x.entity);
    }
}
