/*
 * Shows each description image URL from RecommendFragment as a full-width ImageView row in the
 * main list, creating plain ImageViews instead of inflating a layout.
 */
package com.example.csmall.module.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.csmall.Util.ImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

class RecommendImageAdapter extends BaseAdapter
{




    public int getCount()
    {
        // Reads fragment.descImages live, so an empty list yields no rows, and the list must be
        // non-null.
        return fragment.descImages.size();
    }

    public Object getItem(int position)
    {
        return fragment.descImages.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (convertView == null)
        {
            view = new ImageView(fragment.getActivity());
        }

        // The cast holds because every view this adapter hands out is an ImageView.
        ImageView imageView = (ImageView) view;

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height from the
        // content. With adjustViewBounds, that height follows the image's aspect ratio.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, -2);
        imageView.setLayoutParams(lp);
        imageView.setAdjustViewBounds(true);

        String url = fragment.descImages.get(position);
        ImageLoader imageLoader =fragment.imageLoader;

        DisplayImageOptions options = ImageOptions.getInstance().getPlainOptions();
        imageLoader.displayImage(url, imageView, options, null);

        return view;
    }

    final RecommendFragment fragment;

    RecommendImageAdapter(RecommendFragment owner)
    {
        fragment = owner;
    }
}
