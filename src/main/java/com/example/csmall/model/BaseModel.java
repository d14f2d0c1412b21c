package com.example.csmall.model;

/**
 * Shared envelope. success is the text "true" or "false", not a boolean, so compare it as a
 * string.
 */
public class BaseModel {
    /**
     * success : false
     * msg : 客户不存在
     */

    public String success;
    public String msg;
}
