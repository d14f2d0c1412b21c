/*
 * Applies a shape filter when a shape radio button is tapped. The button's text becomes the
 * activity's extra filter, and the list is filtered again.
 */
package com.example.csmall.Activity;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

    class ShapeClickListener implements View.OnClickListener {
        final DiamondCustomeActivity activity;

        ShapeClickListener(DiamondCustomeActivity diamondCustomeActivity) {
            this.activity = diamondCustomeActivity;
        }

        @Override
        public void onClick(View view) {
            String shape = ((RadioButton) view).getText().toString();
            Log.d(DiamondCustomeActivity.TAG, "onclick shape = " + shape);
            // Assigning rather than appending means only the latest tapped shape is kept in the
            // filter.
            activity.extraFilter = "&shape=" + shape;
            activity.applyFilter();
        }
    }
