package com.example.csmall.component.timesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.csmall.TestApp;
import com.example.csmall.business.request.RequestSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class AutoTimeSyncerTest {
    private final ShopServer server = new ShopServer();
    private boolean started;

    @Before
    public void freshSyncer() throws Exception {
        // the start's first sync (InitTask) has made its instance; each test makes its own
        TestApp.until(() -> AutoTimeSyncer.instance != null);
        Thread.sleep(100);
        AutoTimeSyncer.instance = null;
    }

    @After
    public void stopServer() {
        if (started) server.stop();
    }

    private void startServer() throws Exception {
        server.start();
        started = true;
    }

    @Test
    public void theClockFollowsTheServersTime() throws Exception {
        startServer();
        ServerClock clock = AutoTimeSyncer.getInstance();
        TestApp.until(() -> clock.currentSeconds() > 0);
        assertTrue(Math.abs(clock.currentSeconds() - ShopState.now()) <= 2);

        AtomicReference<String> raw = new AtomicReference<>();
        RequestSender.getInstance().getServerTime(new com.b.a.c.a.d<String>() {
            public void a(com.b.a.c.i<String> r) { raw.set(r.a); }
            public void a(com.b.a.b.b_2 e, String msg) { raw.set(msg); }
        });
        TestApp.until(() -> raw.get() != null);
        assertTrue(Math.abs(AutoTimeSyncer.parseServerTime(raw.get()) - ShopState.now()) <= 2);
        assertEquals(-1, AutoTimeSyncer.parseServerTime("{\"success\":\"false\",\"msg\":\"\"}"));
        assertEquals(-1, AutoTimeSyncer.parseServerTime("<html>"));
    }

    /** With the server unreachable the clock stays at 0; the retry scheduled after the failure then syncs it. */
    @Test
    public void afterAFailedRequestTheRetrySyncs() throws Exception {
        AutoTimeSyncer syncer = (AutoTimeSyncer) AutoTimeSyncer.getInstance();
        TestApp.until(() -> syncer.retryCount == 1);
        assertEquals(0, syncer.currentSeconds());
        startServer();
        new RetrySyncTask(null).run(); // what the scheduled pool runs 15 s after the failure
        TestApp.until(() -> syncer.syncState == 2);
        assertTrue(Math.abs(syncer.currentSeconds() - ShopState.now()) <= 2);
    }
}
