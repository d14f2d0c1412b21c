/*
 * Shows the test video layout, whose fragment plays a fixed video.
 */
package com.example.csmall.module.livecommodity;

import android.os.Bundle;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;

public class VideoTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videotest);
    }
}
