package com.example.csmall.Activity;

import android.widget.RadioGroup;

import com.example.csmall.R;
import com.example.csmall.model.mall.SurpriseModel;

import java.util.ArrayList;

/**
 * Sets detailItems from the checked button. im_left_tab shows all items, im_right_tab shows
 * only those whose extp "推荐" equals "1".
 */
class SurpriseFilterCheckListener implements RadioGroup.OnCheckedChangeListener {

	final AdDetailCallback parent;

	SurpriseFilterCheckListener(AdDetailCallback adDetailCallback) {
		this.parent = adDetailCallback;
	}

	@Override
	public void onCheckedChanged(RadioGroup group,
			int checkedId) {
		switch (checkedId) {
		default:
			break;
		case R.id.im_left_tab:
			// Shares the same list as listItems; nothing is copied.
			this.parent.activity.detailItems = this.parent.activity.listItems;
			break;
		case R.id.im_right_tab:
			// keep only the recommended entries
			this.parent.activity.filteredItems = new ArrayList<SurpriseModel.Data>(
					this.parent.activity.listItems);
			// Removes from a copy, so listItems keeps every entry for im_left_tab. Unknown ids
			// leave detailItems unchanged but still refresh the list.
			for (int i = -1
					+ this.parent.activity.detailModel.data.size(); i >= 0; i--)
				if (!this.parent.activity.detailModel.data.get(i).extp.get("推荐")
						.equals("1"))
					this.parent.activity.filteredItems.remove(
							this.parent.activity.detailModel.data.get(i));
			this.parent.activity.detailItems = this.parent.activity.filteredItems;
			break;
		}
		this.parent.activity.listAdapter
				.notifyDataSetChanged();
	}
}
