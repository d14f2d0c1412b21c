package com.example.csmall.adapter;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.Discovery.CommunityDetailActivity;
import com.example.csmall.model.CommunityModel;

class OpenDetailListener implements View.OnClickListener {
	final CommunityAdapter adapter;
	final CommunityModel.data data;

	OpenDetailListener(CommunityAdapter adapter, CommunityModel.data data) {
		this.adapter = adapter;
		this.data = data;
	}
			@Override
			public void onClick(View view){
				Intent intent = new Intent(adapter.activity, CommunityDetailActivity.class);
				// The whole post goes as one extra, so CommunityModel.data must stay a type
				// putExtra accepts.
				intent.putExtra("value", data);
				adapter.activity.startActivity(intent);
			}
		}
