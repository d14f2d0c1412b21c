package com.example.csmall.hide;

import android.app.AlertDialog;
import android.util.Log;

import com.b.a.b.b_2;
import com.b.a.c.a.d;
import com.b.a.c.i;

/**
 * Logs the response text and shows it in a dialog over the hidden page.
 */
class ShowHeaderCallback extends d<String> {

    final HiddenClickListener owner;

    ShowHeaderCallback(HiddenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(b_2 e, String s) {

    }

    @Override
    public void a(i<String> response) {
        Log.i("HiddenActivity", response.a);
        // The owner's activity is the dialog context, so that activity must still be showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setTitle("http头");
        builder.setMessage(response.a);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
