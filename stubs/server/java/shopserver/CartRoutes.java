// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Locale;

import static shopserver.ShopServer.ok;
import static shopserver.ShopState.page;
import static shopserver.ShopState.str;

/**
 * Cart lists and changes, checkout, pay data, orders, logistics and addresses. Carts are the
 * shared state "cart" (see MallRoutes); per user (by customerId) the state keeps "addresses" and
 * the pre-sale and diamond orders "cfOrders", "diyOrders"; mall orders are "orders". A pay-data request does not pay: the order stays unpaid until a payment answers.
 */
class CartRoutes {
    static final String[] STATUS = {"unpay", "待付款", "undelivery", "待发货", "deliveryed", "已发货", "uncomment", "待评价", "cancel", "已取消"};

    static void install(ShopServer s) {
        CartRoutes c = new CartRoutes(s);
        s.on("GET", "app", "/mall/cart/list", r -> c.cartReply(c.cart(r, "mall"), false));
        s.on("PUT", "app", "/mall/cart", r -> {
            JsonArray cart = c.cart(r, "mall");
            for (JsonElement e : cart) s.state.list("cart").remove(e);
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject(), line = new JsonObject(), old = c.line(cart, str(in, "specId"));
                line.addProperty("owner", r.token());
                line.addProperty("kind", "mall");
                line.addProperty("specId", str(in, "specId"));
                line.addProperty("count", Math.max(1, Integer.parseInt(str(in, "count"))));
                line.addProperty("desc", old == null ? "" : str(old, "desc"));
                line.addProperty("isChecked", in.get("isChecked").getAsBoolean());
                s.state.list("cart").add(line);
            }
            return c.cartReply(c.cart(r, "mall"), false);
        });
        s.on("POST", "app", "/mall/cart/checkout", r -> c.checkout(r));
        s.on("POST", "app", "/mall/order/*", r -> {
            // a count from a stepper, by spec id: the checked line of that spec, else its first
            JsonArray cart = c.cart(r, "mall");
            JsonObject line = null;
            for (JsonElement e : cart)
                if (str(e.getAsJsonObject(), "specId").equals(r.args.get(0)) && (line == null || e.getAsJsonObject().get("isChecked").getAsBoolean())) line = e.getAsJsonObject();
            if (line == null) throw new ShopServer.Fail("购物车中没有该商品");
            line.addProperty("count", Integer.parseInt(r.p("count")));
            return c.cartReply(cart, false);
        });
        s.on("GET", "app", "/cforder/cartList", r -> c.cartReply(c.cart(r, "cforder"), true));
        s.on("POST", "app", "/cforder/checkout", r -> c.stageCheckout(r, "cforder", "cfOrders"));
        s.on("GET", "app", "/diyorder/cartList", r -> c.cartReply(c.cart(r, "diy"), true));
        s.on("POST", "app", "/diyorder/checkout", r -> c.stageCheckout(r, "diy", "diyOrders"));
        for (String[] p : new String[][]{{"/pay/alipay/*", "orders"}, {"/subscription/aliPay/*", "cfOrders"}, {"/diyorder/aliPay/*", "diyOrders"}})
            s.on("GET", "app", p[0], r -> c.aliPay(r, p[1]));
        for (String[] p : new String[][]{{"/pay/weiXin/*", "orders"}, {"/subscription/wechatPay/*", "cfOrders"}, {"/diyorder/wechatPay/*", "diyOrders"}})
            s.on("GET", "app", p[0], r -> c.wxPay(r, p[1]));
        s.on("GET", "app", "/user/order/list/*", r -> {
            JsonObject u = s.user(r);
            JsonArray mine = c.newestFirst(s.state.filter("orders", o -> str(o, "buyerId").equals(str(u, "customerId")) && str(o, "currentStatus").equals(r.args.get(0))));
            JsonObject reply = ok(page(mine, r.i("page", 1) - 1, r.i("length", 10)));
            reply.addProperty("total", String.valueOf(mine.size()));
            return reply;
        });
        s.on("GET", "app", "/user/order/cancel/*", r -> {
            JsonObject o = c.order(r, "orders", r.args.get(0));
            if (!str(o, "currentStatus").equals("unpay") || !str(o, "status").equals("1")) throw new ShopServer.Fail("该订单不能取消");
            c.setStatus(o, "cancel");
            return ok("订单已取消", JsonNull.INSTANCE);
        });
        s.on("GET", "app", "/user/order/confirm_received/*", r -> {
            JsonObject o = c.order(r, "orders", r.args.get(0));
            if (!str(o, "currentStatus").equals("deliveryed")) throw new ShopServer.Fail("该订单还未发货");
            c.setStatus(o, "uncomment");
            return ok("已确认收货", JsonNull.INSTANCE);
        });
        s.on("GET", "app", "/mall/order/logistics", r -> {
            // An unknown bill answers as the courier query does: no state, status 201.
            JsonObject trace = s.state.obj("logistics").getAsJsonObject(r.p("postid")), data = new JsonObject();
            if (trace != null && str(trace, "com").equals(r.p("company"))) data = trace.deepCopy();
            else data.addProperty("status", "201");
            data.addProperty("nu", r.p("postid"));
            data.addProperty("message", trace == null ? "查询无结果，请检查单号" : "ok");
            return ok(data);
        });
        s.on("GET", "app", "/cforder/list", r -> c.stageList(r, "cfOrders"));
        s.on("GET", "app", "/diyorder/list", r -> c.stageList(r, "diyOrders"));
        s.on("GET", "app", "/cforder/detail/*", r -> c.stageDetail(r, "cfOrders"));
        s.on("GET", "app", "/diyorder/*", r -> c.stageDetail(r, "diyOrders"));
        s.on("GET", "app", "/user/address/list", r -> c.addressReply(c.addresses(r)));
        s.on("POST", "app", "/user/address", r -> {
            JsonArray list = c.addresses(r);
            JsonObject a = c.address(r, new JsonObject());
            a.addProperty("default", list.size() == 0 ? "1" : "0");
            list.add(a);
            return ok("添加成功", c.addressReply(list).getAsJsonArray("data").get(list.size() - 1));
        });
        s.on("PUT", "app", "/user/address/default", r -> {
            JsonArray list = c.addresses(r);
            int index = c.index(list, r.p("index"));
            for (int i = 0; i < list.size(); i++) list.get(i).getAsJsonObject().addProperty("default", i == index ? "1" : "0");
            return ok("设置成功", JsonNull.INSTANCE);
        });
        s.on("PUT", "app", "/user/address/*", r -> {
            JsonArray list = c.addresses(r);
            c.address(r, list.get(c.index(list, r.args.get(0))).getAsJsonObject());
            return ok("修改成功", JsonNull.INSTANCE);
        });
        s.on("DELETE", "app", "/user/address/*", r -> {
            JsonArray list = c.addresses(r);
            JsonObject gone = list.remove(c.index(list, r.args.get(0))).getAsJsonObject();
            if (str(gone, "default").equals("1") && list.size() > 0) list.get(0).getAsJsonObject().addProperty("default", "1");
            return ok("删除成功", JsonNull.INSTANCE);
        });
        s.on("POST", "app", "/integral/transition/goods", r -> {
            JsonObject u = s.user(r);
            if (r.p("consignee").isEmpty() || r.p("address").isEmpty()) throw new ShopServer.Fail("收货地址不完整");
            JsonArray items = new JsonArray(), gifts = u.getAsJsonArray("gifts");
            for (String id : r.p("productIds").split(",")) {
                JsonObject gift = null;
                for (JsonElement g : gifts) if (str(g.getAsJsonObject(), "productId").equals(id)) gift = g.getAsJsonObject();
                if (gift == null) throw new ShopServer.Fail("礼品不存在");
                gifts.remove(gift);
                JsonObject p = s.state.product(id);
                items.add(c.orderItem(p, str(gift, "count"), "0.00", ""));
            }
            c.newOrder(u, items, "0.00", "integral", "integral", r.p("consignee"), r.p("mobile"), r.p("address"), "undelivery");
            return ok("兑换成功", JsonNull.INSTANCE);
        });
    }

    final ShopServer s;

    CartRoutes(ShopServer s) {
        this.s = s;
    }

    JsonArray table(JsonObject u, String name) {
        JsonObject t = s.state.obj(name);
        if (!t.has(str(u, "customerId"))) t.add(str(u, "customerId"), new JsonArray());
        return t.getAsJsonArray(str(u, "customerId"));
    }

    /**
     * The user's lines of one cart kind in the shared state "cart" (MallRoutes adds them): the same
     * spec merged into one line while both are checked or both unchecked, lines checked unless
     * unchecked; a line added with direct=true (buy now) is the only checked one, and in a deposit
     * cart the only one.
     */
    JsonArray cart(ShopServer.Req r, String kind) {
        s.user(r);
        JsonArray all = s.state.list("cart"), mine = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject e = all.get(i).getAsJsonObject();
            if (!str(e, "owner").equals(r.token()) || !str(e, "kind").equals(kind)) continue;
            if (!e.has("isChecked")) e.addProperty("isChecked", true);
            if (str(e, "direct").equals("true")) {
                e.addProperty("direct", "");
                for (JsonElement m : mine) {
                    m.getAsJsonObject().addProperty("isChecked", false);
                    if (!kind.equals("mall")) all.remove(m);
                }
                if (!kind.equals("mall")) return cart(r, kind);
            }
            JsonObject same = null;
            for (JsonElement m : mine)
                if (str(m.getAsJsonObject(), "specId").equals(str(e, "specId")) && m.getAsJsonObject().get("isChecked").equals(e.get("isChecked"))) same = m.getAsJsonObject();
            if (same == null) {
                mine.add(e);
                continue;
            }
            same.addProperty("count", same.get("count").getAsInt() + e.get("count").getAsInt());
            all.remove(i--);
        }
        return mine;
    }

    static JsonObject line(JsonArray cart, String specId) {
        for (JsonElement e : cart) if (str(e.getAsJsonObject(), "specId").equals(specId)) return e.getAsJsonObject();
        return null;
    }

    /** What a spec id names: a product spec (the product code is its prefix), a diamond or a ring. */
    JsonObject item(String specId) {
        JsonObject best = null;
        for (JsonElement e : s.state.list("products")) {
            String code = str(e.getAsJsonObject(), "code");
            if (specId.startsWith(code) && (best == null || code.length() > str(best, "code").length())) best = e.getAsJsonObject();
        }
        if (best != null) return best;
        for (String t : new String[]{"diamonds", "rings"})
            for (JsonElement e : s.state.list(t)) {
                JsonObject d = e.getAsJsonObject();
                if (specId.equals(str(d, "id")) || specId.equals(str(d, "code")) || specId.startsWith(str(d, "id") + "-")) return d;
            }
        return null;
    }

    static BigDecimal num(String v) {
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** A cart line as CartResult.CartItem; subscription is the deposit of one piece. */
    JsonObject cartItem(JsonObject line) {
        JsonObject p = item(str(line, "specId")), cf = s.state.find("crowdfunds", "id", str(line, "cfId"));
        if (cf != null) p = s.state.product(str(cf, "productId"));
        JsonObject i = new JsonObject();
        i.addProperty("id", str(line, "specId"));
        i.addProperty("specId", str(line, "specId"));
        i.addProperty("code", p.has("code") ? str(p, "code") : str(p, "id"));
        i.addProperty("name", p.has("name") ? str(p, "name") : str(p, "shape") + " " + str(p, "karat") + "克拉钻石");
        i.addProperty("specValue", str(line, "desc").isEmpty() ? spec(str(i, "code"), str(line, "specId")) : str(line, "desc"));
        i.addProperty("price", cf != null ? str(cf, "price") : str(p, "price"));
        i.addProperty("marketPrice", p.has("marketPrice") ? str(p, "marketPrice") : str(p, "price"));
        i.addProperty("subscriptionPrice", cf != null ? str(cf, "subscription") : p.has("subscription") ? str(p, "subscription") : "0");
        i.addProperty("image", str(p, "image"));
        i.addProperty("pic", str(p, "image"));
        i.addProperty("stock", str(p, "stock"));
        i.addProperty("buyCountLimit", "99");
        i.addProperty("count", str(line, "count"));
        i.addProperty("isCheck", line.get("isChecked").getAsBoolean());
        i.addProperty("unit", "件");
        return i;
    }

    /** A spec's "name:value" pairs, as its product's stock holds them (none for a diamond). */
    String spec(String code, String specId) {
        JsonObject sp = MallRoutes.commodity(s.state, code).getAsJsonObject("specification");
        StringBuilder out = new StringBuilder();
        for (JsonElement st : sp.getAsJsonArray("stock")) {
            if (!str(st.getAsJsonObject(), "id").equals(specId)) continue;
            JsonArray values = st.getAsJsonObject().getAsJsonArray("values");
            for (int n = 0; n < values.size(); n++)
                out.append(n == 0 ? "" : " ").append(str(sp.getAsJsonArray("value").get(n).getAsJsonObject(), "name")).append(":").append(values.get(n).getAsString());
        }
        return out.toString();
    }

    /** CartResult (CartResultCrowdFund with the deposit) of a cart: totals over the checked lines. */
    JsonObject cartReply(JsonArray cart, boolean stage) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray(), unchecked = new JsonArray();
        BigDecimal total = BigDecimal.ZERO, market = BigDecimal.ZERO, deposit = BigDecimal.ZERO;
        int checked = 0, count = 0;
        for (JsonElement e : cart) {
            JsonObject i = cartItem(e.getAsJsonObject());
            list.add(i);
            if (!i.get("isCheck").getAsBoolean()) {
                unchecked.add(str(i, "id"));
                continue;
            }
            BigDecimal n = num(str(i, "count"));
            checked++;
            count += n.intValue();
            total = total.add(num(str(i, "price")).multiply(n));
            market = market.add(num(str(i, "marketPrice")).multiply(n));
            deposit = deposit.add(num(str(i, "subscriptionPrice")).multiply(n));
        }
        data.add("list", list);
        data.addProperty("totalAmount", money(total));
        data.addProperty("marketAmount", money(market));
        data.addProperty("checkedCount", String.valueOf(checked));
        data.addProperty("totalCount", String.valueOf(count));
        data.addProperty("kindCount", String.valueOf(list.size()));
        data.addProperty("kindsCount", String.valueOf(list.size()));
        data.addProperty("freight", "0.00");
        data.addProperty("offer", "0");
        data.addProperty("offerForShow", "0.00");
        data.addProperty("integral", "0");
        data.add("unchechedList", unchecked);
        data.add("offerList", new JsonArray());
        data.add("coupons", new JsonArray());
        if (stage) data.addProperty("subscription", money(deposit));
        return ok(data);
    }

    JsonObject orderItem(JsonObject p, String count, String price, String spec) {
        JsonObject i = new JsonObject();
        i.addProperty("id", "oi" + System.nanoTime());
        i.addProperty("productId", str(p, "code"));
        i.addProperty("code", str(p, "code"));
        i.addProperty("name", str(p, "name"));
        i.addProperty("price", price);
        i.addProperty("count", count);
        i.addProperty("specValue", spec);
        i.addProperty("unit", "件");
        i.addProperty("pic", str(p, "image"));
        return i;
    }

    JsonObject newOrder(JsonObject u, JsonArray items, String amount, String payType, String payAccount, String name, String mobile, String address, String status) {
        JsonObject o = new JsonObject();
        String id = "o" + (1001 + s.state.list("orders").size());
        o.addProperty("id", id);
        o.addProperty("code", "SO" + id.substring(1));
        o.addProperty("buyerId", str(u, "customerId"));
        o.addProperty("type", "1");
        o.addProperty("amount", amount);
        o.addProperty("freight", "0");
        o.addProperty("payType", payType);
        o.addProperty("payAccountId", payAccount);
        o.addProperty("createTime", String.valueOf(ShopState.now()));
        o.addProperty("isComment", "0");
        o.addProperty("consigneeName", name);
        o.addProperty("consigneeMobile", mobile);
        o.addProperty("deliveryAddress", address);
        for (JsonElement e : items) e.getAsJsonObject().addProperty("orderId", id);
        o.add("productList", items);
        setStatus(o, status);
        s.state.list("orders").add(o);
        return o;
    }

    void setStatus(JsonObject o, String status) {
        for (int i = 0; i < STATUS.length; i += 2)
            if (STATUS[i].equals(status)) o.addProperty("currentStatusText", STATUS[i + 1]);
        o.addProperty("currentStatus", status);
        o.addProperty("status", status.equals("unpay") ? "1" : "0");
    }

    static JsonObject param(ShopServer.Req r) {
        JsonObject p = JsonParser.parseString(r.body).getAsJsonObject();
        if (str(p, "consigneeName").isEmpty() || str(p, "deliveryAddress").trim().isEmpty()) throw new ShopServer.Fail("收货地址不能为空");
        return p;
    }

    /** Orders the checked lines of the mall cart and takes them out of the cart. */
    JsonObject checkout(ShopServer.Req r) {
        JsonObject u = s.user(r), p = param(r);
        JsonArray cart = cart(r, "mall"), items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : cart) {
            if (!e.getAsJsonObject().get("isChecked").getAsBoolean()) continue;
            s.state.list("cart").remove(e);
            JsonObject i = cartItem(e.getAsJsonObject());
            items.add(orderItem(item(str(i, "specId")), str(i, "count"), str(i, "price"), str(i, "specValue")));
            total = total.add(num(str(i, "price")).multiply(num(str(i, "count"))));
        }
        if (items.size() == 0) throw new ShopServer.Fail("没有选中的商品");
        boolean cod = "cod".equals(str(p, "payType"));
        JsonObject o = newOrder(u, items, money(total), str(p, "payType"), str(p, "payAccountId"), str(p, "consigneeName"), str(p, "consigneeMobile"), str(p, "deliveryAddress"), cod ? "undelivery" : "unpay");
        return orderId(str(o, "id"));
    }

    static JsonObject orderId(String id) {
        JsonObject data = new JsonObject();
        data.addProperty("orderId", id);
        return ok("下单成功", data);
    }

    /** A pre-sale or diamond order of the whole stage cart: a deposit now, the balance later. */
    JsonObject stageCheckout(ShopServer.Req r, String cartName, String ordersName) {
        JsonObject u = s.user(r), p = param(r);
        JsonArray cart = cart(r, cartName), orders = table(u, ordersName);
        if (cart.size() == 0) throw new ShopServer.Fail("没有选中的商品");
        JsonObject reply = cartReply(cart, true).getAsJsonObject("data");
        String id = (ordersName.startsWith("cf") ? "cf" : "dy") + (1001 + orders.size());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderId", "b" + id);
        o.addProperty("code", id.toUpperCase(Locale.ROOT));
        o.addProperty("time", String.valueOf(ShopState.now()));
        // a pre-sale order's amount is its deposit (its list labels it 定金金额, its detail shows
        // amountForShow as the total); a diamond order's amount is its total
        o.addProperty("amount", str(reply, ordersName.startsWith("cf") ? "subscription" : "totalAmount"));
        o.addProperty("amountForShow", str(reply, "totalAmount"));
        o.addProperty("subscription", str(reply, "subscription"));
        o.addProperty("payStatus", 1);
        o.addProperty("orderPayStatus", 1);
        o.addProperty("status", 1);
        o.addProperty("statusText", "待付定金");
        o.addProperty("payType", str(p, "payType"));
        o.addProperty("payAccountId", str(p, "payAccountId"));
        o.addProperty("consigneeName", str(p, "consigneeName"));
        o.addProperty("consigneeMobile", str(p, "consigneeMobile"));
        o.addProperty("deliveryAddress", str(p, "deliveryAddress"));
        o.addProperty("buyerId", str(u, "customerId"));
        JsonObject cf = s.state.find("crowdfunds", "id", str(cart.get(0).getAsJsonObject(), "cfId"));
        o.addProperty("crowdfundingId", cf == null ? "" : str(cf, "id"));
        o.addProperty("canPayTime", cf == null ? 0 : Long.parseLong(str(cf, "canPayTime")));
        o.addProperty("canPayEndTime", cf == null ? 4102444800L : Long.parseLong(str(cf, "canPayEndTime")));
        JsonArray products = new JsonArray();
        for (JsonElement e : reply.getAsJsonArray("list")) {
            JsonObject i = e.getAsJsonObject(), row = new JsonObject();
            for (String k : new String[]{"code", "name", "price", "count", "pic", "specValue", "specId"}) row.add(k, i.get(k));
            row.addProperty("orderId", id);
            products.add(row);
        }
        o.add("productList", products);
        orders.add(o);
        for (JsonElement e : cart) s.state.list("cart").remove(e);
        return orderId(id);
    }

    JsonObject stageList(ShopServer.Req r, String ordersName) {
        JsonArray mine = newestFirst(table(s.user(r), ordersName));
        JsonObject reply = ok(page(mine, r.i("pageIndex", 1) - 1, r.i("pageSize", 10)));
        reply.addProperty("total", String.valueOf(mine.size()));
        return reply;
    }

    JsonObject stageDetail(ShopServer.Req r, String ordersName) {
        JsonObject o = order(r, ordersName, r.args.get(0)).deepCopy();
        o.add("list", o.get("productList"));
        return ok(o);
    }

    JsonArray newestFirst(JsonArray orders) {
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) out.add(orders.get(i));
        return out;
    }

    /** One of the user's orders by id ("orders" also by its balance id for pre-sale orders). */
    JsonObject order(ShopServer.Req r, String ordersName, String id) {
        JsonObject u = s.user(r);
        JsonArray all = ordersName.equals("orders") ? s.state.filter("orders", o -> str(o, "buyerId").equals(str(u, "customerId"))) : table(u, ordersName);
        if (ordersName.equals("orders")) all.addAll(table(u, "cfOrders"));
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "id").equals(id) || (ordersName.equals("orders") && str(o, "orderId").equals(id))) return o;
        }
        throw new ShopServer.Fail("订单不存在");
    }

    JsonObject payable(ShopServer.Req r, String ordersName) {
        JsonObject o = order(r, ordersName, r.args.get(0));
        if (o.has("currentStatus") ? !str(o, "currentStatus").equals("unpay") : str(o, "orderPayStatus").equals("3")) throw new ShopServer.Fail("订单无需支付");
        return o;
    }

    JsonObject aliPay(ShopServer.Req r, String ordersName) {
        JsonObject o = payable(r, ordersName), data = new JsonObject();
        JsonArray products = o.getAsJsonArray("productList");
        data.addProperty("out_trade_no", r.args.get(0));
        data.addProperty("name", products.size() == 0 ? str(o, "code") : str(products.get(0).getAsJsonObject(), "name"));
        return ok(data);
    }

    JsonObject wxPay(ShopServer.Req r, String ordersName) {
        payable(r, ordersName);
        JsonObject data = new JsonObject();
        String time = String.valueOf(ShopState.now());
        // Every pay field is made here. WeChat Pay issues prepayid from its unified-order call and
        // signs over the parameters with the merchant key. Here prepayid joins the time and the
        // order id, and sign is the hex hashCode of the order id plus the time. The WeChat stub
        // checks neither.
        data.addProperty("appid", "wx0shop0example");
        data.addProperty("partnerid", "1900000109");
        data.addProperty("prepayid", "wx" + time + r.args.get(0));
        data.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
        data.addProperty("timestamp", time);
        data.addProperty("packages", "Sign=WXPay");
        data.addProperty("sign", Integer.toHexString((r.args.get(0) + time).hashCode()).toUpperCase(Locale.ROOT));
        return ok(data);
    }

    JsonArray addresses(ShopServer.Req r) {
        return table(s.user(r), "addresses");
    }

    JsonObject addressReply(JsonArray list) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            JsonObject a = list.get(i).getAsJsonObject().deepCopy();
            a.addProperty("index", i + 1);
            out.add(a);
        }
        return ok(out);
    }

    JsonObject address(ShopServer.Req r, JsonObject a) {
        if (r.p("consignee").trim().isEmpty()) throw new ShopServer.Fail("收货人不能为空");
        if (!r.p("mobile").matches("1\\d{10}")) throw new ShopServer.Fail("手机号码格式不正确");
        if (r.p("area").trim().isEmpty() || r.p("address").trim().isEmpty()) throw new ShopServer.Fail("请填写完整的收货地址");
        for (String k : new String[]{"consignee", "mobile", "area", "address"}) a.addProperty(k, r.p(k));
        return a;
    }

    int index(JsonArray list, String position) {
        int i;
        try {
            i = Integer.parseInt(position);
        } catch (NumberFormatException e) {
            i = -1;
        }
        if (i < 0 || i >= list.size()) throw new ShopServer.Fail("地址不存在");
        return i;
    }
}
