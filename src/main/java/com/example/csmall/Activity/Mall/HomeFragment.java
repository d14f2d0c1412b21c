/*
 * Home tab that inflates the page plus a header holding the banner and four shortcut icons, then
 * attaches the header to a pull-to-refresh list. It requests the first page of home data and the
 * banner list. Results come back through listener objects held in fields and passed to the request
 * helpers as weak references, so those fields are what keep them reachable. HomeBannerListener
 * fills topItems and rebuilds the banner. Package-visible fields such as pageIndex, isLoading,
 * infoList and homeAdapter can be read and written by the helper classes in this package, each
 * built with this fragment.
 */
package com.example.csmall.Activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.Activity.Person.PersonGiftActivity;
import com.example.csmall.AppLog;
import com.example.csmall.MainActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.adapter.HomeImageAdapter;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.business.request.HomeDataHelper;
import com.example.csmall.business.request.MallDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.ImageLoaderHelper;
import com.example.csmall.model.HomeFragmentInfo;
import com.example.csmall.model.mall.MallTopData;
import com.example.csmall.module.livecommodity.LiveListActivity;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.example.csmall.ui.view.HomeRefreshListView;
import com.example.csmall.ui.view.TopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * Page number sent by loadInfoList. reload sets it back to 1, while loadNextPage sends
     * whatever value it holds at that moment.
     */
    int pageIndex = 1;
    /**
     * Captured once in bindViews, right after the list is bound. The back-to-top button scrolls
     * back to this position.
     */
    private int firstVisiblePosition;

    boolean isLoading;

    HomeRefreshListView refreshListView;

    cn.bingoogolapple.bgabanner.BGABanner bannerView;

    List<HomeFragmentInfo.data> infoList = new ArrayList<HomeFragmentInfo.data>();

    HomeImageAdapter homeAdapter;

    private ImageView newArrivalsIcon;
    private ImageView liveIcon;
    private ImageView giftIcon;
    private ImageView mallIcon;
    private View headerView;

    List<MallTopData.SmallTopDataItem> topItems;


    /**
     * The helpers get only a WeakReference to this listener, so this strong field is what stops it
     * being collected while a request is pending.
     */
    private ResultListener<List<MallTopData.SmallTopDataItem>> topDataListener = new HomeBannerListener(this);

    private ResultListener<List<HomeFragmentInfo.data>> infoListener = new HomeDataCallback(this);

    View backToTopButton;

    /**
     * Starts two independent requests, the home list page and the banner. Their results arrive
     * separately through infoListener and topDataListener.
     */
    private void loadData() {
        loadInfoList();
        MallDataHelper.fetchBanner(new WeakReference<ResultListener<List<MallTopData.SmallTopDataItem>>>(topDataListener));
    }

    private void loadInfoList() {
        AppLog.log("HomeFragment", "OrderGet:" + pageIndex);
        HomeDataHelper.fetchHomeData(pageIndex, new WeakReference<ResultListener<List<HomeFragmentInfo.data>>>(infoListener));
    }


    /**
     * Returns null when the fragment is detached and an empty list when there are no items.
     * Otherwise it returns one image view per banner item in the same order. For example, three
     * items give three views at alpha 0.43, each with its own click listener and an image URL
     * sized to the screen width.
     */
    final List<View> buildBannerViews() {
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (null == activity) {
            return null;
        }
        List<View> views = new ArrayList<View>();
        if ((null == topItems) || topItems.isEmpty()) {
            return views;
        }

        for (int i = 0; i < topItems.size(); i++) {
            MallTopData.SmallTopDataItem item = topItems.get(i);
            views.add(ViewAlphaUtil.createImageView(activity, 0.43f));
            // The view was added on this same iteration, so index i always refers to it.
            ImageView imageView = (ImageView) views.get(i);
            imageView.setOnClickListener(new BannerClickListener(this, item));
            ImageLoaderHelper.displayImage(DisplayUtils.buildImageUrl(topItems.get(i).imgUrl, DisplayUtil.getScreenWidth(), DisplayUtil.getScreenWidth(), 90), imageView);
        }
        return views;
    }

    private TopBar topBar;

    private void bindViews(View contentView) {
        backToTopButton = contentView.findViewById(R.id.back_to_top_btn);
        backToTopButton.setOnClickListener(this);
        topBar = (TopBar) contentView.findViewById(R.id.top_bar);
        topBar.getLeftView().setVisibility(View.GONE);
        topBar.setRight1Image(R.drawable.icon_shoppingcart);
        topBar.setRight1Click(new ShoppingCartClickListener(this));
        // The banner and the icons live in headerView, not contentView, so headerView must be
        // inflated before bindViews runs.
        bannerView = (cn.bingoogolapple.bgabanner.BGABanner) headerView.findViewById(R.id.banner_view);
        // A single placeholder image fills the banner until HomeBannerListener supplies the real
        // views.
        List<View> oneView = new ArrayList<>();
        oneView.add(ViewAlphaUtil.createImageView(getActivity(), 0.43f));
        bannerView.setViews(oneView);
        newArrivalsIcon = (ImageView) headerView.findViewById(R.id.newArrivalsIcon);
        liveIcon = (ImageView) headerView.findViewById(R.id.liveIcon);
        giftIcon = (ImageView) headerView.findViewById(R.id.giftIcon);
        mallIcon = (ImageView) headerView.findViewById(R.id.mallIcon);
        refreshListView = (HomeRefreshListView) contentView.findViewById(R.id.home_refresh_list);
        // Adding the header to the list lets the banner and icons scroll together with the rows.
        refreshListView.addHeaderView(headerView);
        // BOTH enables pull gestures at the start and at the end of the list.
        refreshListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        newArrivalsIcon.setOnClickListener(this);
        liveIcon.setOnClickListener(this);
        giftIcon.setOnClickListener(this);
        mallIcon.setOnClickListener(this);
        refreshListView.setOnRefreshListener(new PullRefreshListener(this));
        refreshListView.setOnScrollListener(new ListScrollListener(this));
        firstVisiblePosition = refreshListView.getRefreshableView().getFirstVisiblePosition();
        // The contentView field is set to the top_frame child, not the inflated root that is
        // passed in. Its global layout events go to ViewLayoutListener.
        this.contentView = contentView.findViewById(R.id.top_frame);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));
    }

    View contentView;

    /**
     * Restarts paging from the first page and requests only the list; the banner is not reloaded.
     */
    public void reload() {
        pageIndex = 1;
        loadInfoList();
    }

    public void loadNextPage() {
        loadInfoList();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, final ViewGroup container,
                                     Bundle savedInstanceState) {
        AppLog.log("HomeFragment", "onCreateView");
        View contentView = inflater.inflate(R.layout.fragment_home, container, false);
        // Inflated with no parent because it is added as a list header. It must exist before
        // bindViews, which looks views up in it.
        headerView = inflater.inflate(R.layout.top_head_layout, null);
        bindViews(contentView);
        // Runs on every onCreateView, so recreating the view sends both requests again.
        loadData();
        return contentView;
    }


    public static android.support.v4.app.Fragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Scrolls the list back to the stored position and hides the button.
            case R.id.back_to_top_btn:// 置顶
                refreshListView.getRefreshableView().setSelection(firstVisiblePosition);
                backToTopButton.setVisibility(View.GONE);
                break;
            case R.id.newArrivalsIcon://新品上架
                // Opens the commodity list with the extras key "o" and value "createTime_desc".
                intent=new Intent(MyApplication.getInstance(), CommodityListActivity.class);
                intent.putExtra("key","o");
                intent.putExtra("value","createTime_desc");
                startActivity(intent);
                break;
            case R.id.liveIcon:// 直播跳转
                intent = new Intent(MyApplication.getInstance(), LiveListActivity.class);
                startActivity(intent);
                break;
            case R.id.giftIcon:// 我的礼券
                // Guests see a toast and are sent to the login screen instead of the gift page.
                if(LoginManager.getInstance().isLoggedIn()){
                    intent = new Intent(MyApplication.getInstance(), PersonGiftActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyApplication.getInstance(),"亲,必须先登录哦", Toast.LENGTH_SHORT).show();
                    intent=new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.mallIcon:
                // The cast assumes the host activity is MainActivity; it switches that activity to
                // tab index 3.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.selectTab(3);
            default:
                break;
        }
    }
}
