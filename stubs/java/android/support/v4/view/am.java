// Stand-in for the support library's PagerAdapter under its shortened name; extends the real
// android.support.v4.view.PagerAdapter (support-v4 28.0.0) so a ViewPager takes it.
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class am extends PagerAdapter {

    /** getCount */
    public abstract int b();

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    /** instantiateItem */
    public Object a(ViewGroup container, int position) { return a((View) container, position); }

    /** instantiateItem, older form */
    public Object a(View container, int position) { return super.instantiateItem(container, position); }

    /** destroyItem */
    public void a(ViewGroup container, int position, Object object) { a((View) container, position, object); }

    /** destroyItem, older form */
    public void a(View container, int position, Object object) { super.destroyItem(container, position, object); }

    /** startUpdate */
    public void a(View container) {}

    /** finishUpdate */
    public void b(View container) {}

    /** saveState */
    public Parcelable a() { return null; }

    /** restoreState */
    public void a(Parcelable state, ClassLoader loader) {}

    @Override
    public int getCount() { return b(); }

    @Override
    public boolean isViewFromObject(View view, Object object) { return a(view, object); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) { return a(container, position); }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { a(container, position, object); }

    @Override
    public void startUpdate(ViewGroup container) { a((View) container); }

    @Override
    public void finishUpdate(ViewGroup container) { b((View) container); }

    @Override
    public Parcelable saveState() { return a(); }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) { a(state, loader); }
}
