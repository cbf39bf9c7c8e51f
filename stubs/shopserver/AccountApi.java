/*
 * Stand-in for the app's shop server: account calls - login, SMS codes, registration, licence
 * number reading, password reset, store switching, the account self-check, location, phones and
 * device info.
 */
package shopserver;

import static shopserver.ShopServer.*;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class AccountApi implements ShopServer.Api {
    @Override
    public Reply handle(Req r) {
        Store s = r.s;
        long now = System.currentTimeMillis();
        if (r.on("POST", "login")) {
            Store.User u = s.userByName(r.param("username").trim());
            if (u == null || u.password == null || !u.password.equalsIgnoreCase(r.param("password"))) return error(401, "密码不正确");
            r.srv.login(r, u);
            Store.Entity e = s.entity(u.entity);
            return ok(map("entityCode", e.code, "entityName", e.name, "paymenType", e.paymenType, "userId", u.code), "登录成功");
        }
        if (r.on("GET", "sms/10010/*")) {
            String phone = r.arg(0);
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            if (s.userByName(phone) != null) return fail("该手机号已注册");
            String code = s.sms(phone, "您的注册验证码为%s，10分钟内有效。");
            s.regCodes.put(phone, new String[]{code, String.valueOf(now + 600_000)});
            return msg("验证码已发送");
        }
        if (r.on("POST", "register")) return register(r, s, now);
        if (r.on("POST", "imageocr")) {
            // Reads a licence number (18-char credit code or 15 digits) written in the uploaded file.
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            int from = body.indexOf("\r\n\r\n", Math.max(0, body.indexOf("name=\"file\""))), to = body.lastIndexOf("\r\n--");
            Matcher mt = Pattern.compile("(?<![0-9A-Z])([0-9A-Z]{18}|[0-9]{15})(?![0-9A-Z])").matcher(from < 0 || to <= from ? "" : body.substring(from, to));
            return raw(mt.find() ? map("status", true, "number", mt.group(1)) : map("status", false, "number", ""));
        }
        if (r.on("POST", "losepwd/smscpatcha")) {
            String phone = r.param("mobile").trim();
            Store.User u = Store.find(s.users, x -> phone.equals(x.mobile));
            if (u == null) return fail("该手机号未注册");
            r.session.smsMobile = phone;
            r.session.smsCode = s.sms(phone, "您的验证码为%s，用于找回/修改密码，10分钟内有效。");
            r.session.smsUntil = now + 600_000;
            return msg("验证码已发送");
        }
        if (r.on("POST", "losepwd/verifysmscpatcha")) {
            ShopServer.Session ss = r.session;
            if (ss.smsCode == null || ss.smsUntil < now) return fail("验证码已过期，请重新获取");
            String h = r.param("smsCpatcha").trim();
            boolean match = h.equals(ss.smsCode);
            for (String salt : s.config.smsSalts) match |= md5(ss.smsCode + salt).equalsIgnoreCase(h);
            if (!match) return fail("验证码错误");
            ss.verified = ss.smsMobile;
            ss.verifiedUntil = now + 600_000;
            ss.smsCode = null;
            return msg("验证成功");
        }
        if (r.on("POST", "losepwd/resetpwd")) {
            ShopServer.Session ss = r.session;
            boolean bySms = ss.verified != null && ss.verifiedUntil > now;
            Store.User u = bySms ? Store.find(s.users, x -> ss.verified.equals(x.mobile)) : r.user;
            if (u == null) return fail("请先验证手机号");
            if (!bySms && !r.param("oldPassword").equalsIgnoreCase(u.password)) return fail("原密码不正确");
            String pwd = r.param("password").trim();
            if (!pwd.matches("[0-9a-fA-F]{32}")) return fail("密码格式不正确");
            u.password = pwd.toLowerCase();
            ss.verified = null;
            r.srv.revoke(u.id);
            return msg("密码修改成功");
        }
        if (r.on("GET", "login/user/entity")) {
            List<Object> l = new ArrayList<>();
            for (int id : r.auth().entities) {
                Store.Entity e = s.entity(id);
                l.add(map("entityID", e.id, "entityCode", e.code, "entityName", e.name, "shortName", e.shortName, "bgID", e.bgID, "paymenType", e.paymenType));
            }
            return ok(l);
        }
        if (r.on("PUT", "login/user/*")) {
            Store.User u = r.auth();
            if (!u.entities.contains(r.argInt(0))) return fail("无权切换到该门店");
            u.entity = r.argInt(0);
            s.checkouts.remove(u.id);
            return msg("切换成功");
        }
        if (r.on("GET", "user/resreport/*")) return selfCheck(r, s);
        if (r.on("POST", "location")) {
            double lat = r.paramDouble("lat"), lon = r.paramDouble("lon");
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180 || (lat == 0 && lon == 0)) return fail("位置信息有误");
            if (r.user != null) s.locations.put(r.user.id, lat + "," + lon);
            return msg("位置已更新");
        }
        if (r.on("GET", "personal/getPhone")) return ok(map("customerPhone", s.config.customerPhone, "logisticsPhone", s.config.logisticsPhone));
        return null;
    }

    private Reply register(Req r, Store s, long now) {
        JsonObject j = r.json("baRegistration");
        String mobile = get(j, "mobile"), name = get(j, "userName"), company = get(j, "entityName"), line1 = get(j, "address1");
        String[] code = s.regCodes.get(mobile);
        if (code == null || Long.parseLong(code[1]) < now || !code[0].equals(get(j, "smscode").trim())) return ok("2", "验证码错误或已过期");
        if (s.userByName(mobile) != null) return ok("1", "该手机号已注册");
        if (name.isEmpty() || company.isEmpty() || line1.isEmpty() || get(j, "corporateLicenseCode").isEmpty()) return ok("3", "注册信息不完整");
        Store.Entity e = new Store.Entity();
        e.id = ++s.seq; e.code = String.valueOf(100000 + e.id); e.name = company; e.shortName = company.substring(0, Math.min(4, company.length()));
        s.entities.add(e);
        Store.User u = new Store.User();
        u.id = ++s.seq; u.code = "U" + u.id; u.username = mobile; u.mobile = mobile; u.name = name; u.gender = get(j, "gender");
        u.entities.add(e.id); u.entity = e.id;
        s.users.add(u);
        Store.Address a = new Store.Address();
        a.id = ++s.seq; a.entity = e.id; a.name = company; a.line1 = line1; a.line2 = get(j, "address2").equals("null") ? "" : get(j, "address2");
        a.contact = name; a.mobile = mobile; a.regionCode = get(j, "regionCode"); a.cityCode = get(j, "cityCode");
        a.primary = true; a.freight = s.config.defaultFreight;
        s.addresses.add(a);
        s.regCodes.remove(mobile);
        s.message(e.id, 300, "注册成功", "欢迎注册，请通过“忘记密码”设置登录密码。");
        return ok("0", "注册成功");
    }

    private Reply selfCheck(Req r, Store s) {
        Store.User u = r.auth();
        if (!r.arg(0).equals(u.username) && !r.arg(0).equals(u.mobile)) return fail("用户不存在");
        Store.Entity e = s.entity(u.entity);
        String good = "正常";
        long onShelf = s.items.stream().filter(i -> !i.offShelf).count();
        long noPrice = s.items.stream().filter(i -> !i.offShelf && i.price <= 0).count();
        long noCategory = s.items.stream().filter(i -> Store.find(s.categories, c -> c.CategoryID == i.category) == null).count();
        long noBase = s.items.stream().filter(i -> Store.find(i.units, x -> x.factor == 1) == null).count();
        boolean catalog = s.categories.stream().anyMatch(c -> s.items.stream().anyMatch(i -> !i.offShelf && i.category == c.CategoryID));
        Map<String, Object> d = map(
                "ba_user", u.password != null ? good : "异常：未设置登录密码",
                "ba_entity", e != null ? good : "异常：门店不存在",
                "ba_entityCatalog", catalog ? good : "异常：无可售目录",
                "crmListingDetail", noPrice == 0 ? good : "异常：" + noPrice + "个商品无价格",
                "ba_categoryDetail", noCategory == 0 ? good : "异常：" + noCategory + "个商品无分类",
                "ba_item", onShelf > 0 ? good : "异常：无上架商品",
                "ba_organization", e != null && s.primary(e.id) != null ? good : "异常：无收货地址",
                "ba_std_item", noBase == 0 ? good : "异常：" + noBase + "个商品无基本单位");
        return ok(d);
    }
}
