package com.tencent.stat;

/**
 * Stands in for the MTA statistics SDK's start-up exception (not rebuilt).
 */
public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
