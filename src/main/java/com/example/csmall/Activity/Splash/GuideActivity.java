/*
 * Shows a first-run guide as swipeable pages, one inflated view per bundled image. Tapping the
 * last page records that the guide was seen, opens the main screen and finishes the guide.
 */
package com.example.csmall.Activity.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.csmall.MainActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.adapter.ImagePagerAdapter;
import com.example.csmall.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

	private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;
    private List<View> pageViews;
    // 引导图片资源
    private static final int[] guideImages = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    private void initPages() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList<View>();
        // Three images give three pages, and each page's ImageView gets its drawable before the
        // list reaches the adapter.
        for (int i = 0; i < guideImages.length; i++) {
            final View view = inflater.inflate(R.layout.guide_view2, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setImageResource(guideImages[i]);
            pageViews.add(view);
        }

        //给最后一张图片加上点击
        final View lastView = pageViews.get(pageViews.size() - 1);
        // Only the last page reacts to taps, so the earlier pages can only be swiped past.
        lastView.setOnClickListener(new GuideFinishListener(this));

        pagerAdapter = new ImagePagerAdapter(pageViews, this);
        viewPager = (ViewPager) findViewById(R.id.guidePages);
        viewPager.setAdapter(pagerAdapter);
    }
    
    final void enterMain()
    {
    	// The intent is built on the application context. The guide then finishes, so Back does
    	// not return to it.
    	Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
		this.startActivity(intent);
		this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.guide);
        // initPages looks up the ViewPager in the guide layout, so it must run after
        // setContentView.
        initPages();
    }
}
