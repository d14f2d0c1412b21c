/*
 * Shows the activity's paymentTypes as selectable rows with icon and name, marking only the row
 * whose index equals selectedPayType. It reaches the activity through the CommitOrderClickListener
 * that created it, and each row gets a PayTypeClickListener for its position.
 */
package com.example.csmall.module.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.business.pay.PayWay;
import com.example.csmall.ui.NullItemAdapter;

class PayTypeAdapter extends NullItemAdapter {
    final CommitOrderClickListener adapterHost;

    PayTypeAdapter(CommitOrderClickListener adapterHost) {
        this.adapterHost = adapterHost;
    }

    @Override
    public int getCount() {
        return adapterHost.activity.paymentTypes.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayWay payType = adapterHost.activity.paymentTypes.get(position);
        // A new view is inflated on every call and convertView is ignored, so each row also gets a
        // fresh click listener.
        convertView = View.inflate(MyApplication.getInstance(), R.layout.simple_pay_type, null);
        convertView.setOnClickListener(new PayTypeClickListener(this, position));
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        ImageView checkBox = (ImageView) convertView.findViewById(R.id.selected);
        TextView label = (TextView) convertView.findViewById(R.id.label);
        icon.setImageResource(payType.iconRes);
        label.setText(payType.name);
        if (adapterHost.activity.selectedPayType == position) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }
}
