// Stands in for ShareSDK's hook that adjusts what is shared to one platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, ShareParams paramsToShare);
}
