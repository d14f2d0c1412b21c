/*
 * Keeps a pager and a row of dots in a frame, the dots overlaid at the bottom centre. Setting the
 * addresses rebuilds one image view and one dot per address and installs a new adapter.
 * IndicatorPageListener calls showDot when a page is selected, and a tap on an image reports the
 * position stored in its tag.
 */
package com.example.csmall.toolers;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.csmall.R;
import com.example.csmall.adapter.ImagePagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages through images loaded from their addresses, with a dot per image at the bottom. A tap on
 * an image reports its position.
 */
public class NetworkImageIndicatorView extends FrameLayout implements View.OnClickListener {

	private final ViewPager pager;
	private final LinearLayout dots;
	/**
	 * The page views handed to the adapter; cleared and refilled on each setup.
	 */
	private final List<View> images = new ArrayList<View>();
	private ItemClickListener itemClickListener;

	public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// Registered once here, so it keeps working across every later setup.
		pager.addOnPageChangeListener(new IndicatorPageListener(this));
	}

	public void setupLayoutByImageUrlArray(String[] urls) {
		setupLayoutByImageUrl(Arrays.asList(urls));
	}

	public void setupLayoutByImageUrl(List<String> urls) {
		// Clearing both lists first lets setup be called again with new addresses without leaving
		// old pages or dots behind.
		images.clear();
		dots.removeAllViews();
		// A dot is 6 dp square, with half a dot of space on each side and a full dot below.
		int dotSize = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The index goes in the tag so onClick can report the position without searching the
			// list.
			image.setTag(i);
			image.setOnClickListener(this);
			ImageLoader.getInstance().displayImage(urls.get(i), image);
			images.add(image);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
			params.setMargins(dotSize / 2, 0, dotSize / 2, dotSize);
			dots.addView(new View(getContext()), params);
		}
		pager.setAdapter(new ImagePagerAdapter(images, null));
		// A new adapter starts at page 0, so the first dot is lit to match; an empty list simply
		// lights no dot.
		showDot(0);
	}

	void showDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.common_dot_selected : R.drawable.common_dot_unselected);
		}
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (itemClickListener != null) {
			// Relies on the Integer tag set during setup; any other view given this listener would
			// fail the cast.
			itemClickListener.onItemClick(v, (Integer) v.getTag());
		}
	}
}
