package com.tencent.mm.sdk.modelbase;

/**
 * Stands in for the WeChat SDK's request base class (WeChat pay is not rebuilt).
 */
public abstract class BaseReq {
}
