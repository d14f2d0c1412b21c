/*
 * Static helpers that start other screens: the all-brands web page, the system image cropper, and
 * the target of a home-page item.
 */
package com.example.csmall.business;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.csmall.Activity.SpecialActivity;
import com.example.csmall.Activity.WebView.WebViewActivity;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.HomeFragmentInfo;

import java.io.File;

public class Navigator {
    public static void openBrandPage(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("webUrl", "http://appshop.example/brand/all.html");
        activity.startActivity(intent);
    }

    /**
     * cmdBit is the request code that comes back in the activity's onActivityResult, and corpFile
     * receives the cropped JPEG.
     */
    public static void cropImage(Activity activity, int cmdBit, Uri imageUri, File corpFile) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // 直接以可输出的比例大小获取图像（true:获取；false:不获取）
        intent.putExtra("scale", true);
        // 指定的是输出的uri地址
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(corpFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("noFaceDetection", true); // no face detection（无人脸识别 true:无人脸识别；false:启用人脸识别）
        intent.putExtra("return-data", true); // 直接返回bitmap可能会很占内存（在onActivity里面data接收数据；true:直接在onActivityResult回调的data中设置大小）
        try {
            activity.startActivityForResult(intent, cmdBit);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("您的系统没有裁剪照片的组件。");
            ReportManager.getInstance().reportException("JumpHelper", e);
        }
    }

    public static void openHomeItem(Activity activity, HomeFragmentInfo.data data) {
        // hrefType must be non-null. "html" items go through ActivityNavigator with the URL,
        // "special" items open SpecialActivity with share and description extras, and any other
        // type does nothing.
        if (data.hrefType.equals("html")) {
            ActivityNavigator.switchOtherActivity(activity, data.hrefType, data.url);
        } else if (data.hrefType.equals("special")) {
            Intent intent = new Intent(activity, SpecialActivity.class);
            intent.putExtra("shareText", data.title);
            intent.putExtra("shareImage", data.img);
            intent.putExtra("specialID", data.id);
            intent.putExtra("shareUrl", data.url);
            intent.putExtra("PARAM_DESCRIPTION", data.desc);
            activity.startActivity(intent);
        }
    }
}
