/*
 * Handles the debug request started from the hidden page. On success it logs the response body and
 * shows it in an alert titled for HTTP headers, using the owner's activity as context. Failures
 * are ignored.
 */
package com.example.csmall.hide;

import android.app.AlertDialog;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

class ShowHeaderCallback extends RequestCallBack<String> {

    final HiddenClickListener owner;

    ShowHeaderCallback(HiddenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        Log.i("HiddenActivity", response.result);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setTitle("http头");
        builder.setMessage(response.result);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
