// Stand-in for the shop's servers, not the real ones (README: stubs/server).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static shopserver.ShopServer.ok;
import static shopserver.ShopState.str;

/**
 * Account paths: SMS codes, register, password recovery and change, profile, avatar, feedback,
 * third-party binding, logout. An SMS "sent" to a mobile is the seed's app.smsCode, kept in
 * smsCodes until it is used. The account screens also call https://app.shop.example, so this
 * serves https on 443 as well, with a certificate made here that this JVM's https clients trust.
 */
class AccountRoutes {
    static final java.util.List<String> PROFILE = Arrays.asList("nickname", "wx", "email", "tel", "signature", "sex", "address");

    static void install(ShopServer s) {
        https(s);
        s.on("GET", "app", "/user/dynamic_password", r -> sendCode(s, r.p("mobile"), true));
        s.on("GET", "app", "/user/password/mobile/validate", r -> sendCode(s, r.p("mobile"), true));
        s.on("GET", "app", "/user/reg_verification_code", r -> sendCode(s, r.p("mobile"), false));
        s.on("GET", "app", "/user/password/validate/result", r -> {
            checkCode(s, r.p("mobile"), r.p("code"));
            return ok("验证成功", JsonNull.INSTANCE);
        });
        s.on("POST", "app", "/user/password/bycode/reset", r -> {
            checkCode(s, r.p("mobile"), r.p("code"));
            password(r.p("password"));
            s.state.find("users", "mobile", r.p("mobile")).addProperty("password", r.p("password"));
            s.state.obj("smsCodes").remove(r.p("mobile"));
            return ok("密码重置成功", JsonNull.INSTANCE);
        });
        s.on("POST", "app", "/user/reg", r -> {
            String mobile = r.p("mobile");
            if (s.state.find("users", "mobile", mobile) != null) throw new ShopServer.Fail("该手机号已注册");
            checkCode(s, mobile, r.p("verificationCode"));
            password(r.p("password"));
            JsonObject u = new JsonObject();
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("customerId", "u" + (1001 + s.state.list("users").size()));
            for (String k : new String[]{"username", "mobile", "nickname", "tel"}) u.addProperty(k, mobile);
            for (String k : new String[]{"typeId", "levelId"}) u.addProperty(k, "1");
            for (String k : new String[]{"familyName", "name", "birthday", "birthplace", "email", "avatar", "qq", "msn",
                    "weibo", "referrerMobile", "wx", "address", "signature", "emailVerification"}) u.addProperty(k, "");
            u.addProperty("sex", "0");
            u.addProperty("mobileVerification", "1");
            u.addProperty("regTime", String.valueOf(ShopState.now()));
            u.addProperty("lastLoginTime", "");
            u.addProperty("levelName", "普通会员");
            u.addProperty("password", r.p("password"));
            u.addProperty("points", 0);
            for (String k : new String[]{"events", "signins", "integralLog", "readNotices", "gifts"}) u.add(k, new JsonArray());
            s.state.list("users").add(u);
            s.state.obj("smsCodes").remove(mobile);
            return ok("注册成功", JsonNull.INSTANCE);
        });
        s.on("POST", "app", "/user/thirdLogin", r -> {
            String customerId = str(s.state.obj("thirdParty"), r.p("openid"));
            JsonObject u = s.state.find("users", "customerId", customerId);
            if (u == null) throw new ShopServer.Fail("该账号尚未绑定");
            return ok("登录成功", s.state.publicUser(u));
        });
        s.on("PUT", "app", "/user/self/password", r -> {
            JsonObject u = s.user(r);
            if (!str(u, "password").equals(r.p("oldPassword"))) throw new ShopServer.Fail("原密码错误");
            password(r.p("password"));
            u.addProperty("password", r.p("password"));
            return ok("修改成功", JsonNull.INSTANCE);
        });
        s.on("PUT", "app", "/user/self", r -> {
            JsonObject u = s.user(r);
            for (String k : PROFILE) if (r.p.containsKey(k)) u.addProperty(k, r.p(k));
            return ok("修改成功", s.state.publicUser(u));
        });
        s.on("POST", "app", "/user/self/headImg", r -> {
            JsonObject u = s.user(r);
            // Only the multipart header is checked. The uploaded image bytes are not kept, and the
            // avatar becomes a URL built from the customer id and the current time.
            if (!r.body.contains("name=\"image\"; filename=")) throw new ShopServer.Fail("请选择图片");
            u.addProperty("avatar", "http://oss.example/images/avatar/" + str(u, "customerId") + "_" + ShopState.now() + ".jpg");
            JsonObject data = new JsonObject();
            data.addProperty("img", str(u, "avatar"));
            return ok("上传成功", data);
        });
        s.on("POST", "app", "/user/feedback", r -> {
            JsonObject u = s.user(r);
            if (r.p("content").isEmpty()) throw new ShopServer.Fail("反馈内容不能为空");
            JsonObject f = new JsonObject();
            f.addProperty("customerId", str(u, "customerId"));
            f.addProperty("content", r.p("content"));
            f.addProperty("contact", r.p("contact"));
            f.addProperty("time", String.valueOf(ShopState.now()));
            s.state.list("feedback").add(f);
            return ok("感谢您的反馈", JsonNull.INSTANCE);
        });
        s.on("GET", "app", "/user/logout", r -> ok("退出成功", JsonNull.INSTANCE));
    }

