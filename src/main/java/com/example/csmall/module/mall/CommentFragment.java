/*
 * Shows a product's comments in a pull-to-refresh list and loads them from the server one page at
 * a time. onCreateView takes the product code from the arguments, wires the list to CommentAdapter
 * and CommentRefreshListener, and starts the first page request. Each request is answered by
 * CommentRequestCallback, which appends the results to comments, advances pageNo and notifies the
 * adapter. Pulling up calls loadComments again with whatever pageNo is by then.
 */
package com.example.csmall.module.mall;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.CommentModel;
import com.example.csmall.ui.view.CommentListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class CommentFragment extends PullRefreshFragment {
	// 当前页
	int pageNo = 1;
	// 数据模型
	CommentModel commentModel;
	// 评价列表
	CommentListView commentListView;
	private RelativeLayout emptyView;
	private ProgressBar progressBar;
	// 评价列表项数据
	List<CommentModel.Data> comments = new ArrayList<CommentModel.Data>();
	// 评价列表项数据适配器
	CommentAdapter commentAdapter = new CommentAdapter(this);

	// 商品参数
	private String productCode;

	Context context;

	// 图片加载类
	 ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 分页获取评价列表
	 */
	 final void loadComments() {
		AppLog.info("CommentFragment", "pageNo:" + pageNo + ",mParamCode:" + productCode);

		// For example, productCode "A1" with pageNo 2 gives a path ending in "A1/all/2". pageNo is
		// advanced only by the callback, so a second call made before the reply arrives requests
		// the same page again.
		String url = ApiUrls.productCommentUrl + productCode + "/all/" + pageNo;
		HttpHelper.get(url, new CommentRequestCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		AppLog.debug("CommentFragment", "onCreateView");
		Bundle args = getArguments();
		// With no arguments or an empty code, nothing is inflated, the fragment has no view and no
		// request is made.
		if (args == null) {
			AppLog.warn("CommentFragment", "bundle == null");
			return null;
		}

		String code = args.getString("BUNDLE_KEY_PARAM");
		if (TextUtils.isEmpty(code)) {
			AppLog.warn("CommentFragment", "TextUtils.isEmpty(code)");
			return null;
		}

		// Kept in a field because every later page request in loadComments builds its URL from it.
		productCode = code;
		View view = inflater.inflate(R.layout.comment_fragment_layout, container, false);

		context = getActivity();

		// 加载框
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		
		emptyView = (RelativeLayout) view.findViewById(R.id.comment_list_empty_view);

		commentListView = (CommentListView) view.findViewById(R.id.comment_list_view);
		commentListView.setAdapter(commentAdapter);
		// Hands the list to the base class through its refreshView field.
		refreshView = commentListView;
		// BOTH enables the pull-down refresh path and the pull-up load-more path in
		// CommentRefreshListener.
		commentListView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		commentListView.setOnRefreshListener(new CommentRefreshListener(this));

		// The list shows emptyView whenever the adapter reports zero comments, including before
		// the first page arrives.
		commentListView.setEmptyView(emptyView);
		
		loadComments();

		return view;
	}
}
