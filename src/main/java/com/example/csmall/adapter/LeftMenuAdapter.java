/*
 * Drives an expandable side menu whose groups come from model.data and whose children come from
 * each group's items. registerModelListener starts a MallDataHelper fetch with a LeftMenuCallback,
 * and setModel installs the data and refreshes the list. Until a model is set, the group count is
 * 0. Child rows tag their container with the item and attach a LeftMenuClickListener.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.business.request.MallDataHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.LeftMenuListModel;
import com.example.csmall.model.LeftMenuListModel.items;

import java.lang.ref.WeakReference;

public class LeftMenuAdapter extends BaseExpandableListAdapter {
	LeftMenuListModel model;
	Activity activity;

	private LayoutInflater inflater;

	/**
	 * Eight icons, indexed by a group's mark minus one.
	 */
	private int[] iconResIds = { R.drawable.ic_like_pearl,
			R.drawable.ic_like_diamond, R.drawable.ic_like_koreaw,
			R.drawable.ic_like_japanw, R.drawable.ic_like_amrican,
			R.drawable.ic_like_europe, R.drawable.ic_like_precious,
			R.drawable.ic_like_gold };

	public LeftMenuAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Held in a field because the helper only gets a WeakReference. Without this strong reference
	 * the callback could be collected before the result arrives.
	 */
	private ResultListener<LeftMenuListModel> modelCallback = new LeftMenuCallback(
			this);

	public void registerModelListener() {
		MallDataHelper.fetchLeftMenu(new WeakReference<ResultListener<LeftMenuListModel>>(modelCallback));
	}

	public void setModel(LeftMenuListModel model) {
		this.model = model;
		// Makes the list query counts and views again with the new data.
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return model.data.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		SectionHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.left_menu_item, null);
			holder = new SectionHolder(this);
			holder.label = (TextView) convertView
					.findViewById(R.id.left_item_label);

			holder.container = (LinearLayout) convertView
					.findViewById(R.id.left_item_container);

			convertView.setTag(holder);
		} else {

			holder = (SectionHolder) convertView.getTag();
		}

		items item = model.data.get(groupPosition).items.get(childPosition);

		// A null item leaves the row's label, tag and listener untouched.
		if (item != null) {
			if (item.name != null) {
				holder.label.setText(item.name.trim());
			}

			// The click listener gets the item from this tag.
			holder.container.setTag(item);
			holder.container.setOnClickListener(new LeftMenuClickListener(this));

		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return model.data.get(groupPosition).items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return model.data.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// Returning 0 when there is no model keeps the list from calling the other getters, which
		// read model.data without a null check.
		return (model == null) ? 0 : model.data.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are positions, consistent with hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		MenuItemHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_item, null);
			holder = new MenuItemHolder(this);
			holder.label = (TextView) convertView
					.findViewById(R.id.group_item_label);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.group_item_icon);
			convertView.setTag(holder);

		} else {

			holder = (MenuItemHolder) convertView.getTag();
		}

		// mark values start at 1
		int mark = Integer.valueOf(model.data.get(groupPosition).mark);
		// mark is parsed from text: a mark of 1 picks ic_like_pearl and 8 picks ic_like_gold. A
		// value outside 1 to 8 throws an index error, and non-numeric text throws
		// NumberFormatException.
		holder.icon.setImageResource(iconResIds[mark - 1]);
		holder.label.setText(model.data.get(groupPosition).name.trim());

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
