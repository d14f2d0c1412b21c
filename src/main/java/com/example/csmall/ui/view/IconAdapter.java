/*
 * A grid adapter whose single selection lives in the owning MultiFunctionView's selectedIndex, not
 * in the adapter. getView paints each cell from that index. A click toggles the index, redraws
 * every cell, then reports the new index to the view's clickListener. Each cell is its own click
 * handler target, tagged with its position.
 */
package com.example.csmall.ui.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One label (with its icon above, when icons are given) per grid cell of a MultiFunctionView. A
 * tap selects the cell, a second tap deselects it; the view's callback hears position or -1.
 */
class IconAdapter extends BaseAdapter implements View.OnClickListener {

	final MultiFunctionView view;
	final List<String> labels;
	final ArrayList<Integer> icons;

	IconAdapter(MultiFunctionView view, List<String> labels, ArrayList<Integer> icons) {
		this.view = view;
		this.labels = labels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return labels == null ? 0 : labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused as TextViews, so every property that varies is reset below.
		TextView label = convertView == null ? new TextView(view.context) : (TextView) convertView;
		label.setGravity(Gravity.CENTER);
		label.setPadding(0, 16, 0, 16);
		label.setText(labels.get(position));
		// onClick reads the position back from this tag.
		label.setTag(position);
		// Icons are optional and may be shorter than the labels; cells without an icon get no
		// drawable.
		if (icons != null && position < icons.size()) {
			label.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(position), 0, 0);
		}
		boolean selected = position == view.selectedIndex;
		label.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
		label.setBackgroundColor(selected ? Color.parseColor("#c62026") : Color.parseColor("#eeeeee"));
		label.setOnClickListener(this);
		return label;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		// Clicking the selected cell clears the selection to -1; any other cell becomes the only
		// selected one.
		view.selectedIndex = view.selectedIndex == position ? -1 : position;
		// Redraws all cells, so the old and the new selection swap colours.
		notifyDataSetChanged();
		if (view.clickListener != null) {
			// Receives the updated index, so a deselection reports -1.
			view.clickListener.onItemClick(v, view.selectedIndex);
		}
	}
}
