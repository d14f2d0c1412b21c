// Stand-in for the support library's ViewPager.SimpleOnPageChangeListener under its shortened
// name: a cf whose three calls do nothing unless overridden.
package android.support.v4.view;

public class ck implements cf {

    /** onPageScrolled */
    public void a(int position, float positionOffset, int positionOffsetPixels) {}

    /** onPageSelected */
    public void a(int position) {}

    /** onPageScrollStateChanged */
    public void b(int state) {}
}