    /** Sends the code to a registered mobile (registered false: to a new one). */
    static Object sendCode(ShopServer s, String mobile, boolean registered) {
        if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail("手机号码格式不对");
        if ((s.state.find("users", "mobile", mobile) != null) != registered)
            throw new ShopServer.Fail(registered ? "该手机号未注册" : "该手机号已注册");
        s.state.obj("smsCodes").addProperty(mobile, str(s.state.config(), "smsCode"));
        return ok("验证码已发送", JsonNull.INSTANCE);
    }

    static void checkCode(ShopServer s, String mobile, String code) {
        if (code.isEmpty() || !code.equals(str(s.state.obj("smsCodes"), mobile))) throw new ShopServer.Fail("验证码错误");
    }

    static void password(String password) {
        if (password.length() < 6 || password.length() > 20) throw new ShopServer.Fail("密码长度应为6-20位");
    }

    /**
     * Once per JVM (the test runner may load this class more than once): https on 127.0.0.1:443,
     * handing each request to the newest server, and trusted by HttpsURLConnection.
     */
    static void https(ShopServer s) {
        synchronized (System.class) {
            System.getProperties().put("shopserver.https", (HttpHandler) s::serve);
            if (System.getProperties().containsKey("shopserver.https.on")) return;
            try {
                File ks = File.createTempFile("shop-tls", ".p12");
                ks.delete();
                ks.deleteOnExit();
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks.getPath(),
                        "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "shop", "-keyalg", "RSA", "-validity", "3650",
                        "-dname", "CN=app.shop.example", "-ext", "SAN=dns:app.shop.example,dns:app.test.shop.example")
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
                KeyStore k = KeyStore.getInstance("PKCS12");
                try (FileInputStream in = new FileInputStream(ks)) {
                    k.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                kmf.init(k, "changeit".toCharArray());
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
                tmf.init(k);
                SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(tls));
                server.createContext("/", ex -> ((HttpHandler) System.getProperties().get("shopserver.https")).handle(ex));
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "shop-server-https");
                    t.setDaemon(true);
                    return t;
                }));
                Thread starter = new Thread(server::start); // a daemon starts a daemon dispatcher
                starter.setDaemon(true);
                starter.start();
                starter.join();
                HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
                System.getProperties().put("shopserver.https.on", server);
            } catch (java.net.BindException e) { // another run on this machine has it: tried again next time
                System.err.println("shop server: no https, 443 in use");
            } catch (Exception e) {
                throw new IllegalStateException("https on 443", e);
            }
        }
    }
}
