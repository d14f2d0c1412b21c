/*
 * Receives the third-party login result on the main thread and starts the binding check with the
 * platform's user id. Only what 1 is handled: a QQ login passes the id as the first argument, any
 * other platform passes it as the second, followed by a toast.
 */
package com.example.csmall.Activity.Login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ThirdPartyLoginHandler extends Handler {
    final LoginActivity owner;

    ThirdPartyLoginHandler(LoginActivity loginActivity) {
        owner = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                return;
            case 1:
                if (owner.isQqLogin) {
                    owner.checkBindingAccount(owner.thirdPartyPlatform.getDb().getUserId(), null);
                    return;
                }
                String userId = owner.thirdPartyPlatform.getDb().getUserId();
                owner.checkBindingAccount(null, userId);
                Toast.makeText(owner, "handler微信第三方登录", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
