// Stand-in for the support library's FragmentManager under its shortened name; wraps
// android.support.v4.app.FragmentManager (support-v4 28.0.0).
package android.support.v4.a;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class v {
    final FragmentManager manager;

    v(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public FragmentTransaction a() {
        return manager.beginTransaction();
    }
}
