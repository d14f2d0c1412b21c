// Stand-in for the support library's FragmentStatePagerAdapter under its shortened name; hands on
// to android.support.v4.app.FragmentStatePagerAdapter (support-v4 28.0.0).
package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class ag extends FragmentStatePagerAdapter {

    public ag(FragmentManager fm) {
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
