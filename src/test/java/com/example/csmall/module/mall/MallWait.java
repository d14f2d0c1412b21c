package com.example.csmall.module.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.csmall.business.login.LoginManager;
import com.example.csmall.model.User;

import java.util.function.BooleanSupplier;

/** Test support: idles the main looper with short real sleeps until the condition holds. */
public final class MallWait {
    /** Logs in the server's known user the way the app keeps a user. */
    public static void login() {
        User.data user = new User().new data();
        user.token = "5f4dcc3b5aa765d61d8327deb882cf99";
        user.mobile = "13800000000";
        LoginManager.getInstance().setUser(user);
    }

    public static void logout() {
        LoginManager.getInstance().setUser(null);
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
