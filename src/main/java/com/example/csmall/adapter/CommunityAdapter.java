/*
 * Binds a list of community posts to rows and sends likes and comments to the server. getView
 * fills a CommunityViewHolder for each row, cuts each post's comment list down to its last two,
 * and attaches small listener objects that share state with this adapter through package fields.
 * ReplyClickListener and ReplyItemClickListener set articleId, replyToUser, replyName and
 * evaluateAdapter, and postComment then reads them, so one of those listeners should run before
 * postComment. Like taps go through toggleLike, and its ZanResponseCallback redraws the likers'
 * names. likedMap holds the liked flag for each position, which LikeClickListener flips.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.http.HttpClient2;
import com.lib.http.client.RequestParams;
import com.lib.http.client.method.HttpMethod;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.share.ShareLauncher;
import com.example.csmall.model.CommunityModel;
import com.example.csmall.model.CommunityZanModel;
import com.example.csmall.model.User;
import com.example.csmall.toolers.MyListView;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAdapter extends BaseAdapter implements View.OnClickListener {
	Activity activity;
	private CommunityModel model;
	/**
	 * One shared ImageLoader instance loads both avatars and post images.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	public int position;
	/**
	 * Static, so each new adapter's constructor replaces the client that every instance sends
	 * with.
	 */
	private static HttpClient2 httpClient;
	/**
	 * Article that the next comment is posted to; the reply listeners set it from the tapped row.
	 */
	public String articleId;
	// 判断是否点赞
	Map<Integer, Boolean> likedMap = new HashMap<Integer, Boolean>();
	/**
	 * Last like response parsed by ZanResponseCallback.
	 */
	CommunityZanModel coZanModel;
	/**
	 * Read from MyApplication once, in the constructor; its token is sent as uid and userid.
	 */
	User.data user;
	EditText commentInput;
	/**
	 * replyToUser stays null when the comment goes to the post itself; replyName only feeds the
	 * input hint.
	 */
	public String replyToUser, replyName = "";
	Gson gson;
	/**
	 * Comment list of the row being answered; CommentResponseCallback captures it when the request
	 * is sent, so a later tap on another row does not redirect the added comment.
	 */
	public CommunityEvaluateAdapter evaluateAdapter;
	/**
	 * Set by ShareClickListener on each share tap.
	 */
	ShareLauncher mShareDlg;

	public CommunityAdapter(Activity activity, CommunityModel model,
			EditText input) {
		this.activity = activity;
		this.model = model;
		user = ((MyApplication) activity.getApplication()).getUserData();
		httpClient = new HttpClient2(5000);
		httpClient.setCacheExpiry(0L);
		gson = new Gson();
		commentInput = input;
	}

	// 点赞布局、点赞人名、文章id
	final void toggleLike(final RelativeLayout layout,
			final TextView likeNamesView, final String id) {
		RequestParams params = new RequestParams();
		params.addParam("article_id", id);
		params.addParam("uid", user.getToken());
		httpClient.send(HttpMethod.POST, ApiUrls.communityPraiseUrl, params,
				new ZanResponseCallback(this, layout, likeNamesView));
	}

	public CommunityModel.data getData(int i) {
		// Side effect: every lookup, including getItem and listener calls, overwrites position
		// with the last index asked for.
		position = i;
		return model.data.get(i);
	}

	/**
	 * replyToUser is null when replying to the post or to one's own comment.
	 */
	public void postComment() {
		// Its CommentResponseCallback is built during this call, so it copies the trimmed text and
		// reply state at send time for the local echo.
		RequestParams params = new RequestParams();
		params.addParam("content", commentInput.getText().toString().trim());
		params.addParam("aid", articleId);
		params.addParam("userid", user.getToken());
		params.addParam("touserid", replyToUser);
		httpClient.send(HttpMethod.POST,
				ApiUrls.addArticleEvaluateUrl, params,
				new CommentResponseCallback(this));
	}

	public void addData(List<CommunityModel.data> list) {
		// Only appends; it does not call notifyDataSetChanged.
		for (CommunityModel.data proy : list) {
			model.data.add(proy);
		}
	}

	@Override
	public int getCount() {
		return model.data.size();
	}

	@Override
	public Object getItem(int i) {
		return getData(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		CommunityViewHolder proy = null;
		if (view == null) {
			proy = new CommunityViewHolder(this);
			view = activity.getLayoutInflater().inflate(
					R.layout.community_item, null);
			proy.contentImage = (ImageView) view
					.findViewById(R.id.community_content_image);
			// Ratio of the screen width minus 24 dp to the full width. For example, on a 1080 px
			// screen where 24 dp is 72 px, it is (1080 - 72) / 1080 ≈ 0.933.
			float h = (float) (DisplayUtil.getScreenWidth(proy.contentImage
					.getContext()) - DisplayUtil.dpToPx(24))
					/ DisplayUtil.getScreenWidth(proy.contentImage.getContext());
			Log.d("CommunityAdapter", "h = " + h);
			ViewAlphaUtil.applyRatio(proy.contentImage, h);
			proy.avatar = (ImageView) view.findViewById(R.id.community_avatar);
			proy.shareIcon = (ImageView) view
					.findViewById(R.id.community_share_icon);
			proy.likeIcon = (ImageView) view
					.findViewById(R.id.community_like_icon);
			proy.commentIcon = (ImageView) view
					.findViewById(R.id.community_comment_icon);
			proy.usernameView = (TextView) view
					.findViewById(R.id.community_username);
			proy.timeView = (TextView) view.findViewById(R.id.community_time);
			proy.likeNamesView = (TextView) view
					.findViewById(R.id.community_like_names);
			proy.contentView = (TextView) view
					.findViewById(R.id.community_content);
			proy.commentList = (MyListView) view
					.findViewById(R.id.community_review_list);
			proy.likesLayout = (RelativeLayout) view
					.findViewById(R.id.community_likes_layout);
			proy.commentsLayout = (RelativeLayout) view
					.findViewById(R.id.community_review_layout);

			view.setTag(proy);
		} else {
			proy = (CommunityViewHolder) view.getTag();
		}
		// Placeholders are set first because a recycled row still shows the previous post's images
		// until loading finishes.
		proy.avatar.setImageResource(R.drawable.user_default_avatar);
		proy.contentImage.setImageResource(R.drawable.default_img_rect8);
		final CommunityModel.data proy1 = getData(i);
		final TextView likeNamesView = proy.likeNamesView;
		final RelativeLayout likesLayout = proy.likesLayout;
		// Looked up on every bind, because the holder does not cache it.
		final ImageView bg_items_bar = (ImageView) view
				.findViewById(R.id.bg_items_bar);// 显示评论下方的条形背景
		// Removes from the model list itself, so the dropped comments are gone for later binds
		// too. For example, with 5 comments it removes index 0 three times and keeps the last two.
		if (proy1.evaluate.size() > 2) {// 只保留最新的两条留言
			int l = proy1.evaluate.size();
			for (int m = 0; m < l - 2; m++) {
				proy1.evaluate.remove(0);
			}
		}
		// A fresh comment adapter on each bind; the reply listeners receive this instance, so a
		// posted comment is added to this row's list.
		final CommunityEvaluateAdapter evaluateAdapter = new CommunityEvaluateAdapter(
				activity, proy1);
		proy.commentList.setAdapter(evaluateAdapter);

		if (proy1.evaluate.size() > 0) {
			proy.commentsLayout.setVisibility(View.VISIBLE);
			bg_items_bar.setVisibility(View.VISIBLE);
		} else {
			proy.commentsLayout.setVisibility(View.GONE);
			bg_items_bar.setVisibility(View.GONE);
		}

		proy.usernameView.setText(proy1.username);
		proy.contentView.setText(proy1.pt_article_text);

		proy.timeView.setText(DateUtils.timeAgo(proy1.pt_article_ctime));
		// 头像的边长：屏幕宽度
		int imageSize = DisplayUtils.getScreenWidth(activity);
		String imgUrl = DisplayUtils.buildImageUrl(proy1.image, imageSize,
				DisplayUtils.getScreenWidth(activity), 80);
		Log.d("CommunityAdapter", "imgUrl = " + imgUrl);
		// 加载头像
		imageLoader.displayImage(imgUrl, proy.avatar, ImageOptions
				.getInstance().getDefaultOptions(), null);
		proy.avatar.setOnClickListener(new OpenUserProfileListener(this, proy1));

		// Reset to the not-liked state before the praise loop, since the row view may be recycled.
		proy.likeIcon.setImageResource(R.drawable.community_like);
		likedMap.put(i, false);
		// 加载社区图片
		imageLoader.displayImage(proy1.pt_article_img, proy.contentImage,
				ImageOptions.getInstance().getDefaultOptions(), null);

		proy.contentImage.setOnClickListener(new OpenDetailListener(this,
				proy1));

		if (proy1.praise_list.size() > 0) {
			proy.likesLayout.setVisibility(View.VISIBLE);
			StringBuffer sb = new StringBuffer();
			// Joins the names with a trailing comma each, e.g. ["A","B"] becomes "A,B,". If a
			// liker's account equals the logged-in user's mobile, the icon and flag become liked.
			for (int l = 0; l < proy1.praise_list.size(); l++) {
				sb = sb.append(proy1.praise_list.get(l).pt_customer_name)
						.append(",");
				if (proy1.praise_list.get(l).pt_customer_account != null
						&& proy1.praise_list
								.get(l).pt_customer_account
								.equals(LoginManager.getInstance().getUser()
										.getMobile())) {

					proy.likeIcon.setImageResource(R.drawable.community_like1);
					likedMap.put(i, true);

				}
			}
			// Safe to remove one character here because the list is non-empty, so the buffer ends
			// with a comma; "A,B," becomes "A,B".
			sb.deleteCharAt(sb.length() - 1);
			proy.likeNamesView.setText(sb.toString());
		} else {
			proy.likesLayout.setVisibility(View.GONE);
		}
		// Each listener captures position i and re-reads the row's data through getData when it is
		// tapped.
		proy.likeIcon.setOnClickListener(new LikeClickListener(this, i,
				likesLayout, likeNamesView));

		proy.shareIcon.setOnClickListener(new ShareClickListener(this, proy1));

		proy.commentIcon.setOnClickListener(new ReplyClickListener(this, i,
				evaluateAdapter));

		proy.commentList.setOnItemClickListener(new ReplyItemClickListener(
				this, i, evaluateAdapter));

		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		default:
			;
		}
	}

}
