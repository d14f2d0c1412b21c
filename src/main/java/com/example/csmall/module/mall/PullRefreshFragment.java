/*
 * Base for pull-to-refresh pages: it keeps the host activity as a Refreshable while attached and
 * applies the shared pull labels once the view exists.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.ui.BaseFragment;

public class PullRefreshFragment extends BaseFragment {

	protected com.handmark.pulltorefresh.library.PullToRefreshBase refreshView;
	protected Refreshable activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement Refreshable, or this cast throws ClassCastException.
		this.activity = (Refreshable) activity;
	}

	@Override
	public void onViewCreated(View contentView,
			Bundle savedInstanceState) {
		// Subclasses must assign refreshView in onCreateView, because this runs afterwards.
		ProductLayoutUtil.setupPullLabels(refreshView);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		activity = null;
	}
}
