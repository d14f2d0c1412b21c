/*
 * Full-screen image gallery. It reads a URL list from the "imgUrl" extra and a starting position
 * from "BUNDLE_KEY_IMAGE_NUMBER". A null or empty list ends the screen with a toast. An
 * out-of-range start is reset to 0, the four fixed dot indicators are set up, and then a
 * HackyViewPager gets an adapter and a page listener, both built with this activity.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ListUtils;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.toolers.photoview.HackyViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/*
 * 商品展示图片Activity
 */
public class CommodityImageActivity extends BaseActivity {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private ImageDisplay mediaHelper;
    /**
     * Public so the adapter and page listener constructed with this activity can reach the list.
     */
    public ArrayList<String> imageUrls;
    /**
     * One ImageLoader singleton instance shared by all instances of this class.
     */
    public static final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * There are exactly four indicator dots; galleries with more than four images still show only
     * these four.
     */
    ImageView dot1;
    ImageView dot2;
    ImageView dot3;
    ImageView dot4;
    int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livestudio_activity_show_image);
        mediaHelper = new ImageDisplay(this);

        dotsLayout = (LinearLayout) findViewById(R.id.dots_container);
        Intent intents = getIntent();
        imageUrls = intents.getStringArrayListExtra("imgUrl");
        index = intents.getIntExtra("BUNDLE_KEY_IMAGE_NUMBER", 0);

        // Hides the dot row for a single image. A null list skips this check and is handled by the
        // empty check below.
        if (imageUrls != null && imageUrls.size() < 2) {
            dotsLayout.setVisibility(View.GONE);
        }

        if (ListUtils.isListEmpty(imageUrls)) {
            ToastUtils.showToast(MyApplication.getInstance(), "图片列表为空，无法展示图片");
            this.finish();
            return;
        }

        // Resets an index past the end to the first image. For example, with 3 images and index 5,
        // the pager opens at image 0.
        if (index >= imageUrls.size()) {
            index = 0;
        }

        initDots();

        viewPager = (HackyViewPager) findViewById(R.id.pager);
        viewPager.setOnPageChangeListener(new CommodityImagePageListener(this));
        viewPager.setAdapter(new CommodityImagePagerAdapter(this, this));
        // setCurrentItem runs after setAdapter because the pager has no pages to select before an
        // adapter is set.
        viewPager.setCurrentItem(index);

    }

    private void initDots() {
        dot1 = (ImageView) findViewById(R.id.dot1);
        dot2 = (ImageView) findViewById(R.id.dot2);
        dot3 = (ImageView) findViewById(R.id.dot3);
        dot4 = (ImageView) findViewById(R.id.dot4);

        // Highlights the dot for the starting image. An index of 4 or more highlights none.
        switch (index) {
            case 0:
                dot1.setImageResource(R.drawable.circle_dot_img);
                break;
            case 1:
                dot2.setImageResource(R.drawable.circle_dot_img);
                break;
            case 2:
                dot3.setImageResource(R.drawable.circle_dot_img);
                break;
            case 3:
                dot4.setImageResource(R.drawable.circle_dot_img);
                break;
        }

        // Hides the dots beyond the image count. For example, 2 images hide dots 3 and 4, and 4 or
        // more images show all four.
        switch (imageUrls.size()) {
            case 1:
                dot2.setVisibility(View.GONE);
                dot3.setVisibility(View.GONE);
                dot4.setVisibility(View.GONE);
                break;
            case 2:
                dot3.setVisibility(View.GONE);
                dot4.setVisibility(View.GONE);
                break;
            case 3:
                dot4.setVisibility(View.GONE);
                break;
        }
    }

}
