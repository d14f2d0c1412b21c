/*
 * Lists live shows in a grid under a top bar with a throttled refresh button. Each onResume
 * reloads the list through LiveRoomLoader into a LiveListCallback. A LiveListener registered in
 * onCreate receives online-count updates through OnlineNumUpdater. scheduleRefresh sets a one-shot
 * Timer to fire a RefreshTask shortly after the earliest pending show starts, and onPause cancels
 * that timer. Both callbacks are passed as weak references, so the fields holding them keep them
 * alive while the activity lives.
 */
package com.example.csmall.module.livecommodity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.business.live2.LiveListener;
import com.example.csmall.business.live2.LiveListenerRegistry;
import com.example.csmall.business.live.LiveRoomLoader;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ClickThrottle;
import com.example.csmall.component.timesync.AutoTimeSyncer;
import com.example.csmall.model.live.LiveListModel;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

public class LiveListActivity extends TopBarLoadingActivity {

    GridView gridView;
    TextView countText;

    ImageView imageView;
    RelativeLayout contentLayout;
    TextView statusText;
    TextView nameText;
    TextView priceText;

    Animation animation;
    long lastTimeA = 0l;
    long lastTimeB = 0l;
    long lastTimeC = 0l;
    boolean loaded = false;

    LiveListModel.Data data;
    LiveListAdapter adapter;

    /**
     * The shared image loader singleton is used for covers in this screen.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    Handler handler = new Handler();
    /**
     * Posted through the handler above; RefreshDoneRunnable receives this activity.
     */
    Runnable refreshRunnable = new RefreshDoneRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_livelist);

        topBar.setTitle("在线直播");

        // The rotate animation is linear and lasts 1000 ms per run.
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(1000);

        // The registry holds only a weak reference. liveCallback is a field initialised at
        // construction, so it exists here and stays reachable as long as the activity does.
        LiveListenerRegistry.addListener(new WeakReference<LiveListener>(liveCallback));

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume, not only on first creation.
        registerCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on pause stops a pending refresh from firing while the screen is in the
        // background.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * At most one timer is live at a time, because scheduleRefresh cancels the old one before
     * creating a new one.
     */
    private Timer refreshTimer;
    private ResultListener<LiveListModel> dataCallback = new LiveListCallback(this);

    // Runs the refresh task a few seconds after the next show starts, if that is within an hour
    final void scheduleRefresh() {
        // Scheduling needs loaded data with at least two shows in the list.
        if (data != null && data.list.size() > 1) {
            long nDiffTime = getTimeUntilStart();
            // Only shows starting within 3600 seconds are scheduled. For example, a diff of 600
            // fires after (600 + 3) × 1000 = 603000 ms, and a diff of 4000 schedules nothing.
            if (nDiffTime != -1 && nDiffTime <= 3600) {
                RefreshTask refreshTask = new RefreshTask(this);
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                }
                refreshTimer = new Timer();
                refreshTimer.schedule(refreshTask, (nDiffTime + 3) * 1000);
            }
        }
    }

    /**
     * This list is reused and cleared on each call rather than reallocated.
     */
    private List<String> startTimes = new ArrayList<String>();

    // Seconds until the earliest start time among shows whose status is not "1", 0 once passed; -1 if there are none
    private long getTimeUntilStart() {

        startTimes.clear();

        long nDiffTime = -1;

        for (int i = 0; i < data.list.size(); i ++) {
            // Only shows whose status string is not "1" are considered pending.
            if (!data.list.get(i).status.equals("1")) {
                startTimes.add(data.list.get(i).startTime);
            }
        }

        if (startTimes.size() == 0) {
            return nDiffTime;
        }

        // The sort compares strings, so the first entry is the numerically earliest only when
        // every start time has the same number of digits. For example, "999" sorts after "1000".
        Collections.sort(startTimes);

        // A non-numeric start time makes parseLong throw NumberFormatException.
        long nStartTime = Long.parseLong(startTimes.get(0));
        // The server-synced clock is used in seconds, the same unit as the start times.
        long nCurrentTime = AutoTimeSyncer.getInstance().currentSeconds();

        // Clamped at zero, so a start time already passed refreshes right away and -1 stays free
        // to mean no pending show.
        nDiffTime = Math.max(0, nStartTime - nCurrentTime);

        Log.i("LiveListActivity", "当前时间为：" + nCurrentTime + "，直播开始时间为：" + nStartTime + "，距离直播开始还有" + nDiffTime + "秒");

        return nDiffTime;
    }

    final void registerCallback() {
        // This is what actually reloads the list; results arrive in dataCallback.
        LiveRoomLoader.loadLiveList(new WeakReference<ResultListener<LiveListModel>>(dataCallback));
    }

    private LiveListener liveCallback = new OnlineNumUpdater(this);

    private void initViews() {

        gridView = (GridView) findViewById(R.id.gridview);
        imageView = (ImageView) findViewById(R.id.cover);
        statusText = (TextView) findViewById(R.id.status);
        countText = (TextView) findViewById(R.id.count);
        nameText = (TextView) findViewById(R.id.online);
        priceText = (TextView) findViewById(R.id.price);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_content);

        this.topBar.setRight1Image(R.drawable.top_btn_refresh);
        // The refresh button's listener is wrapped in ClickThrottle to limit repeated taps.
        new ClickThrottle(new RefreshClickListener(this), this.topBar.getRight1View());

        // Tapping the loading view's error state runs ReloadClickListener.
        loadingView.setErrorClickListener(new ReloadClickListener(this));
    }
}
