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
import static shopserver.ShopState.str;

/**
 * The live host: shows ("lives", live while now is within start and end), the room chat
 * ("chatMessages", one row per message with its room), and the product a room sells. A room's
 * online count is its stored "online" plus the viewers who polled its chat in the last 30 s.
 */
class LiveRoutes {
    static void install(ShopServer s) {
        LiveRoutes l = new LiveRoutes(s);
        s.on("GET", "live", "/media/list", r -> l.list(x -> !"4".equals(status(x))));
        s.on("GET", "live", "/media/advance/list/*", r -> l.list(x -> "0".equals(status(x)) && !str(x, "id").equals(r.args.get(0))));
        s.on("GET", "live", "/media/*", r -> {
            JsonObject room = l.item(l.live(r.args.get(0)));
            room.add("assistantList", l.live(r.args.get(0)).has("assistantList") ? l.live(r.args.get(0)).get("assistantList") : new JsonArray());
            return ok(room);
        });
        s.on("GET", "live", "/msg/list/*", r -> l.messages(r));
        s.on("POST", "live", "/msg/addText", r -> l.add(r, "text", r.p("content")));
        s.on("POST", "live", "/msg/addImage", r -> {
            CommunityRoutes.multipart(r);
            return l.add(r, "image", "http://oss.example/chat/" + r.p("msgId") + ".jpg");
        });
        s.on("POST", "live", "/msg/addAudio", r -> {
            CommunityRoutes.multipart(r);
            return l.add(r, "voice", "http://" + r.host + "/msg/voice/" + r.p("msgId") + ".mp3");
        });
        s.on("GET", "live", "/msg/voice/*", r -> l.voice(r.args.get(0).replace(".mp3", "")));
        s.on("GET", "live", "/product/*", r -> {
            JsonObject p = MallRoutes.commodity(s.state, r.args.get(0));
            if (p == null) throw new ShopServer.Fail("商品不存在或已下架");
            JsonObject stored = s.state.product(r.args.get(0));
            for (String k : new String[]{"tax", "freight", "euroPrice"})
                p.addProperty(k, stored != null && stored.has(k) ? str(stored, k) : "0.00");
            return ok(p);
        });
    }

    final ShopServer s;

    LiveRoutes(ShopServer s) {
        this.s = s;
    }

    /** 0 not started, 1 live, 4 over (LiveListModel.ListData's codes), by the show's times. */
    static String status(JsonObject live) {
        long now = ShopState.now();
        return now < Long.parseLong(str(live, "startTime")) ? "0" : now <= Long.parseLong(str(live, "endTime")) ? "1" : "4";
    }

    JsonObject live(String id) {
        JsonObject live = s.state.find("lives", "id", id);
        if (live == null) throw new ShopServer.Fail("直播不存在");
        return live;
    }

    int online(JsonObject live) {
        int n = Integer.parseInt(str(live, "online"));
        if (live.has("viewers"))
            for (String k : live.getAsJsonObject("viewers").keySet())
                if (ShopState.now() - live.getAsJsonObject("viewers").get(k).getAsLong() <= 30) n++;
        return n;
    }

    JsonObject item(JsonObject live) {
        JsonObject o = live.deepCopy();
        o.remove("viewers");
        o.remove("assistantList");
        o.addProperty("status", status(live));
        o.addProperty("online", String.valueOf(online(live)));
        return o;
    }

    JsonObject list(java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement e : s.state.filter("lives", keep)) lives.add(e.getAsJsonObject());
        lives.sort(Comparator.comparingLong(x -> Long.parseLong(str(x, "startTime"))));
        JsonArray out = new JsonArray();
        for (JsonObject x : lives) out.add(item(x));
        JsonObject data = new JsonObject();
        data.add("list", out);
        data.addProperty("totalLength", String.valueOf(out.size()));
        return ok(data);
    }

    /** A room's messages: the last 20 at first, then those after msg_id (or, unknown, after createTime). */
    JsonObject messages(ShopServer.Req r) {
        JsonObject live = live(r.args.get(0));
        String token = r.token() == null ? "" : r.token();
        if (!token.isEmpty()) {
            if (!live.has("viewers")) live.add("viewers", new JsonObject());
            live.getAsJsonObject("viewers").addProperty(token, ShopState.now());
        }
        JsonArray room = s.state.filter("chatMessages", m -> str(m, "room").equals(r.args.get(0)));
        int from = Math.max(0, room.size() - 20);
        if (r.p.containsKey("msg_id")) {
            int known = -1, newer = room.size();
            for (int i = room.size() - 1; i >= 0; i--) {
                JsonObject m = room.get(i).getAsJsonObject();
                if (known < 0 && str(m, "id").equals(r.p("msg_id"))) known = i;
                if (Long.parseLong(str(m, "createTime")) > r.i("createTime", 0)) newer = i;
            }
            from = known >= 0 ? known + 1 : newer;
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < room.size(); i++) {
            JsonObject m = room.get(i).getAsJsonObject().deepCopy();
            m.remove("room");
            m.addProperty("self", !token.isEmpty() && token.equals(str(m, "token")) ? 1 : 0);
            m.remove("token");
            list.add(m);
        }
        JsonObject product = s.state.product(str(live, "productId"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("totalLength", String.valueOf(room.size()));
        data.addProperty("requestTime", 5);
        data.addProperty("stock", product == null ? "0" : product.get("stock").getAsString());
        data.addProperty("online", online(live));
        data.addProperty("serverStatus", "1".equals(status(live)) ? 1 : 0);
        return ok(data);
    }

    JsonObject add(ShopServer.Req r, String type, String content) {
        JsonObject u = s.user(r);
        JsonObject live = live(r.p("id"));
        if (!"1".equals(status(live))) throw new ShopServer.Fail("直播已结束");
        if (r.p("content").isEmpty() && type.equals("text")) throw new ShopServer.Fail("消息不能为空");
        JsonObject m = new JsonObject();
        m.addProperty("id", r.p("msgId"));
        m.addProperty("room", r.p("id"));
        m.addProperty("memberId", str(u, "customerId"));
        m.addProperty("nickname", str(u, "nickname"));
        m.addProperty("token", str(u, "token"));
        m.addProperty("avatar", str(u, "avatar"));
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("createTime", String.valueOf(ShopState.now()));
        m.addProperty("duration", r.p("duration"));
        s.state.list("chatMessages").add(m);
        return ok("发送成功", JsonNull.INSTANCE);
    }

    /** A stored voice message as silent MP3 frames (as the recorder writes them) for its duration. */
    byte[] voice(String msgId) {
        JsonObject m = s.state.find("chatMessages", "id", msgId);
        if (m == null) throw new ShopServer.Fail("语音不存在");
        int frames = (int) (Math.max(1, Integer.parseInt(str(m, "duration").isEmpty() ? "1" : str(m, "duration"))) * 1000L / 36);
        byte[] out = new byte[frames * 144];
        for (int i = 0; i < out.length; i += 144) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xFB;
            out[i + 2] = (byte) 0x18;
            out[i + 3] = (byte) 0xC4;
        }
        return out;
    }
}
