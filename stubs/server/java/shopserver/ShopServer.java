// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static shopserver.ShopState.page;
import static shopserver.ShopState.str;

/**
 * Stand-in for the shop's servers (app, live, store, image and tracker hosts) on 127.0.0.1:80,
 * telling the hosts apart by the Host header. Replies are built from ShopState, in the JSON shape
 * the app's models parse. Routes are "METHOD kind /path" with "*" for one segment and "**" for
 * the rest; matched segments go to Req.args.
 */
public class ShopServer {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer {"success":"false","msg":...}. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    static final Map<String, String> HOSTS = new HashMap<>();

    static {
        for (String h : new String[]{"app.shop.example", "app.test.shop.example", "api.shop.example"}) HOSTS.put(h, "app");
        for (String h : new String[]{"live.shop.example", "live.test.shop.example"}) HOSTS.put(h, "live");
        HOSTS.put("app.store.example", "store");
        for (String h : new String[]{"oss.example", "img3.shop.example", "media.example"}) HOSTS.put(h, "img");
        for (String h : new String[]{"debugreport.tracker.example", "tracker.example", "collect.tracker.example"}) HOSTS.put(h, "tracker");
    }

    final Map<String, Handler> routes = new LinkedHashMap<>();
    final Path seed;
    public ShopState state;
    private HttpServer http;
    private static byte[] png;
    /** Requests being answered, and all answered so far: the start waits for them to settle. */
    public final AtomicInteger inFlight = new AtomicInteger(), served = new AtomicInteger();
    /** Set by the start: one line for each request (method, host, path), to show what the app sent. */
    public volatile boolean log;

    public ShopServer() {
        this(Paths.get(System.getProperty("shop.seed", "stubs/server/seed.json")));
    }

    public ShopServer(Path seed) {
        this.seed = seed;
        reset();
        routes();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        state = new ShopState(seed);
    }

    public ShopServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try {
                serve(ex);
            } finally {
                inFlight.decrementAndGet();
                served.incrementAndGet();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String method, String kind, String pattern, Handler handler) {
        routes.put(method + " " + kind + " " + pattern, handler);
    }

