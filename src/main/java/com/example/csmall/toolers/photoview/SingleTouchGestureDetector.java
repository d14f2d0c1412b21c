/*
 * Turns raw touch events into drag and fling callbacks. A press records the start point and opens
 * a VelocityTracker. Moves count as a drag once the pointer has travelled touchSlop; from then on,
 * each move reports its delta and advances the recorded point. A release after a drag reports a
 * fling if it is fast enough. getEventX/getEventY are the hooks that subclasses override to read a
 * different pointer.
 */
package com.example.csmall.toolers.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SingleTouchGestureDetector extends TouchGestureDetector {

    /**
     * Both thresholds come from ViewConfiguration scaled for density, so they are in pixels and in
     * pixels per second.
     */
    final float minFlingVelocity;
    final float touchSlop;

    float lastX;
    float lastY;

    private boolean isDragging;

    private VelocityTracker velocityTracker;

    public SingleTouchGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The raw action is compared here, so pointer down/up actions that carry index bits match
        // no case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);

                lastX = getEventX(event);
                lastY = getEventY(event);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getEventX(event);
                final float y = getEventY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!isDragging) {
                    // Until the slop is crossed, lastX/lastY stay at the press point. For example,
                    // with a slop of 8, a move of dx 6, dy 6 measures about 8.49, so dragging
                    // starts on that event and its whole delta is reported.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy))>= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    // Movements are added only while dragging, so the velocity reflects drag
                    // motion.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                if(isDragging && velocityTracker != null) {
                    lastX = getEventX(event);
                    lastY = getEventY(event);

                    velocityTracker.addMovement(event);
                    // 1000 gives velocity in pixels per second, the same unit as minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // Velocities are negated, so the listener gets the opposite sign of the
                        // finger's motion.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }

                // The tracker is recycled on every release, drag or not, so each press obtains a
                // fresh one.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

        }

        // Returning true claims the event, so the rest of the gesture keeps arriving.
        return true;
    }

    float getEventX(MotionEvent event) {
        return event.getX();
    }

    float getEventY(MotionEvent event) {
        return event.getY();
    }

}
