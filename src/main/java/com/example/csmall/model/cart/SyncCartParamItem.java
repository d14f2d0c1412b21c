/*
 * One cart line as a spec id, a count String and a checked flag.
 */
package com.example.csmall.model.cart;

public class SyncCartParamItem {
    public String specId;
    public String count;
    public boolean isChecked;
}
