// Stand-in for the support library's FragmentActivity under its shortened name; hands on to
// android.support.v4.app.FragmentActivity (support-v4 28.0.0).
package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

public class q extends FragmentActivity {
}
