/*
 * Fills the horizontal strip of recommended commodities from the RecommendModel that
 * RecommendCallback parsed, reaching the fragment through the callback that created it. Each row
 * shows a thumbnail and a price. Taps are routed to RecommendItemClickListener, which opens the
 * chosen commodity.
 */
package com.example.csmall.module.mall;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.business.http.ImageUrls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class RecommendAdapter extends BaseAdapter
{




    public int getCount()
    {
        // the adapter is also set when the response could not be parsed
        if (callback.fragment.recommend == null)
        {
            return 0;
        }
        return callback.fragment.recommend.data.size();
    }

    public Object getItem(int position)
    {
        // Positions index recommend.data directly, and because getCount returns 0 while recommend
        // is null, rows are only requested once it is set.
        return callback.fragment.recommend.data.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = callback.fragment.getActivity().getLayoutInflater().inflate(R.layout.item_horizontallist_img, parent, false);
            Log.i("CommodityDetailFragment", "-=-=-=-=-=-=-=-=-=-=-=-=-=view成功加载");
        }

        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_item_horizontallist);
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_horizontallist);

        // The thumbnail URL is requested at the image view's current width and height.
        String url = ImageUrls.thumbnailUrlExact(callback.fragment.recommend.data.get(position).imgUrl,iv.getWidth(), iv.getHeight());
        ImageLoader imageLoader =callback.fragment.imageLoader;

        DisplayImageOptions options = ImageOptions.getInstance().getPlainOptions();
        imageLoader.displayImage(url, iv, options, null);

        // The price is shown as the currency sign followed by String.valueOf of the raw number,
        // with no further formatting.
        tv.setText("￥" + String.valueOf(callback.fragment.recommend.data.get(position).price));
        // The item click listener is set on the whole strip from getView, so it is in place once a
        // row has been built, and it reads the same recommend.data by position.
        callback.fragment.horizontalList.setOnItemClickListener(new RecommendItemClickListener(this));
        return convertView;
    }

    final RecommendCallback callback;

    RecommendAdapter(RecommendCallback owner)
    {
        super();
        callback = owner;
    }
}
