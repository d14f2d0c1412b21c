package com.dorverix.wechat.chat.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.dorverix.wechat.chat.utils.ImageCache;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Loads a sent picture's thumbnail off the UI thread: from the thumbnail file, or made from the
 * full picture (at most 160 px a side) and saved there. It then caches it, shows it, and a tap
 * opens the full picture. Arguments: thumbnail path, full local path, remote folder, ChatType,
 * ImageView, Activity, Message2.
 */
public class LoadImageTask extends AsyncTask<Object, Void, Bitmap> {
    private static final int THUMB_SIZE = 160;
    private String thumbPath;
    String localFullPath;
    private ImageView imageView;
    Activity activity;

    @Override
    protected Bitmap doInBackground(Object... args) {
        thumbPath = (String) args[0];
        localFullPath = (String) args[1];
        imageView = (ImageView) args[4];
        activity = (Activity) args[5];
        if (new File(thumbPath).exists()) {
            return BitmapFactory.decodeFile(thumbPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localFullPath, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= THUMB_SIZE || options.outHeight / (options.inSampleSize * 2) >= THUMB_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(localFullPath, options);
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(thumbPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ImageCache.getInstance().put(thumbPath, bitmap);
        imageView.setImageBitmap(bitmap);
        imageView.setClickable(true);
        imageView.setOnClickListener(new ThumbnailClickListener(this));
    }
}
