package com.example.csmall.Activity.Login;

import android.content.res.Resources;
import android.widget.Toast;

import com.example.csmall.R;
import com.example.csmall.Util.UiHelper;

/**
 * Toasts a message for a DynamicLoginActivity request whichever overload is called.
 */
class DynamicLoginCallback extends com.b.a.c.a.d<String> {
    final DynamicLoginActivity owner;

    DynamicLoginCallback(DynamicLoginActivity dynamicLoginActivity) {
        owner = dynamicLoginActivity;
    }

    @Override
    public void a(com.b.a.b.b_2 paramException, String paramString) {
        Resources resources = owner.getResources();
        Toast.makeText(owner, resources.getString(R.string.verify_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(com.b.a.c.i<String> response) {
        String str = UiHelper.getMessage(response.a);
        Toast.makeText(owner, str, Toast.LENGTH_SHORT).show();
    }
}
