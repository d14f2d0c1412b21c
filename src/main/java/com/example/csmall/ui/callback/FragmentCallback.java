/*
 * Single-method callback through which an implementer receives the fragment and a Bundle.
 */
package com.example.csmall.ui.callback;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment回调接口，需要回传的数据附带在Bundle中
 */
public interface FragmentCallback {
    void onFragmentEvent(Fragment fragment, Bundle bundle);
}
