// Stands in for the WeChat SDK's response: type 5 answers a pay request; errCode 0 paid,
// -2 cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    private final int type;
    public int errCode;
    public String transaction;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
