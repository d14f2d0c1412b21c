/*
 * Binds each ring in MatchRingActivity.displayRings to a result row. The row shows the ring's
 * name, a price and spec label, a checkbox marking the single selected ring, and a lazily loaded
 * image. Taps on the spec button, the title or the checkbox hand the row position to
 * RingSpecChooseListener, RingDetailClickListener or RingSelectClickListener. Each of these reads
 * the ring back from displayRings by that position at click time.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.StringUtil;
import com.example.csmall.model.diamond.DiamondModel;

//钻戒匹配结果界面适配器
public class MatchRingResultAdapter extends BaseAdapter {
	/**
	 * The single selected ring; RingSelectClickListener sets it, and getView compares it by
	 * reference.
	 */
	DiamondModel.RingModel selectedRing;
	private Activity context;
	final MatchRingActivity activity;


	public MatchRingResultAdapter(MatchRingActivity activity,Activity context) {
		this.activity=activity;
		this.context = context;
	}

	public DiamondModel.RingModel getSelectedRing() {
		return selectedRing;
	}

	@Override
	public int getCount() {
		if (activity.displayRings == null) return 0;
		return activity.displayRings.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a ring object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = context.getLayoutInflater().inflate(R.layout.group_match_ring_item, parent, false);
		CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.match_ring_item_checkbox);
		ImageView i_image = (ImageView) convertView.findViewById(R.id.match_ring_item_image);
		TextView i_title = (TextView) convertView.findViewById(R.id.match_ring_item_title);
		TextView i_subtitle = (TextView) convertView.findViewById(R.id.match_ring_item_subtitle);
		TextView ring_name = (TextView) convertView.findViewById(R.id.match_ring_item_comment);
		Button btn_choose = (Button) convertView.findViewById(R.id.match_ring_btn_caizhi);

		AppLog.debug("MatchRingActivity", "mRingList.get(i):" + activity.displayRings.get(i) + "" + activity.displayRings.get(i).id);
		// stockByRing maps a ring to the stock chosen for it. When an entry exists, the button
		// shows its spec values joined with ";" and the subtitle shows its price. Otherwise the
		// button is cleared and the ring's base price is shown.
		if (activity.stockByRing.get(activity.displayRings.get(i)) != null) {
			btn_choose.setText(StringUtil.join(activity.stockByRing.get(activity.displayRings.get(i)).specValue, ";"));
			i_subtitle.setText("" + activity.stockByRing.get(activity.displayRings.get(i)).getPriceFalse());
		} else {
			btn_choose.setText("");
			i_subtitle.setText("" + activity.displayRings.get(i).price);
		}
		// New listeners are created on each bind, so a recycled row always acts on the position it
		// currently shows.
		btn_choose.setOnClickListener(new RingSpecChooseListener(this,i));
		
		i_title.setText(activity.displayRings.get(i).name);
		i_title.setOnClickListener(new RingDetailClickListener(this,i));
		checkbox.setOnClickListener(new RingSelectClickListener(this,i));
		
		// The state is set in both directions because a recycled row may still carry the checked
		// state of another ring.
		if (activity.displayRings.get(i) == selectedRing)
			checkbox.setChecked(true);
		else
			checkbox.setChecked(false);
		
		// The image tag holds the image key last loaded into this view. The image is reloaded only
		// when the key differs, showing the placeholder first, so rebinding the same ring does not
		// refetch.
		if (!activity.displayRings.get(i).image.equals(i_image.getTag())) {
			i_image.setImageResource(R.drawable.image_placeholder);
			MatchRingActivity.imageLoader.displayImage(DisplayUtils.buildImageUrl(activity.displayRings.get(i).image, 0, 0, 0), i_image);
			i_image.setTag(activity.displayRings.get(i).image);
		}
		
		return convertView;
	}
}
