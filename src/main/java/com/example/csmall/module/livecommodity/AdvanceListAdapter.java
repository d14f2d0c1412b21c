/*
 * Backs the upcoming-preview list with the list held on the given AnnouncementFragment. Each call
 * reads advanceFragment.data.list again, so the rows follow whatever list the fragment holds when
 * the list view asks. For each row it fills the start time, brand and product name. It also picks
 * a tag text and size from the day gap between the item's start date and today.
 */
package com.example.csmall.module.livecommodity;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.Util.ToastUtils;

/**
 * 下期预告列表adapter
 */
public class AdvanceListAdapter extends BaseAdapter
{
	final AnnouncementFragment advanceFragment;
	
	public AdvanceListAdapter(AnnouncementFragment advanceFragment)
	{
		this.advanceFragment=advanceFragment;
	}
	
	public int getCount()
	{
		// Every call made while the list is null shows the toast again and reports no rows.
		if (this.advanceFragment.data.list == null) {
			ToastUtils.showToast("暂无预告数据");
			return 0;
		}
		return this.advanceFragment.data.list.size();
	}

	public Object getItem(int position)
	{
		// Returns the position itself as a boxed Integer, not the list element.
		return position;
	}

	// 获取ID
	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = null;
	
		// Inflates only when no recycled row is offered, passing the parent with false so layout
		// params come from the parent without attaching the view.
		if (convertView == null)
		{
			// 加载列表中的布局
			view = this.advanceFragment.getActivity().getLayoutInflater()
					.inflate(R.layout.list_advance_item, parent, false);
		} 
		else
		{
			view = convertView;
		}

		TextView timeTextView = (TextView) view.findViewById(R.id.list_advance_item_time);
		TextView brandTextView = (TextView) view.findViewById(R.id.list_advance_item_brand);
		TextView nameTextView = (TextView) view.findViewById(R.id.list_advance_item_name);
		TextView tagTextView = (TextView) view.findViewById(R.id.list_category_advance_tv);
		// 获取当前日期
		String currTime = DateUtils.getTodayString();

		
		// The start timestamp becomes a day string, and daysBetween gives the gap as a string.
		// parseInt throws NumberFormatException if that string is not a plain integer.
		String predictionTime=DateUtils.formatDayFromTimestamp(
				this.advanceFragment.data.list.get(position).startTime);
		String dayString = DateUtils.daysBetween(predictionTime, currTime);
		int days=Integer.parseInt(dayString);
		
		Log.i("AdvanceFragment", "当前日期为：" + currTime + "，预告日期为：" + predictionTime
				+ "，间隔天数为：" + days);
		// Every branch sets both size and text because rows are recycled and would otherwise keep
		// the previous row's tag. Example: a gap of 3 gives the 9sp later-preview tag, and a gap
		// of 0 or less gives the 13sp plain tag.
		if(days==1){
			tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			tagTextView.setText("次日预告");
		}
		else if(days>1){
			tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			tagTextView.setText("后续预告");
		}
		else{
			tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			tagTextView.setText("预告");
		}
		
		// The time column shows only the hour and minute of the same start timestamp.
		String timeString=DateUtils.formatHourMinute(
				this.advanceFragment.data.list.get(position).startTime);
		Log.i("AdvanceFragment", "返回的时间" + timeString);
		timeTextView.setText(timeString);
		brandTextView.setText(this.advanceFragment.data.list.get(position).brandName);
		nameTextView.setText(this.advanceFragment.data.list.get(position).productName);
		return view;
	}
}
