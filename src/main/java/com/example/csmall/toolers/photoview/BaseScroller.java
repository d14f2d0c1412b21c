/*
 * Abstract operations a fling runs on: fling starts one within the given limits and overscroll
 * amounts, computeScrollOffset and getCurrX/getCurrY read its progress, and forceFinished stops
 * it.
 */
package com.example.csmall.toolers.photoview;

/**
 * The scroller a fling runs on.
 */
abstract class BaseScroller {

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
