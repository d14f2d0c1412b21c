// Stands in for ShareSDK's entry class (the share and sign-in services are not rebuilt). No one is
// signed in on any platform unless a test calls setUserId; every share is kept in memory.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSDK {
    static final HashMap<String, String> userIds = new HashMap<String, String>();
    /** Shares made so far, each with its "platform". */
    public static final List<Platform.ShareParams> shared = new ArrayList<Platform.ShareParams>();

    public static void initSDK(Context ctx) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** Signs a user in on a platform (null signs out); used only by tests. */
    public static void setUserId(String platformName, String userId) {
        userIds.put(platformName, userId);
    }
}
