/*
 * Activity with a scrolling layout that holds a top and a bottom container, which subclasses fill
 * through addViewToTop/addViewToBottom. After the first layout, ContainerLayoutListener records
 * the top container's height. scrollToBottom uses that height as its scroll offset.
 */
package com.example.csmall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.R;

public class BounceActivity extends Activity {
    protected ViewGroup topContainer;
    protected ViewGroup bottomContainer;
    View scrollView;
    /**
     * This stays 0 until the first global layout pass, so calling scrollToBottom earlier scrolls
     * to the top.
     */
    int containerHeight;

    public void scrollToTop() {
        scrollView.scrollTo(0,0);
    }

    protected void addViewToTop(View v) {
        topContainer.addView(v);

    }

    public void scrollToBottom() {
        scrollView.scrollTo(0,containerHeight);
    }

    protected void addViewToBottom(View v) {
        bottomContainer.addView(v);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounce);
        scrollView = findViewById(R.id.scrollView);
        topContainer = (ViewGroup)findViewById(R.id.topContainer);
        bottomContainer = (ViewGroup)findViewById(R.id.bottomContainer);

        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(this));
    }
}
