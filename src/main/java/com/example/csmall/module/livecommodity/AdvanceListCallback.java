/*
 * Handles the reply to the upcoming-preview request for an AnnouncementFragment. A non-empty list
 * is stored on the fragment, a new adapter is attached to its list view and the loading view is
 * hidden. An empty list shows a message on the loading view instead.
 */
package com.example.csmall.module.livecommodity;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.live.LiveListModel;

	class AdvanceListCallback implements ResultListener<LiveListModel>
	{
		final AnnouncementFragment advanceFragment;
		
		AdvanceListCallback(AnnouncementFragment advanceFragment)
		{
			this.advanceFragment=advanceFragment;
		}
		
		@Override
		public void onError(int errorNo, String strMsg)
		{
			advanceFragment.loadingView.showError("获取下期预告信息失败");
		}

		@Override
		public void onResult(boolean isSuc, LiveListModel modelData)
		{
			// A null model only toasts and leaves the loading view and any earlier data as they
			// are.
			if (modelData == null) {
				ToastUtils.showToast("获取下期预告信息失败");
				return;
			}
			if(modelData.data.list.size()==0){				
				advanceFragment.loadingView.showError("暂无预告，敬请期待");
			}else {
				// Data is stored before the adapter is attached because the adapter reads
				// fragment.data when the list asks for rows.
				advanceFragment.data = modelData.data;	
				advanceFragment.adapter=new AdvanceListAdapter(advanceFragment);
				advanceFragment.listView.setAdapter(advanceFragment.adapter);				
				advanceFragment.loadingView.hide();
			}					
		}
	}
