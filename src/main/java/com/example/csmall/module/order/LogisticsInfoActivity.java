/*
 * Shows shipment tracking for a carrier id and waybill number passed as the "CompanyID" and
 * "postId" extras, with "CompanyName" kept for display. onCreate sets the layout and adds a
 * three-line header to the list. onResume sends the query on every return to the foreground.
 * LogisticsInfoCallback writes the reply into logisticsData, fills the header, attaches a new
 * LogisticsInfoAdapter and hides the loading view. The callback and adapter read and write this
 * class's package-visible fields directly.
 */
package com.example.csmall.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.LogisticsRequest;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.order.LogisticsInfoModel;
import com.example.csmall.ui.TopBarLoadingActivity;

import java.lang.ref.WeakReference;

public class LogisticsInfoActivity extends TopBarLoadingActivity {

    TextView companyText;
    TextView numberText;
    TextView stateView;
    LogisticsInfoModel.Data logisticsData;
    ListView listView;
    private View headerView;
    LogisticsInfoAdapter adapter;
    private String companyId;
    String companyName;
    /**
     * Waybill number; the callback also shows it when the reply has no data.
     */
    String postId = null;
    String stateDescription; 
	/**
	 * The request gets only a WeakReference, so this field keeps the listener alive.
	 */
	private ResultListener<LogisticsInfoModel.Data> callback = new LogisticsInfoCallback(this);
	
	/**
	 * Runs in onCreate, so the header is already on the list when the callback later calls
	 * setAdapter.
	 */
	private void initHeader() {
		headerView = View.inflate(this, 2130903255, null);
		
		companyText = (TextView) headerView.findViewById(R.id.txt_delivery_company_name);
		numberText = (TextView) headerView.findViewById(R.id.txt_delivery_order_no);
		stateView = (TextView) headerView.findViewById(R.id.txt_delivery_status);
		listView = (ListView) findViewById(R.id.logistics_listview);
		listView.addHeaderView(headerView);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903106);
				
		Intent intent = getIntent();
		companyId = intent.getStringExtra("CompanyID");
		companyName = intent.getStringExtra("CompanyName");
		postId = intent.getStringExtra("postId");
		
		// Either id missing gives a toast and skips building the header.
		if(companyId == null || postId == null) {
			ToastUtils.showToast("物流数据为空");
			return;
		}
		
		initHeader();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Querying here, not in onCreate, refreshes the tracking each time the screen is resumed.
		LogisticsRequest.queryLogistics(companyId, postId, new WeakReference<ResultListener<LogisticsInfoModel.Data>>(callback));
	}
}
