/*
 * Lists diamonds from a list held by reference, so addDiamonds grows the caller's list. Each row
 * caches its views in a DiamondViewHolder and stores the product id as the container's tag. It
 * also attaches a DiamondClickListener, which reads that tag to open the detail screen.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.mall.DiamodCustomModel;
import com.example.csmall.ui.effect.ViewAlphaUtil;

import java.util.List;

public class DiamondListAdapter extends BaseAdapter {

	static final String TAG = DiamondListAdapter.class.getSimpleName();

	Activity activity;
	private List<DiamodCustomModel.DataList> diamonds;

	public DiamondListAdapter(Activity activity,
			List<DiamodCustomModel.DataList> diamonds) {
		this.activity = activity;
		this.diamonds = diamonds;
		Log.d(TAG, "DiamodCustomAdapter ");
	}
	
	public void addDiamonds(List<DiamodCustomModel.DataList> diamonds) {
		// No notifyDataSetChanged here, so new rows appear only after it is called.
		this.diamonds.addAll(diamonds);
	}

	@Override
	public int getCount() {
		Log.d(TAG, "size = " + diamonds.size());
		return diamonds.size();
	}

	@Override
	public Object getItem(int position) {
		return diamonds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so ids shift when items are inserted before them.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiamondViewHolder holder;
		Log.d(TAG, "I = " + position);
		DiamodCustomModel.DataList data = diamonds.get(position);

		if (convertView == null) {
			holder = new DiamondViewHolder();

			convertView = View.inflate(activity, R.layout.diamond, null);

			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.diamond_container);

			holder.image = (ImageView) convertView.findViewById(R.id.diamond_image);
			holder.codeView = (TextView) convertView.findViewById(R.id.diamond_code);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.diamond_detail);
			holder.karatView = (TextView) convertView.findViewById(R.id.diamond_karat);

			holder.priceView = (TextView) convertView.findViewById(R.id.diamond_price);
			// Alpha setup runs once per inflated view, not on each bind.
			ViewAlphaUtil.setTouchAlpha(holder.image, 0.25f);
			ViewAlphaUtil.setAlpha(holder.image, 0.25f);

			convertView.setTag(holder);

		} else {
			holder = (DiamondViewHolder) convertView.getTag();
		}

		// For color D, neatness VS1 and cut EX this gives 颜色D净度VS1切工EX.
		String desc = "颜色" + data.color + "净度" + data.neatness + "切工" + data.cut;

		// the click listener reads the product id back from this tag
		holder.container.setTag(data.productId);
		// Reset to the placeholder on every bind so a recycled row shows no earlier image.
		holder.image.setImageResource(R.drawable.ic_diamond_placeholder);
		// Price is the amount-unit string resource followed by the raw price value.
		holder.priceView.setText(activity.getResources().getString(
				R.string.amoun_unit)
				+ data.price);
		holder.codeView.setText("编码:" + data.code);
		holder.karatView.setText(data.karat + "克拉");
		holder.detailView.setText(desc);

		// A new listener per bind. All of them share the adapter's activity and read the id from
		// the clicked view's tag.
		holder.container.setOnClickListener(new DiamondClickListener(this));
		return convertView;
	}
}
