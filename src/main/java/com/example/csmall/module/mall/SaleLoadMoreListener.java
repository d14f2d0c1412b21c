package com.example.csmall.module.mall;

import android.widget.GridView;

import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

class SaleLoadMoreListener implements p<GridView> {
    final SaleActivity activity;


    SaleLoadMoreListener(SaleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(g<GridView> refreshView) {
    }


    @Override
    public void b(g<GridView> refreshView) {
        activity.pageNo++;
        String newUrl = ApiUrls.wapSaleListUrl + "?page=" + activity.pageNo;
        if (activity.selectedId != null) newUrl += "&id=" + activity.selectedId;
        HttpHelper.get(newUrl, new SaleLoadMoreCallback(this));
    }
}
