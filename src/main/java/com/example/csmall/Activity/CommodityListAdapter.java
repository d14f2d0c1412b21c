/*
 * Supplies commodity rows for CommodityListActivity's list, each showing the image, name and price
 * of one DataList item. Row views are recycled through an ItemViewHolder kept in the row's tag,
 * while the image view's tag holds the item so CommodityItemClickListener can open its detail
 * page. setData only swaps the backing list, so callers follow it with notifyDataSetChanged.
 */
package com.example.csmall.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.model.mall.CommodityListMode;
import com.example.csmall.ui.effect.ViewAlphaUtil;

import java.util.List;

public class CommodityListAdapter extends BaseAdapter {

	private List<CommodityListMode.DataList> items;
	Context context;
	/**
	 * Read once per adapter from the application resources and put in front of every price.
	 */
	private String currencySymbol = MyApplication.getInstance()
			.getResources().getString(R.string.common_currency_symbol);
	final CommodityListActivity activity;

	CommodityListAdapter(CommodityListActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	/**
	 * Replaces the list reference only; rows change on screen after notifyDataSetChanged, as
	 * CommodityListMoreCallback calls next.
	 */
	public void setData(List<CommodityListMode.DataList> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CommodityListMode.DataList data = items.get(position);
		ItemViewHolder viewHolder = null;
		// On first use of a row view, inflate it, find its children once and keep them in a holder
		// stored as the view's tag, so recycled views skip findViewById.
		if (view == null) {
			view = View.inflate(this.context,
					R.layout.activity_commodity_list_item, null);
			viewHolder = new ItemViewHolder();
			viewHolder.imageView = ((ImageView) view.findViewById(R.id.item_image));
			ViewAlphaUtil.setAlpha(viewHolder.imageView, 0.5F);
			viewHolder.titleView = ((TextView) view
					.findViewById(R.id.item_title));
			viewHolder.subtitleView = ((TextView) view
					.findViewById(R.id.item_subtitle));
			view.setTag(viewHolder);
		} else {
			viewHolder = (ItemViewHolder) view.getTag();
		}

		if (data != null) {
			viewHolder.imageView.setImageResource(2130837937);
			// The requested image width is half the screen width; context must be an Activity
			// here, as the cast requires.
			String imageUrl = DisplayUtils.buildImageUrl(
					data.image,
					DisplayUtils.getScreenWidth((Activity) context) / 2, 0, 80);
			activity.imageLoader.a(viewHolder.imageView, imageUrl);

			viewHolder.titleView.setText(data.name);
			// The price is shown as the currency symbol followed by the raw price value, with no
			// formatting.
			viewHolder.subtitleView.setText(this.currencySymbol + data.price);

			// The tag goes on the image view rather than the row because only the image gets the
			// click listener.
			viewHolder.imageView.setTag(data);
			viewHolder.imageView
					.setOnClickListener(new CommodityItemClickListener(this));
		}

		return view;
	}

}
