/*
 * Shows a paged list of points records from the server, filtered as all, earned or spent through a
 * popup opened from the title. Every request goes through requestIntegralList, and
 * IntegralListCallback handles the reply. That callback reads page to choose between rebuilding
 * the adapter (page 1) and appending, and it adds one to page after each success. onClick and
 * onResume reset page to 1 before asking for page 1. Pull-to-refresh and load-more post
 * IntegralRefreshTask or IntegralLoadMoreTask after two seconds.
 */
package com.example.csmall.Activity.Integral;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.adapter.IntegralAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.IntegralDetailsModel;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.example.csmall.toolers.popup.CollectTabHelper;
import com.example.csmall.ui.BaseActivity;
import com.google.gson.Gson;

public class IntegralDetailsActivity extends BaseActivity implements View.OnClickListener, XListViewListener {
    private LinearLayout spendOption;
    private LinearLayout earnOption;
    private LinearLayout allOption;
    private TextView titleView;
    private ImageView backButton;
    /**
     * Set in onResume and cleared in onPause; loadIntegral sends nothing while it is false.
     */
    private boolean isVisible;
    XListView listView;
    /**
     * Null until the first successful page-1 reply builds it in IntegralListCallback, so initViews
     * sets a null adapter and the list stays empty until then.
     */
    IntegralAdapter adapter;
    IntegralDetailsModel model;
    private CollectTabHelper filterPopup;
    private LayoutInflater inflater;
    private ImageView filterArrow;
    private ImageView filterIcon;
    private Handler handler = new Handler();

    /**
     * Next page number to ask for. IntegralListCallback adds one after each successful reply, and
     * a value of 1 at reply time makes it rebuild the adapter rather than append.
     */
    int page = 1;
    /** The filter last chosen (all, get or use); refresh and load-more ask for it again. */
    String type = "all";

    @Override
    public void onClick(View v) {
        // The three popup options follow one pattern: close the popup, show the chosen label as
        // the title, reset page to 1 and request page 1 with the server filter key all, get or
        // use.
        switch (v.getId()) {
            case R.id.shopcar_back_id:
                finish();
                break;
            case R.id.shopcar_title:
                //弹出框图
                filterPopup.show(titleView);
                break;
            case R.id.all_pop:
                filterPopup.dismiss();
                titleView.setText("全部");
                page = 1;//恢复成第一页
                loadIntegral("1", "all");
                break;
            case R.id.earn_pop:
                filterPopup.dismiss();
                titleView.setText("赚积分");
                page = 1;//恢复成第一页
                loadIntegral("1", "get");
                break;
            case R.id.spend_pop:
                filterPopup.dismiss();
                titleView.setText("花积分");
                page = 1;//恢复成第一页
                loadIntegral("1", "use");
                break;
            default:
                break;
        }

    }

    private void loadIntegral(String pageNum, String type) {
        // When not visible the call is dropped entirely, so the type field is not updated either;
        // otherwise the filter is stored first, so later refresh and load-more reuse it.
        if (isVisible) {
            this.type = type;
            Log.w("xxx", pageNum);
            loadingDialog.show();
            requestIntegralList(pageNum, type);
        }
    }

    Gson gson = new Gson();
    Dialog loadingDialog = null;

    /**
     * length is fixed at 10 rows, and page and length go both in the query string and as body
     * parameters; page "2" with type "get" gives the integral URL plus /get?page=2&length=10. When
     * not logged in nothing is sent and loadingDialog is dismissed here instead of in the
     * callback.
     */
    final void requestIntegralList(String pageNum, String type) {
        if (LoginManager.getInstance().isLoggedIn()) {
            String url = ApiUrls.integralUrl + "/" + type + "?page=" + pageNum + "&length=10";
            RequestParams params = new RequestParams();
            params.addBodyParameter("page", pageNum);
            params.addBodyParameter("length", "10");
            HttpHelper.sendWithParams(HttpRequest.HttpMethod.GET, url, params, new IntegralListCallback(this));
        } else {
            ToastUtils.showToast("请重新登录");
            ReportManager.getInstance().reportErrorMessage("IntegralDetailsActivity","积分页没有登录");
            loadingDialog.dismiss();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initViews and before onResume can call loadIntegral, which shows it, and
        // before any callback dismisses it.
        loadingDialog = UiHelper.createLoadingDialog(this, "获取数据中..");
        setContentView(R.layout.integral_details);
        initViews();
    }

    private void initViews() {
        listView = (XListView) findViewById(R.id.activity_store_list);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        titleView = (TextView) findViewById(R.id.shopcar_title);
        backButton = (ImageView) findViewById(R.id.shopcar_back_id);
        filterArrow = (ImageView) findViewById(R.id.shopcar_back_right);
        filterIcon = (ImageView) findViewById(R.id.shopcar_back_left);

        titleView.setText("积分");
        backButton.setVisibility(View.VISIBLE);
        filterArrow.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.store_back_icon);
        //popup 布局加载
        inflater = LayoutInflater.from(IntegralDetailsActivity.this);
        // Inflated with no parent; the three option rows are looked up on popView because they
        // belong to this inflated layout.
        View popView = inflater.inflate(R.layout.shopcar_popwindow, null);
        //创建popup
        filterPopup = new CollectTabHelper(IntegralDetailsActivity.this, popView, filterArrow, filterIcon);
        //popup 控件
        allOption = (LinearLayout) popView.findViewById(R.id.all_pop);
        earnOption = (LinearLayout) popView.findViewById(R.id.earn_pop);
        spendOption = (LinearLayout) popView.findViewById(R.id.spend_pop);

        titleView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        allOption.setOnClickListener(this);
        earnOption.setOnClickListener(this);
        spendOption.setOnClickListener(this);
    }

    /**
     * Stops both the refresh and load-more indicators; the tasks call it right after sending, so
     * it does not wait for the reply.
     */
    final void onLoadComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // The Handler is created along with the activity, so the delayed task runs on the main
        // thread and may touch views.
        handler.postDelayed(new IntegralRefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new IntegralLoadMoreTask(this), 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    protected void onResume() {
        super.onResume();
        // Must be set before loadIntegral below, which sends nothing while isVisible is false.
        isVisible = true;
        // Every resume requests page 1 of the records for the current filter.
        page = 1;
        loadIntegral("1", type);
    }
}