    void routes() {
        on("*", "tracker", "/**", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("host", r.host);
            report.addProperty("path", r.path);
            report.addProperty("body", r.body);
            report.addProperty("time", ShopState.now());
            state.list("reports").add(report);
            return ok(JsonNull.INSTANCE);
        });
        on("GET", "store", "/apk/version", r -> ok(pick(state.config(), "version", "versionName", "downloadUrl", "desc")));
        on("GET", "store", "/debug/header", r -> {
            JsonObject headers = new JsonObject();
            r.headers.forEach((k, v) -> headers.addProperty(k, String.join(",", v)));
            return ok(headers);
        });
        on("GET", "app", "/app/config", r -> ok(pick(state.config(), "startImg")));
        on("GET", "app", "/utils/now", r -> ok(array(new JsonPrimitive(ShopState.now()))));
        on("GET", "app", "/user/info", r -> ok(state.publicUser(user(r))));
        on("POST", "app", "/user/login", r -> {
            JsonObject u = state.find("users", "mobile", r.p("account"));
            String expected = u == null ? null : "dynamic".equals(r.p("passwordType"))
                    ? str(state.obj("smsCodes"), r.p("account")) : str(u, "password");
            if (expected == null || expected.isEmpty() || !expected.equals(r.p("password"))) throw new Fail("账号或密码错误");
            u.addProperty("lastLoginTime", String.valueOf(ShopState.now()));
            return ok("登录成功", state.publicUser(u));
        });
        on("GET", "app", "/home/image_list", r -> ok(page(state.list("homeImages"), r.i("page", 1) - 1, r.i("size", 10))));
        on("GET", "app", "/home/lefMenuList", r -> ok(state.list("categories")));
        on("GET", "app", "/mall/index_top_new", r -> {
            JsonObject top = new JsonObject();
            top.add("popList", state.filter("banners", b -> str(b, "slot").equals("pop")));
            JsonArray banner = state.filter("banners", b -> str(b, "slot").equals("banner"));
            top.add("banner", banner.size() == 0 ? JsonNull.INSTANCE : banner.get(0));
            top.add("iconList", state.filter("banners", b -> str(b, "slot").equals("icon")));
            top.add("boothList", state.filter("banners", b -> str(b, "slot").equals("booth")));
            return ok(top);
        });
        on("GET", "app", "/mall/index_middle_new", r -> ok(state.list("mallSections")));
        on("GET", "app", "/mall/products/*", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement p : page(state.list("products"), Integer.parseInt(r.args.get(0)) - 1, pageSize()))
                items.add(pick(p.getAsJsonObject(), "name", "image", "code", "price", "marketPrice"));
            return ok(items);
        });
        on("GET", "app", "/integral/exchangeable/product/list", r -> {
            long now = ShopState.now();
            JsonArray open = state.filter("exchanges", x -> Integer.parseInt(str(x, "count")) > 0
                    && Long.parseLong(str(x, "startTime")) <= now && now <= Long.parseLong(str(x, "endTime")));
            JsonArray items = new JsonArray();
            for (JsonElement e : page(open, 0, r.i("length", state.config().get("exchangeSlots").getAsInt())))
                items.add(exchangeItem(e.getAsJsonObject()));
            return ok(items);
        });
        on("POST", "app", "/integral/transition/goods/list", r -> {
            JsonObject u = user(r);
            JsonObject x = state.find("exchanges", "productId", r.p("productId"));
            if (x == null) throw new Fail("该商品不能兑换");
            int count = r.i("count", 1), stock = Integer.parseInt(str(x, "count")), cost = count * Integer.parseInt(str(x, "integral"));
            if (stock < count) throw new Fail("库存不足");
            if (u.get("points").getAsInt() < cost) throw new Fail("积分不足");
            x.addProperty("count", String.valueOf(stock - count));
            JsonObject gift = exchangeItem(x);
            gift.addProperty("count", String.valueOf(count));
            gift.addProperty("time", String.valueOf(ShopState.now()));
            u.getAsJsonArray("gifts").add(gift);
            state.addPoints(u, -cost, "兑换" + str(gift, "name"));
            return ok("兑换成功", JsonNull.INSTANCE);
        });
        on("GET", "app", "/integral/transition/goods/list", r -> ok(user(r).getAsJsonArray("gifts")));
        on("GET", "app", "/user/signin", r -> {
            JsonObject u = user(r);
            String today = ShopState.today().toString();
            if (u.getAsJsonArray("signins").contains(new JsonPrimitive(today))) throw new Fail("今天已经签到过了");
            u.getAsJsonArray("signins").add(today);
            int points = state.config().get("signinPoints").getAsInt();
            state.addPoints(u, points, "签到");
            JsonObject data = new JsonObject();
            data.addProperty("value", String.valueOf(points));
            return ok("签到成功", data);
        });
        on("GET", "app", "/user/signin/log/week", r -> {
            JsonObject u = user(r);
            LocalDate monday = ShopState.today().with(DayOfWeek.MONDAY);
            JsonArray days = new JsonArray();
            int times = 0;
            for (int i = 0; i < 7; i++) {
                boolean signed = u.getAsJsonArray("signins").contains(new JsonPrimitive(monday.plusDays(i).toString()));
                days.add(signed ? "1" : "0");
                times += signed ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("integral", String.valueOf(u.get("points").getAsInt()));
            data.add("list", days);
            data.addProperty("todayIsSignin", u.getAsJsonArray("signins").contains(new JsonPrimitive(ShopState.today().toString())) ? "1" : "0");
            data.addProperty("thisWeekSigninTimes", String.valueOf(times));
            return ok(data);
        });
        on("GET", "app", "/user/order/status_count", r -> {
            JsonObject u = user(r);
            JsonObject counts = new JsonObject();
            for (String status : new String[]{"unpay", "undelivery", "deliveryed", "uncomment"})
                counts.addProperty(status, state.filter("orders", o -> str(o, "buyerId").equals(str(u, "customerId"))
                        && str(o, "currentStatus").equals(status)).size());
            counts.addProperty("notice", state.filter("notices", n -> (str(n, "memberId").isEmpty() || str(n, "memberId").equals(str(u, "customerId")))
                    && !u.getAsJsonArray("readNotices").contains(n.get("id"))).size());
            return ok(counts);
        });
        AccountRoutes.install(this);
        CommunityRoutes.install(this);
        MallRoutes.install(this);
        CartRoutes.install(this);
        MemberRoutes.install(this);
        LiveRoutes.install(this);
        AppRoutes.install(this);
    }

    JsonObject user(Req r) {
        JsonObject u = state.userByToken(r.token());
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    /** An exchange as ForCeremonyModel reads it: with its product's name and picture. */
    JsonObject exchangeItem(JsonObject x) {
        JsonObject item = x.deepCopy();
        JsonObject product = state.product(str(x, "productId"));
        item.addProperty("name", str(product, "name"));
        item.addProperty("img", str(product, "image"));
        return item;
    }

    int pageSize() {
        return state.config().get("pageSize").getAsInt();
    }

    public static JsonObject ok(JsonElement data) {
        return ok("", data);
    }

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "false");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            Req r = new Req(ex);
            if (log) System.out.println("server: " + r.method + " " + r.host + r.path);
            if (r.kind.equals("img") || r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                out = png();
            } else synchronized (this) {
                Handler h = match(r);
                if (h == null) code = 404;
                out = h == null ? fail("no such path: " + r.method + " " + r.host + r.path) : h.handle(r);
            }
        } catch (Fail f) {
            out = fail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(bytes);
        }
    }

    Handler match(Req r) {
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] k = e.getKey().split(" ");
            if ((k[0].equals("*") || k[0].equals(r.method)) && k[1].equals(r.kind) && matches(k[2].split("/"), r)) return e.getValue();
        }
        return null;
    }

    static boolean matches(String[] pattern, Req r) {
        String[] s = r.path.replaceAll("/+$", "").split("/");
        r.args.clear();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].equals("**")) {
                r.args.add(String.join("/", Arrays.copyOfRange(s, Math.min(i, s.length), s.length)));
                return true;
            }
            if (i >= s.length || !(pattern[i].equals("*") || pattern[i].equals(s[i]))) return false;
            if (pattern[i].equals("*")) r.args.add(s[i]);
        }
        return pattern.length == s.length;
    }

    /** A plain light-grey placeholder picture for every image path. */
    static synchronized byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) img.setRGB(x, y, 0xDDDDDD);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    /** One request: query and form fields in p, path segments matched by "*" in args. */
    public static class Req {
        public final String method, host, kind, path, body;
        public final Map<String, String> p = new HashMap<>();
        public final List<String> args = new ArrayList<>();
        public final Headers headers;

        Req(HttpExchange ex) throws IOException {
            headers = ex.getRequestHeaders();
            method = ex.getRequestMethod();
            host = String.valueOf(headers.getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
            kind = HOSTS.getOrDefault(host, "web");
            path = ex.getRequestURI().getPath();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            if (String.valueOf(headers.getFirst("Content-Type")).contains("urlencoded")) parse(body);
        }

        void parse(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }

        public String p(String key) {
            return p.getOrDefault(key, "");
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user's token: uid= (HttpHelper.appendUid) or the ACCESS-TOKEN header. */
        public String token() {
            return p.containsKey("uid") ? p("uid") : headers.getFirst("ACCESS-TOKEN");
        }
    }
}
