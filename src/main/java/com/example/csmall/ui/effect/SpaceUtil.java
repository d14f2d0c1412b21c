/*
 * Static store of container measurements that callers set once known and read later to size
 * layouts. The setters only store and log. getContentHeight and getContainerHeight treat a
 * non-positive value as uninitialized: they throw in debuggable builds and return 0 otherwise. The
 * derived getters subtract the top bar or status bar height.
 */
package com.example.csmall.ui.effect;

import android.content.Context;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.DebugHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.ui.view.TopBar;

/**
 * 记录容器尺寸并计算可用空间
 */
public class SpaceUtil {
    private static int containerHeight;
    private static int containerTop;
    private static int containerWhole;

    public static int getContentHeight() {
        // A value of zero or less means the setter has not supplied a usable size. Debug builds
        // fail fast here, while release builds report through ReportManager and return 0.
        if (containerWhole <= 0) {
            if (DebugHelper.isDebuggable()) {
                throw new RuntimeException("sContainerWhole没有适当的初始化：" + "sContainerWhole：" + containerWhole);
            } else {
                ReportManager.getInstance().reportErrorMessage("SpaceUtil", "sContainerWhole没有适当的初始化：" + "sContainerWhole:" + containerWhole);
                return 0;
            }
        }

        // For example, a whole height of 1800 with a top bar of 144 gives 1656.
        int result = containerWhole - TopBar.getDefaultHeight();
        return result;
    }

    public static void setContainerWhole(int sContainerWhole) {
        SpaceUtil.containerWhole = sContainerWhole;
        AppLog.debug("SpaceUtil", "setContainerWhole:" + SpaceUtil.containerWhole);
    }

    public static int getContainerHeight() {
        if (containerHeight <= 0) {
            if (DebugHelper.isDebuggable()) {
                throw new RuntimeException("sContainerHeight没有适当的初始化：" + "sContainerHeight：" + containerHeight);
            } else {
                // Unlike getContentHeight, the release path here only logs a warning and reports
                // nothing.
                AppLog.warn("SpaceUtil", "sContainerHeight没有适当的初始化：" + "setContainerHeight:" + containerHeight);
                return 0;
            }
        }

        return containerHeight;
    }

    public static void setContainerTop(int sContainerTop) {
        SpaceUtil.containerTop = sContainerTop;
        AppLog.debug("SpaceUtil", "setContainerTop:" + SpaceUtil.containerTop);
    }

    /**
     * 取可用于显示区域的高度（容器高度-顶部状态栏）
     */
    public static int getUsableHeight() {
        Context context = MyApplication.getInstance();
        int statusBarHeight = context.getResources().getDimensionPixelSize(R.dimen.statusBarHeight);
        // The status bar height comes from a dimension resource, not from the device. If
        // getContainerHeight returns 0 in a release build, the result is 0 minus that height.
        return getContainerHeight() - statusBarHeight;
    }

    public static void setContainerHeight(int sContainerHeight) {
        SpaceUtil.containerHeight = sContainerHeight;
        AppLog.debug("SpaceUtil", "setContainerHeight:" + SpaceUtil.containerHeight);
    }
}
