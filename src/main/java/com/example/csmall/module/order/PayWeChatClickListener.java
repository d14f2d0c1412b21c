/*
 * WeChat option in the payment popup: dismisses it, then pays for the row that showPayPopup stored
 * in selectedIndex.
 */
package com.example.csmall.module.order;

import android.view.View;

class PayWeChatClickListener implements View.OnClickListener {
    final BaseOrderFragment fragment;

    PayWeChatClickListener(BaseOrderFragment baseorderfragment) {
        fragment = baseorderfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.payPopup.dismiss();
        fragment.payWeChat(fragment.selectedIndex);
    }
}
