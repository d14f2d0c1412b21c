// Stand-in for the support library's ViewPager.OnPageChangeListener under its shortened name;
// extends the real android.support.v4.view.ViewPager.OnPageChangeListener (support-v4 28.0.0).
package android.support.v4.view;

public interface cf extends ViewPager.OnPageChangeListener {

    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageSelected */
    void a(int position);

    /** onPageScrollStateChanged */
    void b(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) { a(position); }

    @Override
    default void onPageScrollStateChanged(int state) { b(state); }
}
