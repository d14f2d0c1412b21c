/*
 * Plays one live show in a room with a chat, shop and preview tab pager. onCreate requires six
 * intent extras and finishes at once if any is missing. It then builds the views and starts the
 * player synchronously through PlayerPrepareTask. After that it loads the chat range and the room
 * detail, whose callback feeds the assistant playlist. A ProgressUpdater runs every
 * refreshInterval ms between onResume and onPause. It updates the countdown and online count, and
 * finishes the room after the end time. onPause saves the playback position and onResume restores
 * it, except on the first resume.
 */
package com.example.csmall.module.livecommodity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import com.example.csmall.R;
import com.example.csmall.business.live2.LiveInfo;
import com.example.csmall.business.live2.VideoPlaylistPlayer;
import com.example.csmall.business.live.LiveRoomLoader;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.VideoPlayerHelper;
import com.example.csmall.component.chat.ChatManager;
import com.example.csmall.model.live.LiveRoomDetail;
import com.example.csmall.module.mall.Refreshable;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.LiveTabHeader;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.ui.view.MarqueeText;
import com.example.csmall.ui.view.TabSelectListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomActivity extends TopBarLoadingActivity implements Refreshable {

    String videoUrl;
    String liveId;
    String productId;
    /**
     * Starts as the intent extra and is overwritten by ProgressUpdater with the latest count as a
     * string.
     */
    String onlineNum;
    /**
     * endTime and currentTime are seconds; ProgressUpdater multiplies them by 1000 for the clock
     * text.
     */
    long endTime;
    long currentTime;
    int liveStatus;
    LiveInfo liveInfo;
    private String endTimeStr = null;

    TextView timeText;
    TextView onlineText;

    LiveRoomDetail detail;

    LiveTabHeader tabHeader;
    ViewPager viewPager;
    boolean tabChecked = false;
    /**
     * Playback position in milliseconds, saved in onPause and used by the next onResume.
     */
    private int lastPosition = 0;

    private ImageView coverView;

    VideoView videoView;
    /**
     * Overlay over the video that shows loading, error and retry states during playback.
     */
    LoadingView loadingView3;
    Uri videoUri;

    Handler handler;
    /**
     * Delay in milliseconds between ProgressUpdater runs.
     */
    int refreshInterval = 1000;
    private Runnable progressRunnable;

    /**
     * Activity results are forwarded here when it has been set.
     */
    LiveChatFragment resultHandler;

    MarqueeText marqueeText;

    private RoomPagerAdapter pagerAdapter;

    /**
     * Created by PlayerPrepareTask; LiveRoomDetailCallback later gives it the assistant playlist.
     */
    VideoPlaylistPlayer assistantAdapter;

    private long startTime;

    /**
     * Kept as a field because LiveRoomLoader receives only a weak reference to it.
     */
    private ResultListener<LiveRoomDetail> detailCallback = new LiveRoomDetailCallback(this);

    private void initViews(View contentView) {

        ToggleButton checkBox = (ToggleButton) findViewById(R.id.tab_checkbox);

        // A checked toggle mutes the player and an unchecked one unmutes it.
        checkBox.setOnCheckedChangeListener(new TabCheckListener(this));

        tabHeader = (LiveTabHeader) findViewById(R.id.tab_header);
        initTabs();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        coverView = (ImageView) findViewById(R.id.close);
        onlineText = (TextView) findViewById(R.id.online);
        marqueeText = (MarqueeText) findViewById(R.id.marquee);
        timeText = (TextView) findViewById(R.id.time);

        // coverView is the close image, so tapping it finishes the room.
        coverView.setOnClickListener(new CloseClickListener(this));
        onlineText.setText(onlineNum);

        pagerAdapter = new RoomPagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new TabPageListener(this));

        // KeyboardLayoutListener is told about every global layout pass of the root content view.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, contentView));
    }

    TabSelectListener tabClickListener = new RoomTabSelectListener(this);

    private void initTabs() {
        List<String> titles = new ArrayList<String>();
        titles.add("热门直播");
        titles.add("边看边买");
        // Tab order here fixes the index each tab gets, which TabPageListener and the pager rely
        // on.
        titles.add("下期预告");

        tabHeader.setTitles(titles);

        tabHeader.setOnClickListener(tabClickListener);
    }

    public void setMuted(boolean muted) {
        // The player is null until PlayerPrepareTask has run.
        if (player != null) {
            player.setMuted(muted);
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultHandler may be unset, in which case results go only to the superclass.
        if (resultHandler != null) {
            resultHandler.handleActivityResult(requestCode, resultCode, data);
        }
        Log.d("LiveRoomActivity", "onActivityResult ... ");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the per-second ticks so they don't keep touching views after leaving.
        handler.removeCallbacks(progressRunnable);
    }

    VideoPlayerHelper player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_liveroom);

        View contentView = findViewById(R.id.layout_root);

        loadingView3 = (LoadingView) findViewById(R.id.loadingview_3);

        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("VIDEO_URL");
        liveId = intent.getStringExtra("LIVE_ID");
        productId = intent.getStringExtra("PRO_ID");
        onlineNum = intent.getStringExtra("ONLINE_NUM");
        startTimeText = intent.getStringExtra("START_TIME");
        endTimeStr = intent.getStringExtra("END_TIME");

        // Every extra is required; a missing one shows a toast and finishes.
        if (videoUrl == null || liveId == null || productId == null || onlineNum == null || startTimeText == null || endTimeStr == null) {
            ToastUtils.showToast("数据获取失败");
            finish();
            // Returning here skips all view, player and handler setup for the rejected launch.
            return;
        }

        ViewAlphaUtil.setAlpha(loadingView3, 0.75f);
        // The overlay background is opaque black, made 75% opaque by the alpha set above.
        loadingView3.setBackground(0xFF000000);

        loadingView3.getTipView().setTextColor(getResources().getColor(R.color.global_text_hint));

        topBar.setVisibility(View.GONE);

        initViews(contentView);

        // The base loading view from TopBarLoadingActivity is hidden; loadingView3 covers the
        // video instead.
        loadingView.hide();

        videoUri = Uri.parse(videoUrl);

        videoView = (VideoView) findViewById(R.id.videoview);
        ViewAlphaUtil.setAlpha(videoView, 0.75f);
        // parseLong throws if either time extra is not a plain integer.
        startTime = Long.parseLong(startTimeText);
        endTime = Long.parseLong(endTimeStr);

        // Chat history is loaded for this live id between the start and end seconds.
        ChatManager.getInstance().loadRange(liveId, startTime, endTime);

        handler = new Handler();
        progressRunnable = new ProgressUpdater(this);

        // onCreate runs on the UI thread, so runOnUiThread runs the task immediately. The player
        // and assistantAdapter therefore exist before the room detail request below can answer.
        runOnUiThread(new PlayerPrepareTask(this));

        LiveRoomLoader.loadLiveRoom(liveId, new WeakReference<ResultListener<LiveRoomDetail>>(detailCallback));
    }

    /**
     * The first resume follows onCreate, where PlayerPrepareTask has already started playback, so
     * no seek is needed then.
     */
    private boolean firstResume = true;
    int startPosition = Integer.MIN_VALUE;
    private String startTimeText;

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the ticks on pause pairs with the post in onResume, so only one tick chain runs
        // at a time.
        handler.removeCallbacks(progressRunnable);
        // Nothing is saved when finishing or when the video isn't playing, so lastPosition keeps
        // its previous value.
        if (isFinishing() || !videoView.isPlaying()) {
            return;
        }
        if (videoView.canPause()) {
            videoView.pause();
            lastPosition = videoView.getCurrentPosition();
            Log.i("LiveRoomActivity", "onPause:上次播放位置" + lastPosition);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        if (!firstResume) {
            Log.i("LiveRoomActivity", "onResume:上次播放位置" + lastPosition);
            // Playback resumes from the position saved in onPause, for example 42000 ms, and the
            // overlay is hidden.
            videoView.seekTo(lastPosition);
            videoView.start();
            loadingView3.hide();
        }
        firstResume = false;
        // The first tick comes refreshInterval ms after resume; ProgressUpdater then reposts
        // itself.
        handler.postDelayed(progressRunnable, refreshInterval);

        // The marquee metrics are re-measured against the window on every resume before it starts
        // scrolling.
        marqueeText.initMetrics(getWindowManager());
        marqueeText.start();
        marqueeText.setEnabled(false);
    }

}
