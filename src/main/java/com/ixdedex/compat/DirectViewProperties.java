/*
 * Thin pass-throughs that hand each value unchanged to the matching View setter, such as setAlpha
 * or setRotationY. ViewPropertyCompat calls them only when useLegacyAnimation is false, that is,
 * on SDK 11 and above, where those View methods exist.
 */
package com.ixdedex.compat;

import android.view.View;

final class DirectViewProperties {
    static void setAlpha(View view, float value) {
        view.setAlpha(value);
    }

    static void setPivotX(View view, float value) {
        view.setPivotX(value);
    }

    static void setPivotY(View view, float value) {
        view.setPivotY(value);
    }

    static void setRotation(View view, float value) {
        view.setRotation(value);
    }

    static void setRotationY(View view, float value) {
        view.setRotationY(value);
    }

    static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    static void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }
}
