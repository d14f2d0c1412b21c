package com.example.csmall.Activity;

import android.os.Bundle;

import com.example.csmall.CrowdFundAdapter;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.CrowdFundModel;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.ui.view.TopBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.Timer;

/**
 * Crowd-funding list: GET crowdfundingListUrl?pageIndex=N, later pages appended on pull-up, each
 * row counting down to its end from the reply's time on, one second a tick.
 */
public class CrowdFundListActivity extends BaseActivity {
    static final String TAG = CrowdFundListActivity.class.getSimpleName();
    PullToRefreshListView listView;
    CrowdFundModel model;
    CrowdFundAdapter adapter;
    int pageIndex = 1;
    Timer timer;
    /** Seconds since the first page arrived; the rows add it to their server "now". */
    long serverTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowd_fund);
        ((TopBar) findViewById(R.id.topBar)).setTitle("众筹");
        listView = (PullToRefreshListView) findViewById(R.id.dalv_crowd_fund);
        listView.setMode(Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new CrowdFundLoadMoreListener(this));
        HttpHelper.get(ApiUrls.crowdfundingListUrl + "?pageIndex=" + pageIndex, new CrowdFundRefreshCallback(this));
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
