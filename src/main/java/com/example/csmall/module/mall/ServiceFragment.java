/*
 * Shows a product's service information. It reads the product code from its arguments, inflates a
 * pull-to-refresh layout holding two lists, and requests service data for that code with a
 * ServiceDataCallback. initAdapters attaches a summary adapter and a verbose adapter to the two
 * lists. Both lists must be bound first, so it only works after onCreateView has taken the
 * inflating branch.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.ServiceModel;
import com.example.csmall.ui.view.DisplayAllListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

//服务项目
public class ServiceFragment extends PullRefreshFragment {
	DisplayAllListView firstListView;
	DisplayAllListView secondListView;
	ServiceModel.Data serviceData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = null;
		Bundle bundle = getArguments();
		// Missing arguments or an empty code show a toast and return a null view, so no request is
		// made.
		if (bundle == null) {
			ToastUtils.showToast("服务页参数为空");
		} else {
			final String productCode = bundle.getString("BUNDLE_KEY_PARAM");
			if (TextUtils.isEmpty(productCode)) {
				ToastUtils.showToast("服务页参数为空");
			} else {
				rootView = inflater.inflate(R.layout.fragment_commodity_detail_service, container, false);
				refreshView = (PullToRefreshBase) rootView.findViewById(R.id.refresh_view_ll_top_graphic_details);
				// Only pulling from the top is allowed; ServiceRefreshListener handles that pull.
				refreshView.setMode(Mode.PULL_FROM_START);
                refreshView.setOnRefreshListener(new ServiceRefreshListener(this));
				firstListView = (DisplayAllListView) rootView.findViewById(R.id.fragment_service_lv1);
				secondListView = (DisplayAllListView) rootView.findViewById(R.id.fragment_service_lv2);
				// The product code is appended directly to the service URL.
				HttpHelper.get(ApiUrls.productServiceUrl + productCode, new ServiceDataCallback(this));
			}
		}
		return rootView;
	}

    /**
     * Both lists must already be found by onCreateView; otherwise these calls hit null fields.
     */
    final void initAdapters() {
        firstListView.setAdapter(new ServiceSummaryAdapter(this));
        secondListView.setAdapter(new ServiceVerboseAdapter(this));
    }
}
