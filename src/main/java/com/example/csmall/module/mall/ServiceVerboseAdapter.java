/*
 * Lists the detailed entries of the fragment's service data, showing each title above its content
 * items, which are separated by blank lines.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.StringUtil;

class ServiceVerboseAdapter extends BaseAdapter {

	final ServiceFragment fragment;

	ServiceVerboseAdapter(ServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.serviceData.verbose.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.serviceData.verbose.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The verbose row layout is looked up with the summary title and content ids, so it
			// must contain views with those ids.
			convertView = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.layout_item_service_verbose, parent, false);
		}

		TextView title = (TextView) convertView
				.findViewById(R.id.tv_service_summary_title);
		TextView content = (TextView) convertView
				.findViewById(R.id.tv_service_summary_content);
		title.setText(fragment.serviceData.verbose.get(position).title);
		// Joining with "\n\n" puts one empty line between items; for example, ["A","B"] shows as
		// A, a blank line, then B.
		content.setText(StringUtil.join(
				fragment.serviceData.verbose.get(position).content, "\n\n"));

		return convertView;
	}
}
