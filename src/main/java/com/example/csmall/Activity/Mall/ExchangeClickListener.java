/*
 * Click handler for one of the four exchange buttons on IntegralFragment, bound to a fixed slot
 * index. It first checks that the product list has loaded, that the list covers this slot and that
 * the weekly sign-in data has arrived. It then compares the user's point balance with the item's
 * cost before asking the fragment to post an exchange for one unit.
 */
package com.example.csmall.Activity.Mall;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ToastUtils;

/**
 * Triggers exchange requests for products.
 */
class ExchangeClickListener implements View.OnClickListener {

    final IntegralFragment fragment;
    final int position;

    ExchangeClickListener(IntegralFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // signedIn is set only after the weekly sign-in data parses, so it also means signinWeek
        // has loaded. A slot index past the list size also ends here, for example index 3 when
        // only two products came back.
        if (fragment.forCeremony == null || fragment.forCeremony.data == null || position >= fragment.forCeremony.data.size() || !fragment.signedIn) {
            AppLog.warn("Integration_Fragment", "forCeremonyModel == null || forCeremonyModel.data == null || a >= forCeremonyModel.data.size()|| !my_signin");
            ToastUtils.showToast("没有数据");
        } else {
            if (fragment.user != null) {
                // Both values are numeric strings, and the balance must be at least the cost: 100
                // points against a 100-point item is accepted. A non-numeric value throws
                // NumberFormatException.
                if (Integer.valueOf(fragment.signinWeek.data.integral) >= Integer.valueOf(fragment.forCeremony.data.get(position).integral)) {
                    // The quantity is always the string "1". exchangeProduct sends the request,
                    // and ExchangeDataCallback handles the reply.
                    fragment.exchangeProduct(fragment.forCeremony.data.get(position).productId, "1");
                } else {
                    Toast.makeText(MyApplication.getInstance(), "积分不足，无法兑换", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(MyApplication.getInstance(), "请先登录再兑换商品", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
