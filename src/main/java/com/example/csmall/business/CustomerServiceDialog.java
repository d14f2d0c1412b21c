/*
 * Eagerly created singleton that shows a confirm/cancel prompt offering to call the
 * customer-service number. The two buttons are wired to CallClickListener and CancelClickListener.
 */
package com.example.csmall.business;

import android.app.Activity;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.TipDialog;

public class CustomerServiceDialog {
    private CustomerServiceDialog(){}
    private static final CustomerServiceDialog instance
        = new CustomerServiceDialog();
    public static CustomerServiceDialog getInstance() {
        return instance;
    }

    /**
     * Read from a string resource once, when the class is initialized. CallClickListener reads it
     * when the button is clicked.
     */
    String phoneNumber = MyApplication.getInstance().getString(R.string.unified_customer_service_phone);

    public void showCallDialog(Activity activity) {
        TipDialog dialog = new TipDialog(activity);
        // Shown before the texts and listeners are set, so those calls act on the dialog already
        // on screen.
        dialog.showAlert();
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setContentText("是否拨打客服热线?");
        dialog.setTitleText("提示:");
        dialog.getConfirmView().setOnClickListener(new CallClickListener(this, dialog, activity));
        dialog.getCancelView().setOnClickListener(new CancelClickListener(this, dialog));
    }

}
