/*
 * Closes the owning commodity detail activity whenever the view this listener is attached to is
 * clicked.
 */
package com.example.csmall.module.mall;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener
{


    public void onClick(View v)
    {
        activity.finish();
    }

    final CommodityDetailActivity activity;

    CloseClickListener2(CommodityDetailActivity owner)
    {
        activity = owner;
    }
}
