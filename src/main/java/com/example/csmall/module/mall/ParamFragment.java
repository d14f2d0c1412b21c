/*
 * Shows a commodity's parameter table with pull-to-refresh, fed by the same parceled CommodityArgs
 * as the recommendation page. onCreate checks the arguments and sets ready when they are unusable.
 * onViewCreated, which the lifecycle runs later, wires the refresh listener and the ParamAdapter
 * only when ready was left unset.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.ui.view.DisplayAllListView;

import java.util.List;

public class ParamFragment extends PullRefreshFragment
{
    private CommodityArgs args;

    private String code;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // only when the arguments were accepted
        if (!ready)
        {
            refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
            refreshView.setOnRefreshListener(new ParamRefreshListener(this));

            // params is filled before the adapter is created because ParamAdapter reads it on its
            // first getCount.
            params = CommodityDataLoader.filterValidParams(args.params);

            listView.setAdapter(new ParamAdapter(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle == null)
        {
            // A missing bundle is rejected silently, while missing args or an empty code also show
            // a toast.
            ready = true;
            return;
        }

        args = bundle.getParcelable("CommodityDetailFragment");

        if (args == null)
        {
            ToastUtils.showToast("产品推荐参数为空");
            ready = true;
            return;
        }

        // TextUtils.isEmpty treats both a null code and an empty code as missing.
        code = args.code;

        if (TextUtils.isEmpty(code))
        {
            ToastUtils.showToast("产品推荐参数为空");
            ready = true;
            return;
        }
    }

    DisplayAllListView listView;

    List<CommodityModel.CommodityParam> params;
}
