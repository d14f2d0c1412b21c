/*
 * Lists station letters from a StationLetterListModel, each row showing a title, a date and a mark
 * for entries flagged as new. Rows reuse a StationLetterViewHolder kept as the view tag. addData
 * grows the same model list that getCount reads but does not call notifyDataSetChanged, so the
 * caller has to refresh the list to show new entries.
 */
package com.example.csmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.StationLetterListModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StationLetterAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private StationLetterListModel model;

	public StationLetterAdapter(Context context, StationLetterListModel model) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.model = model;
	}

	/**
	 * Reads the argument as Unix seconds and formats it in the device's default time zone; for
	 * example "86400" becomes 86400000 ms, which is 1970-01-02 in UTC. Non-numeric text makes
	 * Long.parseLong throw NumberFormatException.
	 */
	public static String formatTime(String format) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		long l = Long.parseLong(format) * 1000;
		Date date = new Date(l);
		String sd = simpleDateFormat.format(date);
		return sd;
	}

    public StationLetterListModel.data getDataAt(int index) {
        return model.data.get(index);
    }

    public void addData(List<StationLetterListModel.data> data) {
        for (StationLetterListModel.data item : data) {
            model.data.add(item);
        }
    }

	@Override
	public int getCount() {
		return model.data.size();
	}

	@Override
	public Object getItem(int position) {
		return getDataAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		StationLetterViewHolder holder;
		if (view == null) {
			holder = new StationLetterViewHolder(this);
			view = inflater.inflate(R.layout.items_stationletter, null);
			holder.titleView = (TextView) view.findViewById(R.id.letter_title);
			holder.timeView = (TextView) view.findViewById(R.id.letter_time);
			holder.newMark = (ImageView) view.findViewById(R.id.letter_new_mark);
			view.setTag(holder);
		} else {
			holder = (StationLetterViewHolder) view.getTag();
		}
		holder.titleView.setText(model.data.get(position).title);
		holder.timeView.setText(formatTime(model.data.get(position).time
				.trim()));
		// isShow is parsed as an integer, so any value above zero shows the mark; non-numeric text
		// throws NumberFormatException.
		if (Integer.valueOf(model.data.get(position).isShow) > 0)
			holder.newMark.setVisibility(View.VISIBLE);
		else
			holder.newMark.setVisibility(View.GONE);
		return view;
	}

}
