/*
 * Confirm-button handler for the customer-service prompt: it closes the dialog and dials the
 * owner's phone number directly.
 */
package com.example.csmall.business;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.csmall.Util.TipDialog;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ReportManager;

class CallClickListener implements View.OnClickListener {
    final CustomerServiceDialog owner;
    final TipDialog dialog;
    final Activity activity;
    CallClickListener(CustomerServiceDialog owner, TipDialog dialog, Activity activity){
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // Dismissed first so the dialog closes whether or not the call starts.
        dialog.dismissAlert();
        String no = owner.phoneNumber;
        try {
            //直接拨号
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + no));
            // ACTION_CALL dials at once and needs call permission. A denial shows up as
            // SecurityException and a device without a dialer as ActivityNotFoundException; each
            // is shown as a toast and reported.
            activity.startActivity(callIntent);
        }catch(ActivityNotFoundException e){
            ToastUtils.showToast("检测不到拨号程序。");
            ReportManager.getInstance().reportException("检测不到拨号程序。", e);
        }catch(java.lang.SecurityException e){
            ToastUtils.showToast("您的手机有特殊的权限系统，不允许拨号。请先给示例商城开通权限。或自己拨打客服。");
            ReportManager.getInstance().reportException("没有拨号权限", e);
        }
    }
}
