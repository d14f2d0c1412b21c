// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static shopserver.ShopServer.ok;
import static shopserver.ShopState.page;
import static shopserver.ShopState.str;

/**
 * The member centre's lists: points history, the coupon centre and claiming, the user's coupons
 * and cash vouchers, favourites and followed brands, and messages. Claims go to state "claims" as
 * {customerId, couponId, time}; cash vouchers are "vouchers" {customerId, ..., active 1 unused,
 * 2 used, 3 expired}; favourites are MallRoutes' "favorites" {customerId, object (goods|brand),
 * objectId, time}. Lists page by page (from 1) and length.
 */
class MemberRoutes {
    static void install(ShopServer s) {
        s.on("GET", "app", "/user/integral/*", r -> {
            JsonArray log = s.user(r).getAsJsonArray("integralLog"), out = new JsonArray();
            for (int i = log.size() - 1; i >= 0; i--)
                if (r.args.get(0).equals("all") || str(log.get(i).getAsJsonObject(), "type").equals(r.args.get(0))) out.add(log.get(i));
            return paged(s, r, out);
        });
        s.on("GET", "app", "/voucher/list", r -> {
            JsonObject u = s.user(r);
            JsonArray out = new JsonArray();
            for (JsonElement c : s.state.list("coupons")) out.add(coupon(s.state, u, c.getAsJsonObject()));
            return paged(s, r, out);
        });
        s.on("GET", "app", "/voucher/get/*", r -> {
            JsonObject u = s.user(r), c = s.state.find("coupons", "id", r.args.get(0));
            if (c == null) throw new ShopServer.Fail("优惠券不存在");
            if (claimed(s.state, u, c)) throw new ShopServer.Fail("您已经领过这张优惠券了");
            int rest = Integer.parseInt(str(c, "restCount"));
            if (rest <= 0) throw new ShopServer.Fail("优惠券已被抢光了");
            c.addProperty("restCount", String.valueOf(rest - 1));
            JsonObject claim = new JsonObject();
            claim.addProperty("customerId", str(u, "customerId"));
            claim.addProperty("couponId", str(c, "id"));
            claim.addProperty("time", String.valueOf(ShopState.now()));
            s.state.list("claims").add(claim);
            return ok("领取成功", JsonNull.INSTANCE);
        });
        s.on("GET", "app", "/user/voucher/list", r -> {
            JsonObject u = s.user(r);
            JsonArray claims = s.state.filter("claims", c -> str(c, "customerId").equals(str(u, "customerId"))), out = new JsonArray();
            for (int i = claims.size() - 1; i >= 0; i--)
                out.add(coupon(s.state, u, s.state.find("coupons", "id", str(claims.get(i).getAsJsonObject(), "couponId"))));
            return paged(s, r, out);
        });
        s.on("GET", "app", "/user/coupon/list/*", r -> {
            JsonObject u = s.user(r);
            String tab = r.args.get(0);
            if (!tab.equals("used") && !tab.equals("unused")) throw new ShopServer.Fail("没有这种代金券");
            return ok(s.state.filter("vouchers", v -> str(v, "customerId").equals(str(u, "customerId"))
                    && str(v, "active").equals("2") == tab.equals("used")));
        });
        s.on("GET", "app", "/user/favorite/*", r -> {
            JsonObject u = s.user(r);
            String object = r.args.get(0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.list("favorites")) {
                JsonObject f = e.getAsJsonObject();
                if (str(f, "customerId").equals(str(u, "customerId")) && str(f, "object").equals(object))
                    out.add(object.equals("brand") ? brand(s.state, f) : goods(s.state, f));
            }
            JsonObject reply = ok(out);
            reply.addProperty("total", String.valueOf(out.size()));
            return reply;
        });
        s.on("DELETE", "app", "/user/favorite/*/*", r -> {
            JsonObject u = s.user(r);
            JsonArray hits = s.state.filter("favorites", f -> str(f, "customerId").equals(str(u, "customerId"))
                    && str(f, "object").equals(r.args.get(0)) && str(f, "objectId").equals(r.args.get(1)));
            if (hits.size() == 0) throw new ShopServer.Fail("没有这条收藏");
            s.state.list("favorites").remove(hits.get(0));
            return ok("删除成功", JsonNull.INSTANCE);
        });
        s.on("GET", "app", "/user/notice/list", r -> {
            JsonObject u = s.user(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement n : s.state.list("notices")) if (mine(u, n.getAsJsonObject())) mine.add(notice(u, n.getAsJsonObject()));
            mine.sort(Comparator.comparingLong(n -> -Long.parseLong(str(n, "time"))));
            JsonArray out = new JsonArray();
            mine.forEach(out::add);
            return paged(s, r, out);
        });
        s.on("GET", "app", "/user/notice/*", r -> {
            JsonObject u = s.user(r), n = s.state.find("notices", "id", r.args.get(0));
            if (n == null || !mine(u, n)) throw new ShopServer.Fail("消息不存在");
            if (!u.getAsJsonArray("readNotices").contains(n.get("id"))) u.getAsJsonArray("readNotices").add(n.get("id"));
            return ok(notice(u, n));
        });
    }

