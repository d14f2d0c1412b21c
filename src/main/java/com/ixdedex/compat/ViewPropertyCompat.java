/*
 * Sets view transform properties on any SDK level. Each setter checks
 * ViewPropertyAnimation.useLegacyAnimation and either routes the value to the view's
 * ViewPropertyAnimation, which emulates the property with a standing Animation, or to the native
 * View setter through DirectViewProperties. Callers use this single entry point and don't branch
 * on the SDK version themselves.
 */
package com.ixdedex.compat;

import android.view.View;

import com.ixdedex.compat.legacy.ViewPropertyAnimation;

public final class ViewPropertyCompat {

    public static void setAlpha(View view, float value) {
        // The flag is computed once, when ViewPropertyAnimation loads, so the branch is the same
        // for the whole process.
        if (ViewPropertyAnimation.useLegacyAnimation) {
            // get returns the view's cached animation, or creates and installs a new one if the
            // view's current animation is no longer that instance.
            ViewPropertyAnimation.get(view).setAlpha(value);
        } else {
            DirectViewProperties.setAlpha(view, value);
        }
    }

    public static void setPivotX(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            ViewPropertyAnimation.get(view).setPivotX(value);
        } else {
            DirectViewProperties.setPivotX(view, value);
        }
    }

    public static void setPivotY(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            ViewPropertyAnimation.get(view).setPivotY(value);
        } else {
            DirectViewProperties.setPivotY(view, value);
        }
    }

    public static void setRotation(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            // In-plane rotation is stored as rotation Z in the legacy class, which negates it
            // before passing it to Camera.rotateZ.
            ViewPropertyAnimation.get(view).setRotationZ(value);
        } else {
            DirectViewProperties.setRotation(view, value);
        }
    }

    public static void setRotationY(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            ViewPropertyAnimation.get(view).setRotationY(value);
        } else {
            DirectViewProperties.setRotationY(view, value);
        }
    }

    public static void setScaleX(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            ViewPropertyAnimation.get(view).setScaleX(value);
        } else {
            DirectViewProperties.setScaleX(view, value);
        }
    }

    public static void setScaleY(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            ViewPropertyAnimation.get(view).setScaleY(value);
        } else {
            DirectViewProperties.setScaleY(view, value);
        }
    }

    public static void setTranslationX(View view, float value) {
        if (ViewPropertyAnimation.useLegacyAnimation) {
            ViewPropertyAnimation.get(view).setTranslationX(value);
        } else {
            DirectViewProperties.setTranslationX(view, value);
        }
    }
}
