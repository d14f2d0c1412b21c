// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.pick;
import static shopserver.ShopState.page;
import static shopserver.ShopState.str;

/**
 * The mall's paths: product list and search, product details with their tabs (recommend,
 * comments, brand, service), favourites, adding to the cart, crowd-funds, diamonds and ring
 * mounts, topic pages, stores and the wap lists (sale, fashion, gifts). Diamonds and ring mounts
 * also answer as products under their product id. Carts go to state "cart" as
 * {owner, kind (mall|cforder|diy), specId, count, desc, direct, cfId, time}.
 */
class MallRoutes {
    static void install(ShopServer s) {
        s.on("GET", "app", "/mall/product/list", r -> {
            ShopState state = s.state;
            JsonArray hits = new JsonArray();
            List<String> attrs = r.p("a").isEmpty() ? null : Arrays.asList(r.p("a").split(","));
            JsonObject coupon = state.find("coupons", "id", r.p("cid"));
            for (JsonElement e : state.list("products")) {
                JsonObject p = e.getAsJsonObject();
                String k = r.p("k");
                JsonObject brand = state.find("brands", "id", str(p, "brandId"));
                if (!k.isEmpty() && !(str(p, "name") + str(p, "desc") + str(brand, "name")).contains(k)) continue;
                if (!r.p("b").isEmpty() && !r.p("b").equals(str(p, "brandId"))) continue;
                if (attrs != null && !attrs.contains(str(p, "categoryId"))) continue;
                if (!r.p("price").isEmpty() && num(str(p, "price")) < num(r.p("price"))) continue;
                if (coupon != null && !str(coupon, "productIds").isEmpty()
                        && !Arrays.asList(str(coupon, "productIds").split(",")).contains(str(p, "code"))) continue;
                hits.add(p);
            }
            List<JsonElement> sorted = new ArrayList<>();
            hits.forEach(sorted::add);
            String o = r.p("o");
            if (o.startsWith("price")) sorted.sort(Comparator.comparingDouble(x -> num(str(x.getAsJsonObject(), "price"))));
            if (o.startsWith("sales")) sorted.sort(Comparator.comparingInt(x -> x.getAsJsonObject().get("sales").getAsInt()));
            if (o.startsWith("createTime")) java.util.Collections.reverse(sorted);
            if (o.startsWith("price") && o.endsWith("desc") || o.startsWith("sales") && o.endsWith("desc")) java.util.Collections.reverse(sorted);
            JsonArray all = new JsonArray();
            sorted.forEach(all::add);
            JsonArray list = new JsonArray();
            int size = s.pageSize();
            for (JsonElement e : page(all, r.i("page", 1) - 1, size)) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = pick(p, "name", "code", "price", "image", "stock");
                item.addProperty("id", str(p, "code"));
                item.addProperty("lowestStock", p.get("stock").getAsInt());
                list.add(item);
            }
            JsonArray brands = new JsonArray();
            for (JsonElement b : state.list("brands")) {
                int n = 0;
                for (JsonElement p : all) n += str(p.getAsJsonObject(), "brandId").equals(str(b.getAsJsonObject(), "id")) ? 1 : 0;
                if (n == 0) continue;
                JsonObject brand = b.getAsJsonObject().deepCopy();
                brand.addProperty("count", n);
                brands.add(brand);
            }
            JsonObject data = new JsonObject();
            data.addProperty("page", r.i("page", 1));
            data.addProperty("size", size);
            data.addProperty("total", all.size());
            data.addProperty("count", list.size());
            data.add("list", list);
            data.add("attr", state.list("productAttrs").deepCopy());
            data.add("brand", brands);
            return ok(data);
        });
        s.on("GET", "app", "/mall/product/recommend/*", r -> {
            JsonObject p = commodity(s.state, r.args.get(0));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.state.list("products")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "brandId").equals(str(p.getAsJsonObject("brand"), "id")) || str(o, "code").equals(r.args.get(0))) continue;
                JsonObject item = pick(o, "name", "code", "price", "marketPrice", "stock");
                item.addProperty("imgUrl", str(o, "image"));
                out.add(item);
            }
            return ok(out);
        });
        s.on("GET", "app", "/mall/product/comment/*/all/*", r -> {
            JsonArray mine = s.state.filter("comments", c -> str(c, "productCode").equals(r.args.get(0)));
            JsonArray out = new JsonArray();
            for (JsonElement e : page(mine, Integer.parseInt(r.args.get(1)) - 1, s.pageSize())) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = pick(c, "id", "content", "time");
                JsonObject who = new JsonObject();
                who.addProperty("nick", str(c, "nick"));
                item.add("commenter", who);
                JsonArray images = new JsonArray();
                for (JsonElement i : c.getAsJsonArray("images")) {
                    JsonObject img = new JsonObject();
                    img.add("imgUrl", i);
                    images.add(img);
                }
                item.add("images", images);
                out.add(item);
            }
            JsonObject reply = ok(out);
            reply.addProperty("recordCount", mine.size());
            reply.addProperty("pageSize", s.pageSize());
            return reply;
        });
        s.on("GET", "app", "/mall/product/service/*", r -> ok(s.state.db.get("productService")));
        s.on("GET", "app", "/mall/brand/summary/*", r -> {
            JsonObject b = s.state.find("brands", "id", r.args.get(0));
            if (b == null) throw new ShopServer.Fail("没有这个品牌");
            JsonObject data = pick(b, "id", "code", "name", "logo");
            data.addProperty("intro", str(b, "desc"));
            JsonObject activity = new JsonObject();
            activity.addProperty("imgUrl", "images/brand/" + str(b, "id") + "_activity.jpg");
            activity.addProperty("name", str(b, "name") + "专场");
            activity.addProperty("desc", str(b, "desc"));
            activity.addProperty("hrefType", "productList");
            activity.addProperty("hrefValue", "{\"b\":\"" + str(b, "id") + "\"}");
            data.add("activity", activity);
            return ok(data);
        });
        s.on("GET", "app", "/mall/product/*", r -> {
            JsonObject p = commodity(s.state, r.args.get(0));
            if (p == null) throw new ShopServer.Fail("商品不存在或已下架");
            return ok(p);
        });
        s.on("GET", "app", "/mall/isFavorite/goods/*", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("has", favorite(s.state, s.user(r), r.args.get(0)) != null);
            return ok(data);
        });
        s.on("POST", "app", "/mall/favorite", r -> {
            JsonObject u = s.user(r);
            if (favorite(s.state, u, r.p("objectId")) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("customerId", str(u, "customerId"));
                f.addProperty("object", r.p("object"));
                f.addProperty("objectId", r.p("objectId"));
                f.addProperty("time", ShopState.now());
                s.state.list("favorites").add(f);
            }
            return ok("收藏成功", JsonNull.INSTANCE);
        });
        s.on("DELETE", "app", "/mall/favorite/goods/*", r -> {
            JsonObject f = favorite(s.state, s.user(r), r.args.get(0));
            if (f == null) throw new ShopServer.Fail("没有收藏这件商品");
            s.state.list("favorites").remove(f);
            return ok("取消收藏成功", JsonNull.INSTANCE);
        });
        s.on("POST", "app", "/mall/cart", r -> addToCart(s, r, "mall", null));
        s.on("POST", "app", "/cforder/cart/add", r -> {
            JsonObject cf = s.state.find("crowdfunds", "id", r.p("cfId"));
            if (cf == null || cf.get("endTime").getAsLong() < ShopState.now()) throw new ShopServer.Fail("众筹已结束");
            s.user(r);
            return addToCart(s, r, "cforder", r.p("cfId"));
        });
        s.on("POST", "app", "/diyorder/cart/add", r -> {
            s.user(r);
            dropCart(s, r, "diy");
            return addToCart(s, r, "diy", null);
        });
        s.on("POST", "app", "/diyorder/cart/batchAdd", r -> {
            JsonObject list = JsonParser.parseString(r.p("list")).getAsJsonObject();
            s.user(r);
            dropCart(s, r, "diy");
            JsonObject last = null;
            for (Map.Entry<String, JsonElement> e : list.entrySet()) {
                r.p.put("specId", e.getKey());
                r.p.put("count", e.getValue().getAsString());
                last = addToCart(s, r, "diy", null);
            }
            return last;
        });
        s.on("GET", "app", "/crowdfunding/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.state.list("crowdfunds")) {
                JsonObject cf = crowdFund(e.getAsJsonObject());
                JsonObject p = s.state.product(str(cf, "productId"));
                cf.add("product", pick(p, "name", "image", "price"));
                all.add(cf);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalLength", all.size());
            data.add("list", page(all, r.i("pageIndex", 1) - 1, r.i("pageSize", s.pageSize())));
            return ok(data);
        });
        s.on("GET", "app", "/crowdfunding/*", r -> {
            JsonObject cf = s.state.find("crowdfunds", "id", r.args.get(0));
            if (cf == null) throw new ShopServer.Fail("众筹不存在");
            return ok(crowdFund(cf));
        });
        s.on("GET", "app", "/diamond/banner/top", r -> {
            JsonObject logo = new JsonObject();
            logo.addProperty("imageUrl", "http://oss.example/images/diamond/logo.jpg");
            return ok(ShopServer.array(logo));
        });
        s.on("GET", "app", "/diamond/list", r -> {
            List<JsonElement> hits = new ArrayList<>();
            for (JsonElement e : s.state.list("diamonds")) {
                JsonObject d = e.getAsJsonObject();
                if (!inRange(r.p("ps"), r.p("pe"), str(d, "price")) || !inRange(r.p("l_karat"), r.p("r_karat"), str(d, "karat"))) continue;
                boolean keep = true;
                for (String key : new String[]{"color", "neatness", "cut", "shape"})
                    keep &= r.p(key).isEmpty() || Arrays.asList(r.p(key).split(",")).contains(str(d, key));
                if (keep) hits.add(d);
            }
            String[] order = r.p("order").isEmpty() ? new String[]{"price", "asc"} : r.p("order").split("_");
            Comparator<JsonElement> by = order[0].equals("price") || order[0].equals("karat")
                    ? Comparator.comparingDouble(x -> num(str(x.getAsJsonObject(), order[0])))
                    : Comparator.comparing(x -> str(x.getAsJsonObject(), order[0]));
            hits.sort(order.length > 1 && order[1].equals("desc") ? by.reversed() : by);
            JsonArray all = new JsonArray();
            hits.forEach(all::add);
            JsonObject data = new JsonObject();
            data.addProperty("totalLength", all.size());
            data.addProperty("pageIndex", r.i("page", 1));
            data.addProperty("length", s.pageSize());
            data.add("list", page(all, r.i("page", 1) - 1, s.pageSize()));
            JsonArray attr = new JsonArray();
            for (String[] a : new String[][]{{"color", "颜色"}, {"neatness", "净度"}, {"cut", "切工"}, {"shape", "形状"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("key", a[0]);
                o.addProperty("name", a[1]);
                JsonArray values = new JsonArray();
                for (JsonElement d : s.state.list("diamonds")) if (!values.contains(d.getAsJsonObject().get(a[0]))) values.add(d.getAsJsonObject().get(a[0]));
                o.add("list", values);
                attr.add(o);
            }
            data.add("attr", attr);
            return ok(data);
        });
        s.on("GET", "app", "/diamond/item/*", r -> {
            JsonObject d = diamond(s.state, r.args.get(0));
            if (d == null) throw new ShopServer.Fail("钻石不存在");
            JsonObject detail = pick(d, "code", "image", "price", "subscription");
            detail.addProperty("name", diamondName(d));
            detail.addProperty("specId", str(d, "id"));
            JsonObject attrs = new JsonObject();
            for (String[] a : new String[][]{{"karat", "克拉"}, {"color", "颜色"}, {"neatness", "净度"}, {"cut", "切工"}, {"shape", "形状"}})
                attrs.addProperty(a[1], str(d, a[0]));
            detail.add("attrList", attrs);
            JsonArray rings = new JsonArray();
            JsonArray materials = new JsonArray();
            for (JsonElement e : s.state.list("rings")) {
                JsonObject ring = e.getAsJsonObject();
                JsonObject m = pick(ring, "id", "name", "image", "price");
                m.addProperty("code", str(ring, "id"));
                JsonObject stocks = new JsonObject();
                stocks.add("specTotalStock", ringStocks(ring));
                m.add("stockList", stocks);
                JsonArray config = new JsonArray();
                for (JsonElement spec : ringSpecs(ring)) {
                    JsonObject c = new JsonObject();
                    c.add("name", spec.getAsJsonObject().get("name"));
                    List<String> values = new ArrayList<>();
                    spec.getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
                    c.addProperty("enabledValueList", String.join(",", values));
                    config.add(c);
                }
                m.add("specConfig", config);
                rings.add(m);
                if (!materials.contains(ring.get("material"))) materials.add(ring.get("material"));
            }
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            data.add("ringList", rings);
            data.add("ringAttr", materials);
            return ok(data);
        });
        s.on("GET", "app", "/spec/*", r -> {
            JsonObject sp = s.state.find("specials", "id", r.args.get(0));
            if (sp == null) throw new ShopServer.Fail("专题不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : sp.getAsJsonArray("items")) {
                JsonObject item = pick(e.getAsJsonObject(), "activity", "img");
                item.add("list", products(s.state, e.getAsJsonObject().getAsJsonArray("products"), "id"));
                out.add(item);
            }
            return ok(out);
        });
        s.on("GET", "app", "/global", r -> {
            ShopState state = s.state;
            JsonObject data = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement e : state.filter("banners", b -> str(b, "slot").equals("pop"))) {
                JsonObject b = pick(e.getAsJsonObject(), "hrefType", "hrefValue");
                b.add("img", e.getAsJsonObject().get("imgUrl"));
                banners.add(b);
            }
            data.add("banner", banners);
            JsonArray icons = new JsonArray(), brands = new JsonArray(), small = new JsonArray(), longImgs = new JsonArray();
            for (JsonElement e : state.list("brands")) {
                JsonObject b = new JsonObject();
                b.add("brandId", e.getAsJsonObject().get("id"));
                b.add("img", e.getAsJsonObject().get("logo"));
                b.addProperty("href", "");
                brands.add(b);
                if (small.size() < 2) small.add(b);
                icons.add(e.getAsJsonObject().get("logo"));
            }
            for (JsonElement e : page(state.list("products"), 0, 1)) {
                JsonObject l = new JsonObject();
                l.add("productId", e.getAsJsonObject().get("code"));
                l.add("img", e.getAsJsonObject().get("image"));
                l.addProperty("href", "");
                longImgs.add(l);
            }
            data.add("icon", icons);
            data.add("siftSpecial", new JsonArray());
            data.add("brandList", brands);
            JsonObject rows = new JsonObject();
            for (String[] row : new String[][]{{"inRow", "进口专区"}, {"originalRow", "原创秀场"}, {"fashionRow", "时尚名品"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("name", row[1]);
                o.add("smallImg", small);
                o.add("longImg", longImgs);
                rows.add(row[0], o);
            }
            data.add("list", rows);
            return ok(data);
        });
        s.on("GET", "app", "/global/product", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : s.state.list("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = pick(p, "name", "image", "price", "code", "categoryId");
                item.add("id", p.get("code"));
                item.addProperty("salesCount", String.valueOf(p.get("sales").getAsInt()));
                item.addProperty("brandName", str(s.state.find("brands", "id", str(p, "brandId")), "name"));
                all.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalLength", String.valueOf(all.size()));
            data.add("list", page(all, r.i("pageIndex", 1) - 1, r.i("pageSize", s.pageSize())));
            return ok(data);
        });
        s.on("GET", "app", "/wapMall/store/*", r -> ok(s.state.filter("stores", x -> str(x, "slot").equals(r.args.get(0)))));
        for (String kind : new String[]{"sale", "fashion", "prize"}) {
            s.on("GET", "app", "/wapMall/" + kind + "/banner", r -> ok(s.state.db.getAsJsonObject("wapLists").getAsJsonObject(kind).get("banner")));
            s.on("GET", "app", "/wapMall/" + kind + "/list", r -> {
                JsonArray prizes = s.state.db.getAsJsonObject("wapLists").getAsJsonObject(kind).getAsJsonArray("prizes");
                JsonObject prize = prizes.get(0).getAsJsonObject();
                for (JsonElement e : prizes) if (str(e.getAsJsonObject(), "id").equals(r.p("id"))) prize = e.getAsJsonObject();
                if (r.p.containsKey("id") && !str(prize, "id").equals(r.p("id"))) throw new ShopServer.Fail("没有这个分类");
                JsonArray all = products(s.state, prize.getAsJsonArray("products"), "id");
                JsonArray tabs = new JsonArray();
                for (JsonElement e : prizes) tabs.add(pick(e.getAsJsonObject(), "id", "name"));
                JsonObject data = new JsonObject();
                data.addProperty("totalLength", all.size());
                data.add("prizeList", tabs);
                data.add("productList", page(all, r.i("page", 1) - 1, s.pageSize()));
                return ok(data);
            });
        }
    }

    /** A product as CommodityModel.Data reads it; diamonds and ring mounts answer under their ids too. */
    static JsonObject commodity(ShopState state, String code) {
        JsonObject p = state.product(code);
        JsonObject d = diamond(state, code);
        JsonObject ring = state.find("rings", "id", code);
        JsonArray specs;
        JsonArray stocks;
        JsonObject out = new JsonObject();
        if (p != null) {
            specs = p.getAsJsonArray("specs");
            stocks = new JsonArray();
            combine(specs, 0, new ArrayList<>(), code, str(p, "price"), p.get("stock").getAsInt(), stocks);
            out = pick(p, "code", "name", "price", "marketPrice");
            out.add("descImages", p.get("images"));
            out.add("images", images(p.getAsJsonArray("images")));
        } else if (d != null) {
            specs = new JsonArray();
            stocks = new JsonArray();
            out.addProperty("code", code);
            out.addProperty("name", diamondName(d));
            out.add("price", d.get("price"));
            out.add("marketPrice", d.get("marketPrice"));
            out.add("descImages", ShopServer.array(d.get("image")));
            out.add("images", images(ShopServer.array(d.get("image"))));
            p = new JsonObject();
            p.addProperty("brandId", "b3");
            p.addProperty("categoryId", "diamond");
        } else if (ring != null) {
            specs = ringSpecs(ring);
            stocks = new JsonArray();
            for (JsonElement e : ringStocks(ring)) {
                JsonObject st = e.getAsJsonObject();
                JsonObject stock = pick(st, "id", "price", "stock");
                stock.add("values", st.get("specValue"));
                stocks.add(stock);
            }
            out = pick(ring, "name", "price", "marketPrice");
            out.addProperty("code", code);
            out.add("descImages", ring.get("images"));
            out.add("images", images(ring.getAsJsonArray("images")));
            p = new JsonObject();
            p.addProperty("brandId", "b3");
            p.addProperty("categoryId", "diamond");
        } else {
            return null;
        }
        out.addProperty("id", code);
        out.addProperty("commentCount", state.filter("comments", c -> str(c, "productCode").equals(code)).size());
        JsonObject brand = state.find("brands", "id", str(p, "brandId"));
        out.add("brand", pick(brand, "id", "name", "logo"));
        JsonArray extend = new JsonArray();
        extend.add(param("品牌", str(brand, "name")));
        extend.add(param("分类", str(p, "categoryId")));
        extend.add(param("说明", str(p, "desc")));
        if (d != null) for (String[] a : new String[][]{{"karat", "克拉"}, {"color", "颜色"}, {"neatness", "净度"}, {"cut", "切工"}})
            extend.add(param(a[1], str(d, a[0])));
        out.add("extend", extend);
        JsonObject spec = new JsonObject();
        JsonArray value = new JsonArray();
        for (int i = 0; i < specs.size(); i++) {
            JsonObject v = specs.get(i).getAsJsonObject().deepCopy();
            v.add("key", v.get("name"));
            value.add(v);
        }
        spec.add("value", value);
        spec.add("stock", stocks);
        spec.add("image", new JsonArray());
        out.add("specification", spec);
        return out;
    }

    /**
     * One stock per combination of spec values, the product's stock shared out; its id is the code
     * and each value's index (ASCII, as the app puts it into a path).
     */
    static void combine(JsonArray specs, int i, List<String> chosen, String code, String price, int stock, JsonArray out) {
        if (i == specs.size()) {
            JsonObject st = new JsonObject();
            st.addProperty("id", code);
            st.addProperty("price", price);
            st.addProperty("stock", stock);
            JsonArray values = new JsonArray();
            chosen.forEach(values::add);
            st.add("values", values);
            out.add(st);
            return;
        }
        JsonArray values = specs.get(i).getAsJsonObject().getAsJsonArray("values");
        for (int n = 0; n < values.size(); n++) {
            chosen.add(values.get(n).getAsString());
            combine(specs, i + 1, chosen, code + "-" + n, price, Math.max(1, stock / values.size()), out);
            chosen.remove(chosen.size() - 1);
        }
    }

    /** A ring mount's specs: its own, then its material. */
    static JsonArray ringSpecs(JsonObject ring) {
        JsonArray specs = ring.getAsJsonArray("specs").deepCopy();
        JsonObject material = new JsonObject();
        material.addProperty("name", "材质");
        material.add("values", ShopServer.array(ring.get("material")));
        specs.add(material);
        return specs;
    }

    /** A ring mount's stocks as DiamondModel.StockInfo reads them. */
    static JsonArray ringStocks(JsonObject ring) {
        JsonArray out = new JsonArray();
        for (JsonElement size : ring.getAsJsonArray("specs").get(0).getAsJsonObject().getAsJsonArray("values")) {
            JsonObject st = new JsonObject();
            st.addProperty("id", str(ring, "id") + "-" + size.getAsString());
            st.add("price", ring.get("price"));
            st.addProperty("stock", 5);
            st.add("specValue", ShopServer.array(size, ring.get("material")));
            out.add(st);
        }
        return out;
    }

    static JsonObject diamond(ShopState state, String id) {
        for (String key : new String[]{"productId", "code", "id", "commodityCode"}) {
            JsonObject d = state.find("diamonds", key, id);
            if (d != null) return d;
        }
        return null;
    }

    static String diamondName(JsonObject d) {
        return str(d, "code") + " " + str(d, "karat") + "克拉 " + str(d, "color") + " " + str(d, "neatness");
    }

    static JsonObject crowdFund(JsonObject cf) {
        JsonObject out = cf.deepCopy();
        out.addProperty("now", ShopState.now());
        return out;
    }

    static JsonArray products(ShopState state, JsonArray codes, String idKey) {
        JsonArray out = new JsonArray();
        for (JsonElement c : codes) {
            JsonObject p = state.product(c.getAsString());
            JsonObject item = pick(p, "name", "price", "image");
            item.add(idKey, p.get("code"));
            item.addProperty("originalPrice", (int) num(str(p, "marketPrice")));
            out.add(item);
        }
        return out;
    }

    static JsonArray images(JsonArray urls) {
        JsonArray out = new JsonArray();
        for (JsonElement u : urls) {
            JsonObject i = new JsonObject();
            i.add("imgUrl", u);
            out.add(i);
        }
        return out;
    }

    static JsonObject param(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    static JsonObject favorite(ShopState state, JsonObject user, String objectId) {
        JsonArray hits = state.filter("favorites", f -> str(f, "customerId").equals(str(user, "customerId")) && str(f, "objectId").equals(objectId));
        return hits.size() == 0 ? null : hits.get(0).getAsJsonObject();
    }

    /** Adds a spec of a product, crowd-fund or diamond (kind) to the caller's cart; the stock must exist. */
    static JsonObject addToCart(ShopServer s, ShopServer.Req r, String kind, String cfId) {
        if (r.p("specId").isEmpty()) throw new ShopServer.Fail("请选择规格");
        int count = r.i("count", 1);
        if (count < 1) throw new ShopServer.Fail("数量有误");
        JsonObject item = new JsonObject();
        item.addProperty("owner", String.valueOf(r.token()));
        item.addProperty("kind", kind);
        item.addProperty("specId", r.p("specId"));
        item.addProperty("count", count);
        item.addProperty("desc", r.p("desc"));
        item.addProperty("direct", r.p("direct"));
        if (cfId != null) item.addProperty("cfId", cfId);
        item.addProperty("time", ShopState.now());
        s.state.list("cart").add(item);
        return ok("加入购物车成功", JsonNull.INSTANCE);
    }

    /** A diamond subscription has no buy-now flag: a new one replaces the caller's earlier lines. */
    static void dropCart(ShopServer s, ShopServer.Req r, String kind) {
        s.state.list("cart").asList().removeIf(e -> str(e.getAsJsonObject(), "owner").equals(String.valueOf(r.token())) && str(e.getAsJsonObject(), "kind").equals(kind));
    }

    static boolean inRange(String low, String high, String value) {
        return (low.isEmpty() || num(value) >= num(low)) && (high.isEmpty() || num(value) <= num(high));
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
