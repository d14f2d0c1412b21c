// Stands in for the MTA statistics SDK's start-up exception (not rebuilt).
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
