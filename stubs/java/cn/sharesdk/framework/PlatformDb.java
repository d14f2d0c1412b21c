// Stands in for ShareSDK's store of a platform's signed-in user.
package cn.sharesdk.framework;

public class PlatformDb {
    final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getUserId() {
        return ShareSDK.userIds.get(platformName);
    }
}