    /** One page of items (page from 1, length defaulting to the app's page size) with the total. */
    static JsonObject paged(ShopServer s, ShopServer.Req r, JsonArray all) {
        JsonObject reply = ok(page(all, r.i("page", 1) - 1, r.i("length", s.pageSize())));
        reply.addProperty("total", String.valueOf(all.size()));
        return reply;
    }

    static boolean claimed(ShopState st, JsonObject u, JsonObject coupon) {
        return st.filter("claims", c -> str(c, "customerId").equals(str(u, "customerId")) && str(c, "couponId").equals(str(coupon, "id"))).size() > 0;
    }

    /** A coupon as AllCouponsInfo reads it, collect telling whether this user has claimed it. */
    static JsonObject coupon(ShopState st, JsonObject u, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("collect", claimed(st, u, c));
        if (str(c, "restCount").equals("0")) o.addProperty("statusText", "已领完");
        return o;
    }

    /** A favourite product (type 0) or diamond (type 1) as CollectModel reads it. */
    static JsonObject goods(ShopState st, JsonObject f) {
        JsonObject o = item(f), p = st.product(str(f, "objectId"));
        boolean diamond = p == null;
        if (diamond) p = st.find("diamonds", "productId", str(f, "objectId"));
        o.addProperty("type", diamond ? "1" : "0");
        o.addProperty("name", diamond ? str(p, "shape") + str(p, "karat") + "克拉钻石" : str(p, "name"));
        o.addProperty("image", str(p, "image"));
        o.addProperty("price", str(p, "price"));
        o.addProperty("stock", str(p, "stock"));
        return o;
    }

    /** A followed brand as ActtionBandModel (and CollectModel's brand tab) reads it. */
    static JsonObject brand(ShopState st, JsonObject f) {
        JsonObject o = item(f), b = st.find("brands", "id", str(f, "objectId"));
        String goods = String.valueOf(st.filter("products", p -> str(p, "brandId").equals(str(b, "id"))).size());
        o.addProperty("name", str(b, "name"));
        o.addProperty("image", str(b, "logo"));
        o.addProperty("price", "");
        o.addProperty("stock", goods);
        o.addProperty("shelveGoods", goods);
        o.addProperty("love", String.valueOf(st.filter("favorites", x -> str(x, "object").equals("brand") && str(x, "objectId").equals(str(b, "id"))).size()));
        return o;
    }

    static JsonObject item(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(f, "object") + "-" + str(f, "objectId"));
        o.addProperty("active", "1");
        o.addProperty("memberId", str(f, "customerId"));
        o.addProperty("object", str(f, "object"));
        o.addProperty("objectId", str(f, "objectId"));
        o.addProperty("time", str(f, "time"));
        return o;
    }

    static boolean mine(JsonObject u, JsonObject n) {
        return str(n, "memberId").isEmpty() || str(n, "memberId").equals(str(u, "customerId"));
    }

    /** A notice as the letter models read it: isShow 1 while this user has not read it. */
    static JsonObject notice(JsonObject u, JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("isShow", u.getAsJsonArray("readNotices").contains(n.get("id")) ? "0" : "1");
        return o;
    }
}
