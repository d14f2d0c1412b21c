/*
 * Emulates View transform properties on SDK levels below 11 by installing a zero-duration,
 * fill-after Animation on the view; applyTransformation writes the stored alpha and matrix into
 * the Transformation on each draw. get keeps one instance per view in a weak-keyed cache. Each
 * geometric setter first records the view's current transformed bounds, then changes the value,
 * then invalidates the parent over the union of old and new bounds. That way both the old and the
 * new position are redrawn. The view is held weakly, so setters do nothing once it has been
 * collected.
 */
package com.ixdedex.compat.legacy;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewPropertyAnimation extends Animation {
    /**
     * Parsed from the string Build.VERSION.SDK when the class loads: "10" gives true, "11" gives
     * false.
     */
    public static final boolean useLegacyAnimation = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;
    /**
     * Keys are weak, and values refer to their view only through a WeakReference, so cache entries
     * don't keep views alive.
     */
    private static final WeakHashMap<View, ViewPropertyAnimation> animatorCache = new WeakHashMap<>();
    private final Camera camera = new Camera();
    /**
     * Scratch rectangle for invalidateBounds; it receives the bounds after a change.
     */
    private final RectF dirtyRect;
    private final Matrix matrix;
    private float pivotXValue;
    private float pivotYValue;
    private final WeakReference<View> viewRef;
    private float alpha = 1.0f;
    private float rotationXValue = 0.0f;
    private float rotationYValue = 0.0f;
    private float rotationZValue = 0.0f;
    private float scaleXValue = 1.0f;
    private float scaleYValue = 1.0f;
    private float translationXValue = 0.0f;
    private float translationYValue = 0.0f;
    /**
     * Bounds recorded by updateBounds just before a value changes; invalidateBounds unions them
     * with the new bounds.
     */
    private final RectF viewBounds = new RectF();
    /**
     * Shared by X and Y. While false, the pivot is the view's centre, recomputed from its current
     * size on every call.
     */
    private boolean pivotSet = false;

    private ViewPropertyAnimation(View view) {
        this.dirtyRect = new RectF();
        this.matrix = new Matrix();
        // Zero duration plus fill-after keeps the final transformation applied for as long as the
        // animation stays on the view.
        setDuration(0L);
        setFillAfter(true);
        view.setAnimation(this);
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Builds the transform in order: rotation about the pivot, then scale with a pivot correction,
     * then translation. Callers must pass a matrix that is reset or empty, because the scale and
     * translation steps post-concatenate onto what is already there.
     */
    private void applyMatrix(Matrix matrix, View view) {
        float width = view.getWidth();
        float height = view.getHeight();
        float pivotX = this.pivotSet ? this.pivotXValue : width / 2.0f;
        float pivotY = this.pivotSet ? this.pivotYValue : height / 2.0f;
        float rotationX = this.rotationXValue;
        float rotationY = this.rotationYValue;
        float rotationZ = this.rotationZValue;
        // Camera.getMatrix overwrites the matrix, so rotation has to be the first step; it is
        // skipped when all three angles are 0.
        if (rotationX != 0.0f || rotationY != 0.0f || rotationZ != 0.0f) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            // Moving the pivot to the origin before the rotation and back after it makes the
            // rotation turn about the pivot, not the top-left corner.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        float scaleX = this.scaleXValue;
        float scaleY = this.scaleYValue;
        // Example: width 100, centre pivot 50, scaleX 2. postScale moves x=50 to 100, then the
        // shift -(50/100)*(200-100) = -50 brings it back to 50.
        if (!(scaleX == 1.0f && scaleY == 1.0f)) {
            matrix.postScale(scaleX, scaleY);
            // keep the pivot point in place while scaling
            matrix.postTranslate(-(pivotX / width) * (scaleX * width - width), -(pivotY / height) * (scaleY * height - height));
        }
        matrix.postTranslate(this.translationXValue, this.translationYValue);
    }

    /**
     * A new instance, with default values, is created whenever the view's animation was replaced
     * or cleared elsewhere, so values set earlier are not carried over.
     */
    public static ViewPropertyAnimation get(View view) {
        ViewPropertyAnimation viewPropertyAnimation = animatorCache.get(view);
        if (!(viewPropertyAnimation != null && viewPropertyAnimation == view.getAnimation())) {
            viewPropertyAnimation = new ViewPropertyAnimation(view);
            animatorCache.put(view, viewPropertyAnimation);
        }
        return viewPropertyAnimation;
    }

    /**
     * Maps the view's own rectangle through the current transform, then offsets it by left and top
     * into parent coordinates. The swaps keep left <= right and top <= bottom.
     */
    private void computeBounds(RectF rectF, View view) {
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        Matrix matrix = this.matrix;
        // Reset is needed because applyMatrix only adds to the matrix unless a rotation replaces
        // it.
        matrix.reset();
        applyMatrix(matrix, view);
        matrix.mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        if (rectF.right < rectF.left) {
            float right = rectF.right;
            rectF.right = rectF.left;
            rectF.left = right;
        }
        if (rectF.bottom < rectF.top) {
            float top = rectF.top;
            rectF.top = rectF.bottom;
            rectF.bottom = top;
        }
    }

    private void invalidateBounds() {
        View view = this.viewRef.get();
        // Invalidating needs the parent; a detached view is skipped, and the view's own redraw
        // happens when it is drawn again.
        if (view != null && view.getParent() != null) {
            RectF rectF = this.dirtyRect;
            computeBounds(rectF, view);
            // floor and ceil round outward, so partly covered pixels are redrawn: left 10.4
            // becomes 10 and right 20.2 becomes 21.
            rectF.union(this.viewBounds);
            ((View) view.getParent()).invalidate((int) Math.floor(rectF.left), (int) Math.floor(rectF.top), (int) Math.ceil(rectF.right), (int) Math.ceil(rectF.bottom));
        }
    }

    private void updateBounds() {
        View view = this.viewRef.get();
        if (view != null) {
            computeBounds(this.viewBounds, view);
        }
    }

    /**
     * Alpha does not change the bounds, so only the view itself is invalidated.
     */
    public void setAlpha(float value) {
        if (this.alpha != value) {
            this.alpha = value;
            View view = this.viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = this.viewRef.get();
        if (view != null) {
            transformation.setAlpha(this.alpha);
            applyMatrix(transformation.getMatrix(), view);
        }
    }

    public void setPivotX(float value) {
        // The first pivot call always runs, even when the value matches, because it switches off
        // the centre default. After only setPivotX(10), Y uses pivotYValue 0 instead of half the
        // height.
        if (!this.pivotSet || this.pivotXValue != value) {
            updateBounds();
            this.pivotSet = true;
            this.pivotXValue = value;
            invalidateBounds();
        }
    }

    public void setPivotY(float value) {
        if (!this.pivotSet || this.pivotYValue != value) {
            updateBounds();
            this.pivotSet = true;
            this.pivotYValue = value;
            invalidateBounds();
        }
    }

    /**
     * Bounds are recorded before and invalidated after the change, like every geometric setter; an
     * equal value does nothing.
     */
    public void setRotationZ(float value) {
        if (this.rotationZValue != value) {
            updateBounds();
            this.rotationZValue = value;
            invalidateBounds();
        }
    }

    public void setRotationY(float value) {
        if (this.rotationYValue != value) {
            updateBounds();
            this.rotationYValue = value;
            invalidateBounds();
        }
    }

    public void setScaleX(float value) {
        if (this.scaleXValue != value) {
            updateBounds();
            this.scaleXValue = value;
            invalidateBounds();
        }
    }

    public void setScaleY(float value) {
        if (this.scaleYValue != value) {
            updateBounds();
            this.scaleYValue = value;
            invalidateBounds();
        }
    }

    public void setTranslationX(float value) {
        if (this.translationXValue != value) {
            updateBounds();
            this.translationXValue = value;
            invalidateBounds();
        }
    }
}
