/*
 * Switches the API host between test and release when the hidden page's server radio selection
 * changes.
 */
package com.example.csmall.hide;

import android.widget.RadioGroup;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;

class EnvCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HiddenActivity activity;

    EnvCheckListener(HiddenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, changes nothing.
        switch (checkedId) {
            case R.id.test_server:
                ApiUrls.useTestHost();
                break;
            case R.id.release_server:
                ApiUrls.useReleaseHost();
                break;
        }
    }
}
