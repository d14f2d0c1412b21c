/*
 * Shows topic banners, each an image that can open in place to reveal a strip of product
 * thumbnails. SpecialItemClickListener sets expandedPosition and expanded and then calls
 * notifyDataSetChanged. getView reads that pair to decide, row by row, whether to play the grow
 * animation and fill the strip, play the shrink animation and close the row, or snap the row to
 * normal size. Thumbnails open a product through SpecialProductClickListener.
 */
package com.example.csmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.model.SpecialModel;
import com.example.csmall.model.SpecialModel.SpecialData;
import com.example.csmall.ui.effect.DisplayUtil;
import com.example.csmall.ui.effect.SpaceUtil;
import com.example.csmall.ui.effect.ViewAlphaUtil;

import java.util.List;

public class SpecialAdapter extends BaseAdapter {
    /**
     * Zoom factor; each getView branch rewrites it, so it holds the value for the row drawn most
     * recently.
     */
    private float scale;
    private int screenWidth;
    private int screenHeight;
    private int topBarHeight;
    // 图片加载帮助类
    private ImageDisplay imageHelper;
    // 专题的实体
    private List<SpecialData> specials;
    Activity activity;
    // 记录被点击的item
    int expandedPosition = -1;
    /**
     * While expandedPosition points at a row, false means that row opens on the next redraw and
     * true means it closes; -1 means no row is selected.
     */
    boolean expanded;
    private ListView listView;

    public SpecialAdapter(Activity activity, List<SpecialData> specials,
                          int topBarHeight) {
        this.activity = activity;
        this.specials = specials;
        this.topBarHeight = topBarHeight;
        Log.d("SpecialAdapter", "mTopBarHeight = " + this.topBarHeight);
        WindowManager windowManager = (WindowManager) this.activity
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        imageHelper = new ImageDisplay(activity);
    }

    /**
     * Returns the content height from SpaceUtil minus 150 dp, the strip's height; getView divides
     * it by the image height to get the zoom factor.
     */
    private int getAvailableWidth() {
        return SpaceUtil.getContentHeight() - DisplayUtil.dpToPx(activity, 150.0F);
    }

    /**
     * Optional: without a ListView, an opening row still animates but is not scrolled to the top.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return specials.size();
    }

    @Override
    public Object getItem(int position) {
        return specials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SpecialData special = specials.get(position);
        SpecialViewHolder holder;
        if (view == null) {
            holder = new SpecialViewHolder();
            view = View.inflate(activity, R.layout.items_special, null);
            holder.imageView = (ImageView) view
                    .findViewById(R.id.special_image);
            holder.detailsLayout = (LinearLayout) view
                    .findViewById(R.id.details_layout);
            holder.frame = (FrameLayout) view
                    .findViewById(R.id.special_image_frame);
            ViewAlphaUtil.applyAlpha(holder.imageView, 1.78f);
            view.setTag(holder);
        } else {
            holder = (SpecialViewHolder) view.getTag();
        }

        // imageUrl records the raw image of the topic this row last showed, so a redraw of the
        // same topic, such as after notifyDataSetChanged, does not restart the download.
        if (holder.imageUrl== null || !holder.imageUrl.equals(special.img)) {
            holder.imageView.setImageResource(R.drawable.default_image);
            String specialImg = DisplayUtils.buildImageUrl(special.img, DisplayUtils.getScreenWidth(activity), 0, 80);
            Log.d("SpecialAdapter", "specialImg = " + specialImg);
            imageHelper.displayImage(holder.imageView, specialImg);
            holder.imageUrl= special.img;
        }

        // A topic with no products has its image made unclickable, so touching it does not open
        // the row.
        if (special.list.size() >= 1)
            holder.imageView.setOnClickListener(new SpecialItemClickListener(this, position));
        else
            holder.imageView.setClickable(false);

        // Opening branch: runs on redraws after a click selects this row, while expanded is still
        // false.
        if (expandedPosition == position && !expanded) {
            // 如果是被点击的item，且被点击次数为偶数时，记录ScaleAnimation的scalX
            if (listView != null)
                listView.smoothScrollToPositionFromTop(position, 0);
            // For example, a 600 px content area with 150 dp = 300 px gives 300, and an image 200
            // px tall gives scale = 300 / 200 = 1.5; before layout getHeight() is 0 and the float
            // division yields Infinity.
            scale = getAvailableWidth() / (float) (holder.imageView.getHeight());
            Log.d("SpecialAdapter", "widthScal = " + scale);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, scale, 1, scale,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(700);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setFillEnabled(true);
            holder.imageView.setAnimation(scaleAnimation);
            scaleAnimation.start();
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 230, 0);
            translateAnimation.setDuration(700);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setFillEnabled(true);
            // The strip is 150 dp tall, the same amount getAvailableWidth subtracts, and its top
            // margin equals the zoomed image height (200 px × 1.5 = 300 px), so it starts just
            // below the enlarged image.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, DisplayUtil.dpToPx(150.0F));
            // 设置区域的外边距
            layoutParams.setMargins(0, (int) (holder.imageView.getHeight() * scale), 0, 0);
            holder.detailsLayout.setLayoutParams(layoutParams);
            holder.detailsLayout.setVisibility(View.VISIBLE);
            holder.detailsLayout.setAnimation(translateAnimation);
            // Cleared before refilling because this branch runs again on any redraw while the row
            // stays open, and a recycled holder may still hold another topic's thumbnails.
            holder.detailsLayout.removeAllViews();
            for (int i = 0; i < special.list.size(); i++) {
                SpecialModel.DataList dataList = special.list.get(i);
                View detailedItemView = View.inflate(activity, R.layout.special_details_product, null);
                ImageView imageView = (ImageView) detailedItemView.findViewById(R.id.details_product_image);
                TextView textView = (TextView) detailedItemView.findViewById(R.id.details_product_price);
                textView.setText(activity.getResources().
                        getString(R.string.price_symbol) + dataList.price);
                String specialImg1 = DisplayUtils.buildImageUrl(dataList.image, DisplayUtils.getScreenWidth(activity)/4, DisplayUtils.getScreenWidth(activity)/4, 80);
                imageHelper.displayImage(imageView, specialImg1);
                detailedItemView.setOnClickListener(new SpecialProductClickListener(this, dataList));
                holder.detailsLayout.addView(detailedItemView);
            }
        } else if (expandedPosition == position && expanded) {
            // 被点击的为奇数时，记录ScaleAnimation的scalX
            scale = getAvailableWidth() / (float) (holder.imageView.getHeight());
            ScaleAnimation scaleAnimation = new ScaleAnimation(scale, 1, scale, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(700);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setFillEnabled(true);
            holder.imageView.setAnimation(scaleAnimation);
            scaleAnimation.start();
            expandedPosition = -1;
            holder.detailsLayout.setVisibility(View.GONE);
        } else {
            // Every other row, recycled ones included, gets a zero-length shrink to full size, so
            // a view that was zoomed while showing an open topic returns to normal with its strip
            // hidden.
            scale = getAvailableWidth() / (float) (holder.imageView.getHeight());
            ScaleAnimation scaleAnimation = new ScaleAnimation(scale, 1, scale, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(0);
            holder.imageView.setAnimation(scaleAnimation);
            scaleAnimation.start();
            holder.detailsLayout.setVisibility(View.GONE);
        }
        return view;
    }

}
