/*
 * Static startup routines for the app process and for the main activity. initOnMainProcess runs
 * initAll unless the current process is the push service process. initAll starts tracking and
 * stats, the image loader, logging, crash reporting and the push SDK, then refreshes the user info
 * and clears an update flag. appContext is read once, when the class loads, from
 * MyApplication.getInstance(). So the class must first be touched after MyApplication.onCreate has
 * set the instance, as its onCreate does before calling initOnMainProcess.
 */
package com.example.csmall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.android.pushservice.PushManager;
import com.example.csmall.Util.CacheCleaner;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.UserPrefs;
import com.example.csmall.baidupush.MetaDataUtil;
import com.example.csmall.business.BuglyManager;
import com.example.csmall.business.StartImageManager;
import com.example.csmall.business.VersionManager;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.ProcessUtil;
import com.example.csmall.component.ReportManager;
import com.example.csmall.component.StatsInitializer;
import com.example.csmall.component.timesync.AutoTimeSyncer;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppInitializer {
    /**
     * Captured once at class initialization; if the class loads before MyApplication.onCreate sets
     * its instance, this stays null for the life of the process.
     */
    private static final Context appContext = MyApplication.getInstance();

    public static void initSdks() {
        AutoTimeSyncer.getInstance();
        CacheCleaner.clearImageCache();
    }

    public static void initActivity(Activity activity) {
        // Called from MainActivity.onCreate before super.onCreate, so the density is updated
        // before any layout is inflated for that activity.
        DisplayUtils.updateDensity(activity);
        VersionManager.checkVersion();
        new StartImageManager(appContext).fetchConfig();
    }

    public static void initImageLoader(Context context) {
        // Runs three loader threads at priority NORM_PRIORITY - 2 (that is, 3) and keeps one
        // decoded size per image, capped at 480x800. It uses a 2 MB weak memory cache and a 50 MB,
        // 100-file disk cache with MD5 file names. ImageLoader.getInstance() must be initialized
        // this way before any image is displayed.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheExtraOptions(480, 800)
                .discCacheFileCount(100)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Runs initAll in every process except the one named ":bdservice_v1". A null process name also
     * passes, because equals(null) is false.
     */
    public static void initOnMainProcess() {
        // the push service process needs none of this
        if (!":bdservice_v1".equals(ProcessUtil.getCurrentProcessName())) {
            initAll();
        }

    }

    private static void initAll() {

        Application app = MyApplication.getInstance();
        MobileAppTracker.initialize(app);

        StatsInitializer.getInstance();
        initImageLoader(app);
        AppLog.init();
        BuglyManager.getInstance();
        ReportManager.getInstance();

        // The push API key is read from the manifest meta-data entry "api_key" of the application.
        PushManager.startWork(MyApplication.getInstance(), 0,
                MetaDataUtil.getMetaData(MyApplication.getInstance(), "api_key"));
        LoginManager.getInstance().refreshUserInfo();
        // Resets the stored update flag to false on each main-process start.
        UserPrefs.saveUpdateFlag(MyApplication.getInstance(), false);

        MobileAppTracker.trackEvent("csmall",
                "test", appContext);
    }

}
