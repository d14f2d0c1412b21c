/*
 * Click handler for a community row: it keeps the row's article and, on click, asks the adapter to
 * load that article's detail.
 */
package com.example.csmall.adapter;

import android.view.View;

import com.example.csmall.model.MyCommunityModel.data;

class ArticleClickListener implements View.OnClickListener {

	final data item;
	final MyCommunityAdapter adapter;

	ArticleClickListener(MyCommunityAdapter adapter, data item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.fetchArticleDetail(item.pt_article_id);
		
	}

}
