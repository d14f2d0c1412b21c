/*
 * Lists point-detail entries held in the model's data list, which it reads and appends to directly
 * rather than copying. Rows reuse an IntegralHolder stored as the view tag. Each bind fills the
 * description, the time (trimmed, then formatted by StationLetterAdapter.formatTime) and the
 * value, and logs all three.
 */
package com.example.csmall.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.model.IntegralDetailsModel;

import java.util.List;

public class IntegralAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private IntegralDetailsModel model;

	public IntegralAdapter(Context context,IntegralDetailsModel model){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.model = model;
	}

	/**
	 * Indexes straight into model.data, so an out-of-range index throws IndexOutOfBoundsException.
	 */
	public IntegralDetailsModel.data getDataAt(int index){
		return model.data.get(index);
	}


	/**
	 * Appends into the model's own list without calling notifyDataSetChanged, so the caller must
	 * notify.
	 */
	public void addData(List<IntegralDetailsModel.data> coupons){
		for(IntegralDetailsModel.data coupon : coupons){
			model.data.add(coupon);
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
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralHolder holder = null;
		if(convertView == null){
			holder = new IntegralHolder(this);
			convertView = inflater.inflate(R.layout.integral_details_item, null);
			holder.descView = (TextView) convertView.findViewById(R.id.details_descs);
			holder.timeView = (TextView) convertView.findViewById(R.id.details_time);
			convertView.setTag(holder);
			holder.valueView = (TextView) convertView.findViewById(R.id.details_value);
			convertView.setTag(holder);
		}else{
			holder = (IntegralHolder) convertView.getTag();
		}
		holder.descView.setText(model.data.get(position).descs);
		// trim() runs on the raw time, so an entry with a null time throws NullPointerException
		// here.
		holder.timeView.setText(StationLetterAdapter.formatTime(model.data.get(position).time.trim()));
		holder.valueView.setText(model.data.get(position).value);
		Log.w("qqw", String.valueOf(model.data.get(position).descs));
		Log.w("qqw", StationLetterAdapter.formatTime(model.data.get(position).time.trim()));
		Log.w("qqw", String.valueOf(model.data.get(position).value));
		return convertView;
	}

}
