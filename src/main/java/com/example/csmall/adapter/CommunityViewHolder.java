/*
 * Holds the views of one community row so that CommunityAdapter.getView looks them up only once
 * for each inflated view and reuses them through the view tag.
 */
package com.example.csmall.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.toolers.MyListView;

public class CommunityViewHolder {
	final CommunityAdapter adapter;
	ImageView avatar, commentIcon, likeIcon, contentImage, shareIcon; // 发帖人头像、社区消息下方“回复”图标、社区帖子下方图标、发帖内容图片、帖子下方分享
	TextView usernameView, timeView, likeNamesView, contentView; // 帖子里的用户用户名、发帖时间,点赞人,发帖内容
	RelativeLayout likesLayout, commentsLayout; // 点赞布局、评论布局
	MyListView commentList;

	public CommunityViewHolder(CommunityAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
