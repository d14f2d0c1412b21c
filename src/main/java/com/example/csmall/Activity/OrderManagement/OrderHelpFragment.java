/*
 * Fragment for the order-help tab. It inflates a layout holding a WebView and, each time it
 * starts, enables JavaScript, loads a fixed help page, hides the vertical scrollbar and routes
 * link clicks through HelpWebViewClient.
 */
package com.example.csmall.Activity.OrderManagement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.csmall.R;

public class OrderHelpFragment extends Fragment {

    private WebView wv_message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 启用Fragment的选项菜单支持
        setHasOptionsMenu(true);
        // 加载Fragment布局文件
        return inflater.inflate(R.layout.fragment_order_help, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The WebView is found through the host activity, not through the inflated view, so the
        // fragment's view must already be attached by onStart. Because this runs on every start,
        // the page reloads each time the tab becomes visible again after a stop.
        wv_message = (WebView) getActivity().findViewById(R.id.wv_message);
        //开启JavaScript支持
        wv_message.getSettings().setJavaScriptEnabled(true);
        wv_message.loadUrl("http://shop.example/help/?id=3050");
        //取消滚动条
        wv_message.setVerticalScrollBarEnabled(false);

        //网页里面打开的链接使用自己的WebView显示，而不是用系统浏览器来显示
        wv_message.setWebViewClient(new HelpWebViewClient(this));
    }

    public static Fragment newInstance() {
        return new OrderHelpFragment();
    }
}
