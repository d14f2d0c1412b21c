package com.example.csmall.adapter2;

import android.widget.Toast;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;
import com.example.csmall.Util.UiHelper;

/**
 * Completion handler for CollectAdapter.deleteItem. Both overrides dismiss the dialog deleteItem
 * opened.
 */
class CollectDeleteCallback extends d<String> {
	final int position;
	final CollectAdapter adapter;
	
	CollectDeleteCallback(CollectAdapter adapter,final int item) {
		this.adapter = adapter;
		this.position = item;
	}

	@Override
	public void a(final b_2 exception, final String responseInfo) {
		Toast.makeText(adapter.activity, "登录失败,请检测网络", Toast.LENGTH_SHORT)
				.show();
		adapter.progressDialog.dismiss();
	}


	@Override
	public void a(final i<String> responseInfo) {
		System.out.println("CollectAdapter result = " + responseInfo.a);
		// Dismissed before parsing so the dialog closes even when the response can't be read.
		adapter.progressDialog.dismiss();
		try {
			UiHelper.getMessage(responseInfo.a);
			// 删除成功后从列表中移除该项
			if (UiHelper.isSuccess(responseInfo.a)) {
				adapter.model.data.remove(this.position);

				// getCount reads model.data.size(), so the list redraws without the removed row.
				adapter.notifyDataSetChanged();
				
			}
		} catch (Exception e) {
			Toast.makeText(adapter.activity, "获取数据失败", Toast.LENGTH_SHORT)
					.show();
		}

	}


}
