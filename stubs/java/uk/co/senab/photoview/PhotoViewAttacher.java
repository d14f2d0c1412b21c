// Stand-in for PhotoView's PhotoViewAttacher: only its tap listener type is used.
package uk.co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    /** Told of a single tap anywhere on the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
