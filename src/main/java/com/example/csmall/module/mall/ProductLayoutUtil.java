/*
 * Layout helpers for product pages: one computes the height left after subtracting the main tab
 * bar and the pull-up indicator from the usable screen height, and the other sets the
 * pull-to-refresh header's labels.
 */
package com.example.csmall.module.mall;

import android.content.Context;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.ui.effect.SpaceUtil;

public class ProductLayoutUtil {

    public static int getAvailableHeight() {
        Context context = MyApplication.getInstance();
        int tabHeight = context.getResources().getDimensionPixelSize(
                R.dimen.layout_height_main_tab);
        int indicatorHeight = context.getResources().getDimensionPixelSize(
                R.dimen.layout_height_pull_up_indicator);

        // For example, 1800 usable px minus a 150 px tab and a 90 px indicator leaves 1560 px.
        return SpaceUtil.getUsableHeight() - tabHeight - indicatorHeight;
    }

    public static void setupPullLabels(com.handmark.pulltorefresh.library.PullToRefreshBase pullToRefreshBase) {
        // The arguments (true, false) select only the start (header) loading layout, so footer
        // labels are left untouched.
        com.handmark.pulltorefresh.library.ILoadingLayout label = pullToRefreshBase.getLoadingLayoutProxy(true, false);
        label.setPullLabel("继续查看商品大图");
        label.setReleaseLabel("释放查看商品大图");
    }
}
