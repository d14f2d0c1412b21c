package com.example.csmall.Activity;

import android.util.Log;

import com.b.a.b.b_2;
import com.b.a.c.i;
import com.b.a.c.a.d;

    class DiamondCustomeCallback extends d<String>{
        final DiamondCustomeActivity activity;

        DiamondCustomeCallback(DiamondCustomeActivity diamondCustomeActivity) {
            this.activity = diamondCustomeActivity;
        }

        @Override
        public void a(i<String> result) {
            // The raw response string goes to the activity unchanged.
            activity.loadLogoImage(result.a);
        }

        @Override
        public void a(b_2 error, String msg) {
            // Failures are only logged. Nothing on screen changes.
            Log.d(DiamondCustomeActivity.TAG, "error = " + error + "  msg = "
                    + msg);
        }
    }
