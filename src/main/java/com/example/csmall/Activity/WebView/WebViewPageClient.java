/*
 * Controls page loading in the activity's web view. Product item pages and diamond pages are
 * caught and opened in the native commodity detail screen, using an id taken from the URL, while
 * other URLs get the default handling. When a page starts, the web view is shown, the close button
 * is hidden and the progress bar starts. When it finishes, the bar stops. On a load error, the web
 * view is hidden and the close button is shown so the user can leave.
 */
package com.example.csmall.Activity.WebView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.csmall.module.mall.CommodityDetailActivity;

class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    // Product and diamond pages open in the native detail screen instead of the web view.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("WebViewActivity", "----------------------shouldOverrideUrlLoading---url:" + url);

        if (url != null && url.contains("product/item") && url.contains(".html")) {
            String newString;
            // The id is the path segment just before ".html", starting after the last slash that
            // comes before the first ".html". For example, with .../product/item/12345.html,
            // index1 is the slash before 12345, index2 is the start of ".html", and the substring
            // is 12345.
            int index1 = url.lastIndexOf("/", url.indexOf(".html"));
            int index2 = url.indexOf(".html", index1);
            Log.i("WebViewActivity", "----------------------shouldOverrideUrlLoading---index2:" + index2);
            newString = url.substring(index1 + 1, index2);
            Log.i("WebViewActivity", "----------------------shouldOverrideUrlLoading---newString:" + newString);
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            intent.setClass(activity, CommodityDetailActivity.class);
            bundle.putString("BUNDLE_KEY_PARAM", newString);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Returning true stops the web view from loading the URL itself.
            return true;
        } else if(url != null && url.contains("dDiy/diamond.php?id=")){
            // index1 lands on the "=" of "id=", so index1+1 is the first character of the id. For
            // example, "dDiy/diamond.php?id=77&x=1" yields "77" after splitting on "&".
            int index1 = url.indexOf("dDiy/diamond.php?id=") + "dDiy/diamond.php?id=".length() - 1;
            // When nothing follows "id=", the URL is passed to the default handling and loads
            // normally.
            if(url.length() > index1+1){
                String newString1 = url.substring(index1+1).split("&")[0];
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.setClass(activity, CommodityDetailActivity.class);
                bundle.putString("BUNDLE_KEY_PARAM", newString1);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return true;
            }else{
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Showing the web view here undoes the hiding done in onReceivedError, so a retried or new
        // page becomes visible again.
        activity.webView.setVisibility(View.VISIBLE);
        activity.closeButton.setVisibility(View.GONE);
        activity.progressBar.startProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.finishProgress();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.webView.setVisibility(View.GONE);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.progressBar.finishProgress();
    }

}
