/*
 * WebViewActivity that adds sharing to the title bar. After the base onCreate sets up the page, it
 * reads the image URL and description extras and falls back to a default description. It then
 * shows the title bar, rebinds the back button to ShareBackClickListener and shows a share button
 * wired to ShareClickListener.
 */
package com.example.csmall.Activity.WebView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;

public class ShareWebActivity extends WebViewActivity {
    String imageUrl;
    String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first, because it sets title and url and inflates the layout
        // that the lookups below use.
        super.onCreate(savedInstanceState);
        this.imageUrl = getIntent().getStringExtra("imgUrl");
        this.description = getIntent().getStringExtra("PARAM_DESCRIPTION");
        if (TextUtils.isEmpty(this.description)) {
            this.description = "示例商城专题";
        }
        View titleView = findViewById(R.id.parent_view);
        titleView.setVisibility(View.VISIBLE);
        
        this.backButton = (ImageView) titleView.findViewById(R.id.back_layout_Button);
        this.backButton.setImageResource(R.drawable.back);
        // This replaces the BackClickListener the base class attached to the same button.
        this.backButton.setOnClickListener(new ShareBackClickListener(this));
        
        // The base class sets a default title, so this normally writes either the extra or that
        // default.
        if (!TextUtils.isEmpty(this.title)) {
            TextView titleText = (TextView) titleView.findViewById(R.id.title_tx);
            titleText.setText(this.title);
        }
        
        this.shareButton = (ImageView) titleView.findViewById(R.id.layout_button);
        this.shareButton.setVisibility(View.VISIBLE);
        // 专题 设置title右边的按钮为分享
        this.shareButton.setImageResource(R.drawable.share);
        this.shareButton.setOnClickListener(new ShareClickListener(this));
    }

}
