/*
 * Lists the summary entries of the fragment's service data, with each row showing a title and its
 * content items joined into one line.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.StringUtil;

class ServiceSummaryAdapter extends BaseAdapter {

	final ServiceFragment fragment;

	ServiceSummaryAdapter(ServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// serviceData must be set before this adapter is used; ServiceDataCallback assigns it
		// before calling initAdapters.
		return fragment.serviceData.summary.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.serviceData.summary.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated against the parent but not attached to it, so the list view handles
		// placement and recycling.
		if (convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.layout_item_service_summary, parent, false);
		}

		TextView title = (TextView) convertView
				.findViewById(R.id.tv_service_summary_title);
		TextView content = (TextView) convertView
				.findViewById(R.id.tv_service_summary_content);
		title.setText(fragment.serviceData.summary.get(position).title);
		// The content is joined with "、" as the separator.
		content.setText(StringUtil.join(
				fragment.serviceData.summary.get(position).content, "、"));

		return convertView;
	}
}
