package com.example.csmall.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.component.ForegroundManager;
import com.example.csmall.server.VersionService;
import com.tencent.stat.StatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class VersionManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
        VersionManager.downloadUrl = null;
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    private static TextView text(Dialog dialog, int id) {
        return (TextView) dialog.findViewById(id);
    }

    /** Start: the server's newer version is offered; "update" downloads it in the service with a progress notification and hands it to the installer's check. */
    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        server.state.config().addProperty("version", "2");
        server.state.config().addProperty("versionName", "2.0");
        TestApp.startMain(0, null);
        TestApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.newVersion) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前版本号：1.0", text(dialog, R.id.curVersion).getText().toString());
        assertEquals("更新至：2.0", text(dialog, R.id.newVersion).getText().toString());
        assertEquals("修复已知问题", text(dialog, R.id.desc).getText().toString());
        assertTrue(app.getSharedPreferences("jdx", Context.MODE_PRIVATE).getBoolean("UpVersionCode", false));

        dialog.findViewById(R.id.selectItem_tv2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("正在后台下载。", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(VersionService.class.getName(), service.getComponent().getClassName());
        // Called as the system calls it: the controller's startCommand would idle the main looper,
        // where the progress could show and go unseen.
        Robolectric.buildService(VersionService.class, service).create().get().onStartCommand(service, 0, 1);

        // The phone's notifications, whichever app's manager posts them.
        ShadowNotificationManager notes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        boolean[] progressShown = {false};
        TestApp.until(() -> { // the progress shows and goes between two of the main looper's tasks
            progressShown[0] |= notes.getNotification(0) != null;
            return "安装失败，请到应用市场更新。".equals(ShadowToast.getTextOfLatestToast());
        });
        assertTrue(progressShown[0]);
        assertNull(notes.getNotification(0));
        assertEquals("package 2.0 (2)", new String(Files.readAllBytes(new File(PathUtil.getUpdateApkPath(0)).toPath()), StandardCharsets.UTF_8));
        // the stand-in package is not this app's signed package, so the installer is not opened
        assertTrue(StatService.records.contains("error VersionManager: apk package or signature mismatch"));
    }

    /** The installed version offers nothing; a package the server lacks ends the download with a message. */
    @Test
    public void theSameVersionOffersNothingAndAMissingPackageFailsTheDownload() {
        VersionManager.checkVersion();
        TestApp.until(() -> VersionManager.downloadUrl != null);
        assertEquals("http://app.store.example/apk/shop.apk", VersionManager.downloadUrl);
        assertNull(ShadowDialog.getLatestDialog());
        VersionManager.downloadUrl = "http://app.store.example/apk/old.apk";
        VersionManager.getInstance().downloadNewVersion();
        TestApp.until(() -> "下载升级包失败，请下次再试。".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A package finished while no screen is in front goes to the installer when a screen comes back. */
    @Test
    public void anInstallWithNoScreenInFrontWaitsForTheNextScreen() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ForegroundManager.setForegroundActivity(null);
            VersionManager.installVersion(0);
            assertNull(ShadowToast.getTextOfLatestToast());
            Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("webUrl", "http://www.shop.example/")).setup();
            TestApp.until(() -> "安装失败，请到应用市场更新。".equals(ShadowToast.getTextOfLatestToast()));
            TestApp.quiet();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
