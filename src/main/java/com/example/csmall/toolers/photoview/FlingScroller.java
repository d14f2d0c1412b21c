/*
 * Adapts the platform Scroller to the BaseScroller contract, so a fling can be started, stepped
 * and read back. Each override passes straight through to the one wrapped Scroller.
 */
package com.example.csmall.toolers.photoview;

import android.content.Context;
import android.widget.Scroller;

class FlingScroller extends BaseScroller {
    private Scroller scroller;

    public FlingScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        // overX and overY are dropped because plain Scroller.fling takes no overscroll range, so
        // the fling stops hard at the min/max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

}
