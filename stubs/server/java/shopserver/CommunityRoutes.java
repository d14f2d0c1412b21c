// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static shopserver.ShopServer.ok;
import static shopserver.ShopState.str;

/**
 * Community posts and the task market (/MicroShop/Interface/...). In this interface a user's id is
 * the app user's token (the app sends it as uid/userid/appid and compares it with getToken());
 * people who are not app users are in the seed's "members". Task replies carry {"code","msg":"success"}
 * and failures no "success" word at all (the task screens test body.contains("success")); task
 * statue: 1 reviewing, 2 open, 3 rejected, 4 done; bid statue: 0 taken, 1 handed in, 2 failed, 3 passed.
 */
class CommunityRoutes {
    static final String P = "/MicroShop/Interface/";
    static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"(; filename=\"[^\"]*\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    static void install(ShopServer s) {
        s.on("GET", "app", P + "getaeaboutme", r -> ok(ShopState.page(posts(s, null), r.i("page", 1) - 1, s.pageSize())));
        s.on("GET", "app", P + "my_community_json", r -> ok(posts(s, id(person(s, r.p("uid"))))));
        s.on("POST", "app", P + "getaeaboutmebyid", r -> ok(post(s, find(s, "posts", "pt_article_id", r.p("id")))));
        s.on("POST", "app", P + "community_praise", r -> {
            JsonObject post = find(s, "posts", "pt_article_id", r.p("article_id")), u = me(s, r.p("uid"));
            JsonArray likes = arr(post, "likes");
            if (!likes.remove(u.get("token"))) likes.add(u.get("token"));
            return ok(post(s, post).get("praise_list"));
        });
        s.on("POST", "app", P + "addarticleevaluate", r -> {
            me(s, r.p("userid"));
            if (r.p("content").isEmpty()) throw new ShopServer.Fail("评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("pt_article_evaluate_id", "e" + ShopState.now() + arr(find(s, "posts", "pt_article_id", r.p("aid")), "evaluate").size());
            c.addProperty("pt_article_evaluate_fid", r.p("aid"));
            c.addProperty("pt_article_evaluate_userid", r.p("userid"));
            if (!r.p("touserid").isEmpty()) c.addProperty("pt_article_evaluate_touserid", r.p("touserid"));
            c.addProperty("pt_article_evaluate_content", r.p("content"));
            c.addProperty("pt_article_evaluate_ctime", String.valueOf(ShopState.now()));
            arr(find(s, "posts", "pt_article_id", r.p("aid")), "evaluate").add(c);
            return ok("success", c);
        });
        s.on("POST", "app", P + "addarticle", r -> {
            multipart(r);
            JsonObject u = me(s, r.p("userid"));
            if (r.p("text").trim().isEmpty()) throw new ShopServer.Fail("请输入内容");
            if (!r.p.containsKey("img1")) throw new ShopServer.Fail("请选择图片");
            JsonObject p = new JsonObject();
            String id = "a" + (s.state.list("posts").size() + 1);
            p.addProperty("pt_article_id", id);
            p.addProperty("pt_article_aid", str(u, "token"));
            p.addProperty("pt_article_userid", str(u, "token"));
            p.addProperty("pt_article_title", r.p("title"));
            p.addProperty("pt_article_text", r.p("text"));
            p.addProperty("pt_article_img", "http://oss.example/upload/post/" + id + ".jpg");
            p.addProperty("pt_article_ctime", String.valueOf(ShopState.now()));
            s.state.list("posts").add(p);
            return ok("success", p);
        });

        on(s, "*", "app", P + "gettaskadver", r -> task(s.state.list("taskAds"), "data"));
        on(s, "*", "app", P + "gettask", r -> {
            String op = r.p("operate");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.state.list("tasks")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject who = person(s, str(t, "zy_task_uid"));
                if (str(t, "zy_task_statue").equals("2") && (op.equals("1") ? str(t, "zy_task_title").contains(r.p("title"))
                        : op.equals("2") ? r.p("ustype").equals("3") || r.p("ustype").equals(str(who, "typeId"))
                        : op.equals("3") ? in(t, "province", r.p("province")) && in(t, "city", r.p("city"))
                        : !op.equals("5") || r.p("rev").equals(str(t, "zy_task_rev"))))
                    all.add(taskView(s, t));
            }
            // Recommended (no operate) by collections, latest (4) by time, the rest as stored.
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>(all.asList());
            if (op.isEmpty()) sorted.sort((a, b) -> Integer.parseInt(str(b.getAsJsonObject(), "zy_task_collection")) - Integer.parseInt(str(a.getAsJsonObject(), "zy_task_collection")));
            if (op.equals("4")) sorted.sort((a, b) -> str(b.getAsJsonObject(), "zy_task_ctime").compareTo(str(a.getAsJsonObject(), "zy_task_ctime")));
            all = new JsonArray();
            for (JsonElement e : sorted) all.add(e);
            return task(ShopState.page(all, r.i("page", 1) - 1, s.pageSize()), "taskall");
        });
        on(s, "POST", "app", P + "taskoperate", r -> {
            JsonObject t = find(s, "tasks", "zy_task_id", r.p("taskid")), u = me(s, r.p("uid"));
            String uid = str(u, "token");
            if (r.p("req").equals("0")) {
                JsonArray fans = arr(t, "collectors");
                boolean has = fans.contains(u.get("token"));
                if (r.p("type").equals("1") && has) return statue("5", "已收藏");
                if (r.p("type").equals("1")) fans.add(uid);
                else fans.remove(u.get("token"));
                t.addProperty("zy_task_collection", String.valueOf(fans.size()));
                return statue("0", "success");
            }
            String no = uid.equals(str(t, "zy_task_uid")) ? "1" : !str(t, "zy_task_statue").equals("2") ? "2"
                    : bid(s, str(t, "zy_task_id"), uid) != null ? "3"
                    : Integer.parseInt(str(t, "alresum")) >= Integer.parseInt(str(t, "zy_task_number")) ? "4" : null;
            if (no != null) return statue(no, "不能领取");
            if (r.p("req").equals("2")) return statue("0", "success");
            JsonObject b = new JsonObject();
            b.addProperty("zy_taskaccp_id", "b" + (s.state.list("bids").size() + 1));
            b.addProperty("zy_task_id", str(t, "zy_task_id"));
            b.addProperty("zy_taskaccp_uid", uid);
            b.addProperty("zy_taskaccp_statue", "0");
            b.addProperty("zy_taskaccp_ctime", now());
            s.state.list("bids").add(b);
            t.addProperty("alresum", String.valueOf(Integer.parseInt(str(t, "alresum")) + 1));
            return statue("0", "success");
        });
        on(s, "POST", "app", P + "gettaskeval", r -> {
            JsonObject date = find(s, "tasks", "zy_task_id", r.p("taskid")).deepCopy(), out = task(new JsonArray(), "x");
            JsonArray comments = new JsonArray();
            for (JsonElement e : arr(date, "evaluate")) {
                JsonObject c = e.getAsJsonObject().deepCopy(), who = person(s, str(c, "pt_article_evaluate_userid"));
                c.addProperty("name", str(who, "name"));
                c.addProperty("userimg", str(who, "image"));
                comments.add(c);
            }
            date.add("evaluate", comments);
            out.remove("x");
            out.add("date", date);
            return out;
        });
        on(s, "POST", "app", P + "instaskeval", r -> {
            JsonObject t = find(s, "tasks", "zy_task_id", r.p("taskid"));
            me(s, r.p("userid"));
            if (r.p("content").isEmpty()) return statue("1", "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("pt_article_evaluate_id", "te" + (arr(t, "evaluate").size() + 1));
            c.addProperty("pt_article_evaluate_fid", r.p("taskid"));
            c.addProperty("pt_article_evaluate_userid", r.p("userid"));
            c.addProperty("pt_article_evaluate_content", r.p("content"));
            c.addProperty("pt_article_evaluate_ctime", now());
            arr(t, "evaluate").add(c);
            return statue("0", "success");
        });
        on(s, "POST", "app", P + "myreltask", r -> {
            String uid = str(me(s, r.p("uid")), "token");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.state.filter("tasks", t -> str(t, "zy_task_uid").equals(uid) && str(t, "zy_task_statue").equals(r.p("type")))) {
                JsonObject t = taskView(s, e.getAsJsonObject());
                t.addProperty("current", str(t, "zy_task_statue"));
                mine.add(t);
            }
            return task(mine, "mytask");
        });
        on(s, "POST", "app", P + "mytasklist", r -> {
            String uid = str(me(s, r.p("uid")), "token");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.state.filter("bids", b -> str(b, "zy_taskaccp_uid").equals(uid)
                    && Integer.parseInt(str(b, "zy_taskaccp_statue")) == r.i("type", 1) - 1)) {
                JsonObject b = bidView(s, e.getAsJsonObject());
                JsonObject t = taskView(s, find(s, "tasks", "zy_task_id", str(b, "zy_task_id")));
                b.add("zy_taskimg_url_data", b.remove("imgall"));
                t.addProperty("zy_taskaccp_id", str(b, "zy_taskaccp_id"));
                t.add("zy_taskaccp_info", b);
                mine.add(t);
            }
            return task(mine, "taskall");
        });
        on(s, "POST", "app", P + "getbidtask", r -> {
            JsonArray bids = new JsonArray();
            for (JsonElement e : s.state.filter("bids", b -> str(b, "zy_task_id").equals(r.p("taskid"))
                    && (r.p("type").equals("1") ? str(b, "zy_taskaccp_statue").equals("3") : !str(b, "zy_taskaccp_statue").equals("0"))))
                bids.add(bidView(s, e.getAsJsonObject()));
            return task(bids, "data");
        });
        on(s, "POST", "app", P + "modifybidtask", r -> {
            JsonObject b = find(s, "bids", "zy_taskaccp_id", r.p("accpid"));
            switch (r.p("oper")) {
                case "1": case "2": b.addProperty("zy_taskaccp_mark", r.p("oper").equals("1") ? "1" : "0"); break;
                case "3": b.addProperty("zy_taskaccp_unread", "0"); break;
                case "4": case "5": b.addProperty("zy_taskaccp_statue", r.p("oper").equals("5") ? "3" : "2"); break;
                default: return statue("1", "未知操作");
            }
            return statue("0", "success");
        });
        on(s, "POST", "app", P + "uploadimgfile", r -> {
            multipart(r);
            me(s, r.p("appid"));
            if (!r.p.containsKey("image")) return statue("1", "请选择图片");
            JsonObject img = new JsonObject();
            String id = "ti" + (s.state.list("taskImages").size() + 1);
            img.addProperty("zy_taskimg_id", id);
            img.addProperty("zy_taskimg_url", "http://oss.example/upload/task/" + id + ".jpg");
            img.addProperty("zy_taskimg_ctime", now());
            s.state.list("taskImages").add(img);
            JsonObject o = statue("0", "success");
            o.addProperty("state", id);
            return o;
        });
        on(s, "POST", "app", P + "instask", r -> {
            String uid = str(me(s, r.p("uid")), "token");
            if (r.p("title").isEmpty() || r.p("detail").isEmpty() || r.i("valid", 0) <= 0) return statue("1", "任务内容不完整");
            JsonObject t = r.p("taskid").isEmpty() ? new JsonObject() : find(s, "tasks", "zy_task_id", r.p("taskid"));
            if (!r.p("taskid").isEmpty() && !str(t, "zy_task_uid").equals(uid)) return statue("1", "不能修改别人的任务");
            if (r.p("taskid").isEmpty()) {
                t.addProperty("zy_task_id", "t" + (s.state.list("tasks").size() + 1));
                t.addProperty("zy_task_uid", uid);
                t.addProperty("alresum", "0");
                t.addProperty("zy_task_collection", "0");
                t.addProperty("zy_task_rev", "0");
                s.state.list("tasks").add(t);
            }
            t.addProperty("zy_task_title", r.p("title"));
            t.addProperty("zy_task_center", r.p("detail"));
            t.addProperty("zy_task_price", r.p("price"));
            t.addProperty("zy_task_number", r.p.getOrDefault("number", "1"));
            t.addProperty("zy_task_valid", r.p("valid"));
            t.addProperty("zy_task_type", r.p("type"));
            t.addProperty("zy_task_ctime", now());
            t.addProperty("zy_task_dateofcomp", LocalDateTime.now().plusDays(r.i("valid", 0)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            t.addProperty("zy_task_statue", "1");
            t.add("province", list(r.p("province")));
            t.add("city", list(r.p("city")));
            // An edit sends imgarrl only for photos added in it; without new ones the pictures stay.
            if (r.p("taskid").isEmpty() || !r.p("imgarrl").isEmpty()) t.add("imgall", images(s, r.p("imgarrl"), str(t, "zy_task_id")));
            return statue("0", "success");
        });
        on(s, "POST", "app", P + "completetask", r -> {
            String uid = str(me(s, r.p("uid")), "token");
            JsonObject b = find(s, "bids", "zy_taskaccp_id", r.p("accpid"));
            if (!str(b, "zy_taskaccp_uid").equals(uid) || !str(b, "zy_taskaccp_statue").equals("0")) return statue("1", "不能提交");
            for (String k : new String[]{"title", "detail", "tel", "name", "qq"}) b.addProperty("zy_taskaccp_" + k, r.p(k));
            b.addProperty("zy_taskaccp_statue", "1");
            b.addProperty("zy_taskaccp_unread", "1");
            b.addProperty("zy_taskaccp_finaltime", now());
            b.add("imgall", images(s, r.p("imgarrl"), str(b, "zy_task_id")));
            return statue("0", "success");
        });
        on(s, "POST", "app", P + "delteapply", r -> {
            String uid = str(me(s, r.p("uid")), "token");
            JsonObject t = find(s, "tasks", "zy_task_id", r.p("taskid"));
            if (!str(t, "zy_task_uid").equals(uid) || str(t, "zy_task_statue").equals("4") || t.has("zy_task_delreason")) return statue("1", "不能申请删除");
            if (r.p("delreason").trim().isEmpty()) return statue("2", "请填写删除原因");
            t.addProperty("zy_task_delreason", r.p("delreason"));
            t.addProperty("zy_task_delifs", "1");
            return statue("0", "success");
        });
        on(s, "POST", "app", P + "delmytask", r -> {
            String uid = str(me(s, r.p("uid")), "token");
            JsonObject b = find(s, "bids", "zy_taskaccp_id", r.p("accpid"));
            if (!str(b, "zy_taskaccp_uid").equals(uid)) return statue("1", "不能删除");
            s.state.list("bids").remove(b);
            JsonObject t = find(s, "tasks", "zy_task_id", str(b, "zy_task_id"));
            t.addProperty("alresum", String.valueOf(Integer.parseInt(str(t, "alresum")) - 1));
            return statue("0", "success");
        });
    }

    /** A task path: a failure answers {"code":"1","statue":"1","msg":...}, without the word "success". */
    static void on(ShopServer s, String method, String kind, String path, ShopServer.Handler h) {
        s.on(method, kind, path, r -> {
            try {
                return h.handle(r);
            } catch (ShopServer.Fail f) {
                return statue("1", f.getMessage());
            }
        });
    }

    /** A post as CommunityModel.data reads it: author, comments with names, likers. */
    static JsonObject post(ShopServer s, JsonObject p) {
        JsonObject o = p.deepCopy(), author = person(s, str(p, "pt_article_userid"));
        o.addProperty("username", str(author, "name"));
        o.addProperty("image", str(author, "image"));
        JsonArray comments = new JsonArray(), likes = new JsonArray();
        for (JsonElement e : arr(o, "evaluate")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("name", str(person(s, str(c, "pt_article_evaluate_userid")), "name"));
            if (c.has("pt_article_evaluate_touserid")) c.addProperty("toname", str(person(s, str(c, "pt_article_evaluate_touserid")), "name"));
            comments.add(c);
        }
        for (JsonElement id : arr(o, "likes")) {
            JsonObject who = person(s, id.getAsString()), l = new JsonObject();
            l.addProperty("pt_customer_name", str(who, "name"));
            l.addProperty("pt_customer_account", str(who, "account"));
            l.addProperty("article_id", str(p, "pt_article_id"));
            likes.add(l);
        }
        o.remove("likes");
        o.add("praise_list", likes);
        o.addProperty("praise_sum", String.valueOf(likes.size()));
        return o;
    }

    /** Posts newest first, all or one author's. */
    static JsonArray posts(ShopServer s, String author) {
        JsonArray out = new JsonArray();
        JsonArray all = s.state.list("posts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (author == null || author.equals(str(p, "pt_article_userid"))) out.add(post(s, p));
        }
        return out;
    }

    /** An app user (by token, or customer id) or a member, as {id, name, image, account, typeId}; empty when unknown. */
    static JsonObject person(ShopServer s, String id) {
        JsonObject u = s.state.find("users", "token", id);
        if (u == null) u = s.state.find("users", "customerId", id);
        JsonObject o = new JsonObject();
        if (u != null) {
            o.addProperty("id", str(u, "token"));
            o.addProperty("name", str(u, "nickname"));
            o.addProperty("image", str(u, "avatar"));
            o.addProperty("account", str(u, "mobile"));
            o.addProperty("typeId", str(u, "typeId"));
        }
        JsonObject m = s.state.find("members", "id", id);
        return m != null ? m : o;
    }

    static String id(JsonObject person) {
        return str(person, "id");
    }

    static JsonObject me(ShopServer s, String token) {
        JsonObject u = s.state.userByToken(token);
        if (u == null) throw new ShopServer.Fail("请先登录");
        return u;
    }

    static JsonObject userinfo(ShopServer s, String id) {
        JsonObject who = person(s, id), o = new JsonObject();
        o.addProperty("pt_customer_id", id(who));
        o.addProperty("pt_customer_name", str(who, "name"));
        o.addProperty("pt_customer_image", str(who, "image"));
        o.addProperty("pt_customer_account", str(who, "account"));
        return o;
    }

    static JsonObject taskView(ShopServer s, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("collectors");
        o.remove("evaluate");
        o.add("userinfo", userinfo(s, str(t, "zy_task_uid")));
        return o;
    }

    static JsonObject bidView(ShopServer s, JsonObject b) {
        JsonObject o = b.deepCopy();
        o.add("userinfo", userinfo(s, str(b, "zy_taskaccp_uid")));
        if (!o.has("imgall")) o.add("imgall", new JsonArray());
        return o;
    }

    static JsonObject bid(ShopServer s, String task, String uid) {
        JsonArray hits = s.state.filter("bids", b -> str(b, "zy_task_id").equals(task) && str(b, "zy_taskaccp_uid").equals(uid));
        return hits.size() == 0 ? null : hits.get(0).getAsJsonObject();
    }

    /** Uploaded task pictures by comma-separated ids, tied to the task. */
    static JsonArray images(ShopServer s, String ids, String task) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject img = s.state.find("taskImages", "zy_taskimg_id", id);
            if (img == null) continue;
            img = img.deepCopy();
            img.addProperty("zy_task_id", task);
            out.add(img);
        }
        return out;
    }

    static JsonObject find(ShopServer s, String list, String key, String value) {
        JsonObject o = s.state.find(list, key, value);
        if (o == null) throw new ShopServer.Fail("不存在");
        return o;
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean in(JsonObject t, String key, String value) {
        return value.isEmpty() || arr(t, key).contains(new com.google.gson.JsonPrimitive(value));
    }

    static JsonArray list(String value) {
        JsonArray a = new JsonArray();
        if (!value.isEmpty()) a.add(value);
        return a;
    }

    static JsonObject task(JsonArray items, String key) {
        JsonObject o = statue("0", "success");
        o.add(key, items);
        return o;
    }

    /** A task-interface reply: code/statue 0 with msg "success", or a failure without that word. */
    static JsonObject statue(String statue, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", statue);
        o.addProperty("statue", statue);
        o.addProperty("msg", msg);
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Text parts of a multipart body into r.p; a file part is present with an empty value. */
    static void multipart(ShopServer.Req r) {
        Matcher m = PART.matcher(r.body);
        while (m.find()) r.p.put(m.group(1), m.group(2) != null ? "" : m.group(3));
    }
}
