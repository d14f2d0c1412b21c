/*
 * Returns from the global screen to the main screen, passing ARG_TAB set to 0.
 */
package com.example.csmall.module.global;

import android.content.Intent;
import android.view.View;

import com.example.csmall.MainActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;

class HomeButtonClickListener implements View.OnClickListener {
    final GlobalActivity activity;

    HomeButtonClickListener(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Acts only for the home button's id; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.ibtn_global_home:
                intent = new Intent(MyApplication.getInstance(), MainActivity.class);
                // The intent is built with the application instance but started from the activity.
                intent.putExtra("ARG_TAB", 0);
                activity.startActivity(intent);
                break;
        }

    }
}
