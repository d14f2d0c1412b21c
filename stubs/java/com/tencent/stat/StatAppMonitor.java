// Stands in for the MTA statistics SDK's StatAppMonitor (not rebuilt): one timed call's result.
package com.tencent.stat;

public class StatAppMonitor {
    final String name;
    long millisecondsConsume;
    int returnCode;
    int resultType;

    public StatAppMonitor(String name) {
        this.name = name;
    }

    public void setMillisecondsConsume(long millis) {
        millisecondsConsume = millis;
    }

    public void setReturnCode(int code) {
        returnCode = code;
    }

    public void setResultType(int type) {
        resultType = type;
    }

    @Override
    public String toString() {
        return name + " " + millisecondsConsume + "ms code=" + returnCode + " result=" + resultType;
    }
}
