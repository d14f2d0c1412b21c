/*
 * Wraps subclass layouts under a top bar the same way TopBarActivity does, and also exposes a
 * LoadingView from the base layout.
 */
package com.example.csmall.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.R;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.ui.view.TopBar;

public class TopBarLoadingActivity extends BaseActivity {
    public TopBar topBar;
    private ViewGroup contentContainer;
    public LoadingView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must go to the superclass, because the override below needs contentContainer, which
        // is found only after this layout is set.
        super.setContentView(R.layout.activity_top_bar_loading);


        topBar = (TopBar)findViewById(R.id.topBar);
        contentContainer = (ViewGroup)findViewById(R.id.contentContainer);
        loadingView = (LoadingView)findViewById(R.id.loadingView);
    }


    @Override
    public void setContentView(int layoutResID) {
        View layout = LayoutInflater.from(this).inflate(layoutResID,contentContainer,false);
        // The inflated layout goes in at index 0, ahead of any children the base layout already
        // placed in the container. This call works only after onCreate.
        contentContainer.addView(layout,0);

    }
}
