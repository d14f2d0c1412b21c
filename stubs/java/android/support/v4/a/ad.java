// Stand-in for the support library's FragmentPagerAdapter under its shortened name; hands on to
// android.support.v4.app.FragmentPagerAdapter (support-v4 28.0.0).
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class ad extends FragmentPagerAdapter {

    public ad(FragmentManager fm) {
        super(fm);
    }

    /** getItem */
    public abstract l a(int position);

    /** getCount */
    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
