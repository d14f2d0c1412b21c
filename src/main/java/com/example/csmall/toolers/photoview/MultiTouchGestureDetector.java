/*
 * Makes drag and fling positions follow one chosen active pointer instead of always the primary
 * one. onTouchEvent updates the active pointer id from the action and resolves that pointer's
 * index in this event. It then hands the event to the parent, whose getEventX/getEventY calls land
 * on the overrides here that read that index.
 */
package com.example.csmall.toolers.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
class MultiTouchGestureDetector extends SingleTouchGestureDetector {

    private int activePointerId = (MotionEvent.INVALID_POINTER_ID);
    private int activePointerIndex = 0;

    public MultiTouchGestureDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so secondary-pointer actions match their case
        // labels.
        switch (event.getAction() &MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            // When the active finger lifts, a remaining finger takes over. Moving lastX/lastY to
            // that finger keeps the next move's delta from jumping by the distance between the two
            // fingers.
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (event.getAction() &MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // The replacement is index 0, unless index 0 is the finger lifting, in which
                    // case it is index 1.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }

        // The index is looked up on every event because pointer indices can shift as fingers go
        // down and up. With no active pointer, pointer id 0 is used.
        activePointerIndex = event.findPointerIndex(activePointerId !=
                MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return super.onTouchEvent(event);
    }

    @Override
    float getEventX(MotionEvent event) {
        // findPointerIndex gives -1 when the id is not in the event; if reading by the stored
        // index throws, the primary pointer's coordinates are used instead.
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

}
