/*
 * Activity whose layout is a top bar plus a content container. A subclass's setContentView
 * inflates its layout into that container instead of replacing the window content.
 */
package com.example.csmall.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.R;
import com.example.csmall.ui.view.TopBar;

public class TopBarActivity extends BaseActivity {
    protected TopBar topBar;
    private ViewGroup contentContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass is called directly because the override below adds into contentContainer,
        // which is still null at this point.
        super.setContentView(R.layout.activity_top_bar);


        topBar = (TopBar)findViewById(R.id.topBar);
        contentContainer = (ViewGroup)findViewById(R.id.contentContainer);
    }

    @Override
    public void setContentView(int layoutResID) {
        // This works only after onCreate has run; before that, contentContainer is null.
        View layout = LayoutInflater.from(this).inflate(layoutResID,contentContainer,false);
        contentContainer.addView(layout,0);

    }
}
