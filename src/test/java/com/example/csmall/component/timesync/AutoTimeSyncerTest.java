package com.example.csmall.component.timesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.csmall.TestApp;
import com.example.csmall.business.request.RequestSender;
import com.example.csmall.component.ThreadPools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import shopserver.ShopServer;
import shopserver.ShopState;

@RunWith(RobolectricTestRunner.class)
public class AutoTimeSyncerTest {
    private final ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) ThreadPools.getInstance().getScheduledPool();
    private ShopServer server;

    @Before
    public void freshSyncer() throws Exception {
        server = TestApp.start();
        // Each test makes its own syncer, once the start's (InitTask's, made in the first test) has
        // no request out (its answer may even have been lost at an earlier test's end) and no retry waits.
        TestApp.quiet();
        pool.getQueue().clear();
        AutoTimeSyncer.instance = null;
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    @Test
    public void theClockFollowsTheServersTime() throws Exception {
        ServerClock clock = AutoTimeSyncer.getInstance();
        TestApp.until(() -> clock.currentSeconds() > 0);
        assertTrue(Math.abs(clock.currentSeconds() - ShopState.now()) <= 2);

        AtomicReference<String> raw = new AtomicReference<>();
        RequestSender.getInstance().getServerTime(new com.lidroid.xutils.http.callback.RequestCallBack<String>() {
            public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> r) { raw.set(r.result); }
            public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) { raw.set(msg); }
        });
        TestApp.until(() -> raw.get() != null);
        assertTrue(Math.abs(AutoTimeSyncer.parseServerTime(raw.get()) - ShopState.now()) <= 2);
        assertEquals(-1, AutoTimeSyncer.parseServerTime("{\"success\":\"false\",\"msg\":\"\"}"));
        assertEquals(-1, AutoTimeSyncer.parseServerTime("<html>"));
    }

    /** With the server unreachable the clock stays at 0; the retry scheduled 15 s after the failure then syncs it. */
    @Test
    public void afterAFailedRequestTheRetrySyncs() throws Exception {
        server.stop();
        AutoTimeSyncer syncer = (AutoTimeSyncer) AutoTimeSyncer.getInstance();
        TestApp.until(() -> syncer.retryCount == 1);
        assertEquals(0, syncer.currentSeconds());
        ScheduledFuture<?> retry = (ScheduledFuture<?>) pool.getQueue().peek();
        assertTrue(retry.getDelay(TimeUnit.SECONDS) > 10);
        pool.remove((Runnable) retry);
        server.start();
        ((Runnable) retry).run(); // now, rather than 15 s from now
        TestApp.until(() -> syncer.syncState == 2);
        assertTrue(Math.abs(syncer.currentSeconds() - ShopState.now()) <= 2);
    }
}
