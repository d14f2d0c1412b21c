package com.example.csmall.ui.effect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes a view by a ratio of the screen width (height = screen width * ratio) and sets the faded
 * look of disabled or pressed views.
 */
public class ViewAlphaUtil {

    /** A disabled view is drawn at this opacity. */
    private static final float DISABLED_ALPHA = 0.5f;

    public static void applyRatio(View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = (int) (DisplayUtil.getScreenWidth(view.getContext()) * ratio);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    public static void setAlpha(View view, float ratio) {
        applyRatio(view, ratio);
    }

    /**
     * Sizes the view by ratio: below 1 a share of the screen width (0.5: a square tile of a
     * two-column grid, height = screen width * ratio), else a full-width picture's width to height
     * (1.78: 16 by 9, height = screen width / ratio). A null ratio leaves the size alone and fades
     * the view as disabled.
     */
    public static void applyAlpha(View view, Float ratio) {
        if (ratio == null) {
            view.setAlpha(DISABLED_ALPHA);
        } else {
            applyRatio(view, ratio < 1 ? ratio : 1 / ratio);
        }
    }

    /** Square, as wide as the screen. */
    public static void apply(View view) {
        applyRatio(view, 1f);
    }

    public static void applyTo(View view) {
        apply(view);
    }

    /**
     * The view is drawn at alpha while pressed.
     */
    public static void setTouchAlpha(View view, float alpha) {
        view.setOnTouchListener(new TouchAlphaListener(alpha));
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static ImageView createImageView(Context context) {
        return createImageView(context, 1f);
    }

    /**
     * A full-width ImageView, height = screen width * ratio, filled by its image.
     */
    public static ImageView createImageView(Context context, float ratio) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DisplayUtil.getScreenWidth(context) * ratio)));
        return imageView;
    }
}
