package com.example.csmall.Activity;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.DiamodCustomModel;

class DiamondCustomeCountCallback extends
		com.b.a.c.a.d<String> {
	final DiamondCustomeActivity activity;

	DiamondCustomeCountCallback(DiamondCustomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Failures are ignored, so the result count keeps its previous text.
	 */
	@Override
	public void a(com.b.a.b.b_2 exception,
			String message) {
	}

	@Override
	public void a(
			com.b.a.c.i<String> response) {
		DiamodCustomModel customModel = JsonHelper
				.fromJson(response.a,
						DiamodCustomModel.class);
		// Shows totalLength followed by "个结果". For example, 25 gives "25个结果". Nothing is written
		// when screenTitle is null.
		if ((customModel != null) && (customModel.success) && (activity.screenTitle != null)) {
			activity.screenTitle.setText(customModel.data.totalLength
					+ "个结果");
		}
	}
}
