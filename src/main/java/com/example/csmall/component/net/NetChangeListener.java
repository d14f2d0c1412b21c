package com.example.csmall.component.net;

/**
 * 网络状态改变的监听器
 */
public interface NetChangeListener {

    /**
     * 网络变化且当前网络可用时回调
     */
    void onNetworkChanged();
}
