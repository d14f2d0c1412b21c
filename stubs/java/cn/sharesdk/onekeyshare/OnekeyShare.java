// Stands in for ShareSDK's one-tap share screen: a list of platforms; the picked one gets the
// content, after the customize callback, and keeps it (see Platform.share).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QZone.NAME, SinaWeibo.NAME};
    private final ShareParams params = new ShareParams();
    private ShareContentCustomizeCallback customizeCallback;

    /**
     * This is empty in the stub. In ShareSDK's OnekeyShare it makes authorization skip signing in
     * through the platform's own client app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setDialogMode() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context).setTitle("分享").setItems(PLATFORMS, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
                ShareParams p = new ShareParams();
                p.putAll(params);
                if (customizeCallback != null) {
                    customizeCallback.onShare(platform, p);
                }
                platform.share(p);
            }
        }).show();
    }
}
