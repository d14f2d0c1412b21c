/*
 * Backs a list view of coupons with a list that the caller passes in and keeps using. Each row is
 * inflated once and its AdapterViewHolder is stored as the view tag; recycled rows are refilled
 * from the coupon at their position. Collected coupons are drawn with the discount_u background
 * and the hint color, uncollected ones with discount_a and red.
 */
package com.example.csmall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.model.AllCouponsInfo;

import java.util.List;

public class CouponAdapter extends BaseAdapter{

    /**
     * The caller's own list, held without copying, so a change made by either side shows up for
     * both.
     */
    protected List<AllCouponsInfo.data> coupons;
    protected LayoutInflater inflater;
    protected Context context;

    public CouponAdapter(Context context, List<AllCouponsInfo.data> coupons){
        this.context = context;
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(context);
    }

    public AllCouponsInfo.data getCoupon(int index){
        return coupons.get(index);
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must notify before the new rows
     * appear.
     */
    public void addCoupons(List<AllCouponsInfo.data> coupons){
        for(AllCouponsInfo.data coupon : coupons){
            this.coupons.add(coupon);
        }
    }

    public void collectCoupon(int index){
        coupons.get(index).collect = true;
        // Triggers a rebind so this row is restyled as collected.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.integral_coupon_item, null);

            holder = new AdapterViewHolder(this, convertView);
            convertView.setTag(holder);
        }else{
            holder = (AdapterViewHolder)convertView.getTag();
        }

        AllCouponsInfo.data data = coupons.get(position);

        // Both branches set the background and all three colors, so a recycled row never keeps the
        // styling of the coupon it showed before.
        if(data.collect){
            holder.imageView.setBackgroundResource(R.drawable.discount_u);
            holder.tagView.setTextColor(context.getResources().getColor(R.color.editText_hint));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.editText_hint));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.editText_hint));
        }else{
            holder.tagView.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.text_red));
            holder.imageView.setBackgroundResource(R.drawable.discount_a);
        }

        holder.priceView.setText(data.name);

        holder.nameView.setText(data.price);

        holder.pointsView.setText("满" + data.full + "可用");
        // A date range is shown only when both times are present; otherwise the row reads "无限期".
        if(data.startTime != null && data.endTime != null) {
            holder.timeView.setText(DateUtils.formatUnixDate(data.startTime) + " -- " + DateUtils.formatUnixDate(data.endTime));
        }else{
            holder.timeView.setText("无限期");
        }
        holder.tagView.setText("编号："+data.code);

        return convertView;
    }
}
