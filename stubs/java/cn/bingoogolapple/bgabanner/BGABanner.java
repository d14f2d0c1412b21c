// Stand-in for BGABanner under its own name, written on the real support ViewPager: a
// box that pages through the views it is given, with one indicator dot per page.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given views as pages of a ViewPager, with a row of dots centred near the bottom.
 * setViews swaps the list and refreshes the adapter, which reports POSITION_NONE so every page is
 * rebuilt. It then makes one dot per page, or none for a single page, and returns to page 0. Each
 * page change repaints the dots, with the current one solid white.
 */
public class BGABanner extends RelativeLayout {
    /** The pager showing the pages. */
    protected ViewPager a;
    private final LinearLayout dots;
    private List<View> views = new ArrayList<View>();

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ViewPager(context);
        a.setAdapter(new Pages());
        a.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        a(context);
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(dots, params);
    }

    /** Adds the pager; subclasses may size it otherwise. */
    protected void a(Context context) {
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** setViews: shows these views as the pages, from the first. */
    public void setViews(List<View> views) {
        this.views = views == null ? new ArrayList<View>() : views;
        a.getAdapter().notifyDataSetChanged();
        dots.removeAllViews();
        for (int i = 0; i < this.views.size() && this.views.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            dots.addView(dot, params);
        }
        a.setCurrentItem(0, false);
        selectDot(0);
    }

    /** setViews */
    public void a(List<View> views) {
        setViews(views);
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
