/*
 * Binds the activity's addressList to rows of the address management list and gives each row's
 * controls listeners that carry the row position. The adapter holds no data of its own: every
 * count and bind reads activity.addressList, so the activity must replace or change that list and
 * then notify the adapter. Binding also writes activity.editIndex when it draws the row marked
 * default, and the set-default listener compares against that value.
 */
package com.example.csmall.module.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.NullItemAdapter;

// 地址列表Adapter
class AddressAdapter extends NullItemAdapter {

    final AddressOperateActivity activity;

    AddressAdapter(AddressOperateActivity activity) {

        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be shown before any load has finished.
        return activity.addressList == null ? 0 : activity.addressList.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Recycled rows are reused, and their children are looked up again on every bind.
        if (view == null) {

            view = LayoutInflater.from(activity).inflate(R.layout.list_item_address_operate, viewGroup, false);
        }

        TextView consignee = (TextView) view.findViewById(R.id.text_consignee);
        TextView mobile = (TextView) view.findViewById(R.id.text_mobile);
        TextView area = (TextView) view.findViewById(R.id.text_address);
        ImageView isDefault = (ImageView) view.findViewById(R.id.image_default);
        Button edit = (Button) view.findViewById(R.id.btn_edit);
        Button delete = (Button) view.findViewById(R.id.btn_delete);

        consignee.setText(activity.addressList.get(position).consignee);
        mobile.setText(activity.addressList.get(position).mobile);
        area.setText(activity.addressList.get(position).area + activity.addressList.get(position).address);

        // Only the string "1" marks the default; any other value, null included, shows the plain
        // box. Because editIndex is written during binding, it follows the default row most
        // recently drawn.
        if ("1".equals(activity.addressList.get(position).isDefault)) {
            isDefault.setImageResource(R.drawable.checked_blue);
            activity.editIndex = position;
        } else {
            isDefault.setImageResource(R.drawable.check_box_icon);
        }

        // 设置按钮监听器
        isDefault.setOnClickListener(new SetDefaultClickListener(this, position));
        // New listeners are made on each bind, so a recycled row never keeps the position of the
        // row it showed before.
        edit.setOnClickListener(new EditAddressClickListener(this, position));
        delete.setOnClickListener(new DeleteAddressClickListener(this, position));
        // A tap on the row body, rather than on one of its buttons, goes to selection.
        view.setOnClickListener(new SelectAddressClickListener(this, position));

        return view;
    }
}
