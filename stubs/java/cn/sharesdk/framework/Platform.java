// Stands in for a ShareSDK platform (the service is not rebuilt). showUser answers the listener on
// the main thread: action 8 complete with the user id a test set, else cancelled. A share is kept
// in ShareSDK.shared and answered complete with action 9.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        // sign-in here never goes through another app
    }

    public void showUser(String account) {
        HashMap<String, Object> res = null;
        if (db.getUserId() != null) {
            res = new HashMap<String, Object>();
            res.put("id", db.getUserId());
        }
        answer(8, res);
    }

    public void share(ShareParams params) {
        params.put("platform", name);
        synchronized (ShareSDK.shared) {
            ShareSDK.shared.add(params);
        }
        answer(9, params);
    }

    private void answer(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener == null) {
                    return;
                }
                if (res == null) {
                    listener.onCancel(Platform.this, action);
                } else {
                    listener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) {
            put("title", title);
        }

        public void setText(String text) {
            put("text", text);
        }
    }
}
