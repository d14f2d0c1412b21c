/*
 * Bridges a tap in one attribute's value list to the activity. The tapped view's text is passed to
 * selectFilter together with the attribute's key, the view and its position.
 */
package com.example.csmall.Activity;

import android.view.View;
import android.widget.TextView;

import com.example.csmall.model.mall.DiamodCustomModel;
import com.example.csmall.ui.view.ItemClickCallback;

    class DiamondAttrSelectListener implements ItemClickCallback {
        final DiamondCustomeActivity activity;
        final DiamodCustomModel.DataAttr attr;

        DiamondAttrSelectListener(DiamondCustomeActivity diamondCustomeActivity, DiamodCustomModel.DataAttr dataAttr) {
            this.activity = diamondCustomeActivity;
            this.attr = dataAttr;
        }

        @Override
        public void onItemClick(View view, int position) {
            // The tapped view must be a TextView, or this cast throws.
            String text = ((TextView)view).getText().toString();
            activity.selectFilter(attr.key, text, view, position);
        }
    }
