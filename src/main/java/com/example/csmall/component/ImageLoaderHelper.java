package com.example.csmall.component;

import android.widget.ImageView;

import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.ui.effect.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Image display helper.
 */
public class ImageLoaderHelper {

    /**
     * Shared loader instance; it must be configured before the first display call.
     */
    private static final ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Display the thumbnail of the image.
     * @param uri Image URI
     * @param imageView {@link android.widget.ImageView} which should display image
     */
    public static void displayImage(String uri, ImageView imageView) {
        // The thumbnail URL then also goes through the screen-width sizing in
        // displayImageWithOptions.
        uri = ImageUrls.thumbnailUrl(uri);
        displayImageWithOptions(uri, imageView, null, null, null);
    }

    /**
     * Load image sized to the screen width. The given options and listeners are not passed on;
     * the loader's defaults are used.
     *
     * @param uri Image URI
     * @param imageView {@link android.widget.ImageView} which should display image
     * @param options not used
     * @param listener not used
     * @param progressListener not used
     */
    public static void displayImageWithOptions(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener,
            ImageLoadingProgressListener progressListener) {
        // Width and height both use the screen width, so a 1080-pixel-wide screen requests 1080 x
        // 1080.
        uri = DisplayUtils.buildImageUrl(uri, DisplayUtil.getScreenWidth(), DisplayUtil
                .getScreenWidth(), 90);
        imageLoader.displayImage(uri, imageView, null, null, null);
    }
}
