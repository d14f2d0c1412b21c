/*
 * Alipay option in the payment popup: dismisses it, then pays for the row that showPayPopup stored
 * in selectedIndex.
 */
package com.example.csmall.module.order;

import android.view.View;

class PayAlipayClickListener implements View.OnClickListener {
    final BaseOrderFragment fragment;

    PayAlipayClickListener(BaseOrderFragment baseorderfragment) {
        fragment = baseorderfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.payPopup.dismiss();
        fragment.payAlipay(fragment.selectedIndex);
    }
}
