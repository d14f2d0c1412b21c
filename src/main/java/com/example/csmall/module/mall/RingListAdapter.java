/*
 * Builds the ring preview cells for DiamondActivity from its rings list, showing at most three.
 * Each cell is newly inflated and given an equal share of a horizontal LinearLayout's width. It
 * shows a thumbnail sized to a third of the screen width and a price label, and opens that ring's
 * detail screen on tap.
 */
package com.example.csmall.module.mall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.diamond.DiamondModel;
import com.example.csmall.ui.NullItemAdapter;
import com.example.csmall.ui.effect.DisplayUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

class RingListAdapter extends NullItemAdapter {
    final DiamondActivity activity;

    RingListAdapter(final DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        int count= 0;
        if (null != this.activity.rings) {
            count= this.activity.rings.size();
            // At most three rings are shown.
            if (null != this.activity.rings && count >= 3) {
                count = 3;
            }
        }
        return count;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final DiamondModel.RingModel model=this.activity.rings.get(position);
        // A null entry produces no view for that position.
        if (null == model) {
            return null;
        }

        final View view= LayoutInflater.from(this.activity).inflate(R.layout.diamond_ring, null,
                false);
        // Zero width with weight 1.0 splits the row evenly among the cells when the parent is a
        // horizontal LinearLayout.
        final LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        view.setLayoutParams(params);

        final ImageView ringImageView= (ImageView) view.findViewById(R.id.ringimg);
        final TextView ringPriceTextView= (TextView) view.findViewById(R.id.ringprice);

        // A third of the screen width matches the three-cell row, so the thumbnail is requested at
        // about its displayed size.
        final String imageUrl= ImageUrls.thumbnailUrlSized(model.image,
            DisplayUtil.getScreenWidth() / 3);
        ImageLoader.getInstance().displayImage(imageUrl, ringImageView);
        ringPriceTextView.setText(String.format("¥%s", model.price));

        view.setOnClickListener(new RingItemClickListener(this, model));

        return view;
    }
}
