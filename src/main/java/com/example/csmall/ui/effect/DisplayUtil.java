/*
 * Screen-size and dp-to-pixel helpers. The overloads without a Context use the MyApplication
 * instance. All size reads go through getScreenSize, which returns {width, height} in pixels from
 * the default display.
 */
package com.example.csmall.ui.effect;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.example.csmall.MyApplication;

/**
 * 位置尺寸相关的代码
 */
public class DisplayUtil {
    public static int getScreenWidth() {
        Context context = MyApplication.getInstance();
        return getScreenSize(context)[0];
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenHeight() {
        Context context = MyApplication.getInstance();
        return getScreenSize(context)[1];
    }

    public static int[] getScreenSize(Context context) {
        int[]result = new int[2];

        Point outSize = new Point();
        //得到屏幕大小
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getSize exists only from API 13; older versions use the deprecated
        // getWidth/getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(outSize);
            result[0]= outSize.x;
            result[1] = outSize.y;
        } else {
            Display display = wm.getDefaultDisplay();
            result[0] = display.getWidth();
            result[1] = display.getHeight();
        }
        return result;
    }


    public static int dpToPx(float dp) {
        Context context = MyApplication.getInstance();
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 1.5 gives 15, and 3 dp gives 4.5 + 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
