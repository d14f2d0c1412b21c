/*
 * Shows toasts from any thread. On the main looper it calls Toast directly with the application
 * instance. From any other thread it posts a ToastTask to the shared main-thread handler and
 * returns.
 */
package com.example.csmall.Util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.component.MainThreadHandler;

public class ToastUtils {

    /**
     * mContext is not used; the toast always uses the application instance.
     */
    public static void showToast(Context mContext,String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
        	MainThreadHandler.getInstance().getHandler().post(new ToastTask(msg));
            return;
        } else {
            Toast.makeText(MyApplication.getInstance(),msg,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 在主线程显示long toast
     *
     * @param msg
     */
    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    /**
     * 在主线程显示toast
     *
     * @param msg
     * @param length Toast的显示长度
     */
    public static void showToast(final String msg, final int length) {
        // A worker thread with no looper gets null from myLooper, so it also takes the posting
        // path.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainThreadHandler.getInstance().getHandler().post(new ToastTask(msg));
            return;
        } else {
            Toast.makeText(MyApplication.getInstance(), msg, length).show();
        }
    }

}
