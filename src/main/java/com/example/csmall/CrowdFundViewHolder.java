/*
 * Holds a crowd-fund row's child views, plus the raw image URL last loaded into it, so recycled
 * rows skip lookups and repeat image loads.
 */
package com.example.csmall;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.ui.view.CrowdFundView;

public class CrowdFundViewHolder {
    Button actionButton;
    TextView buyCountText;
    TextView depositText;
    ImageView image;
    String imageUrl;
    TextView nameText;
    CrowdFundView progressView;
    TextView timeText;
}
