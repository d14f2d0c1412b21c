/*
 * Single-method contract for components that can reload their content on demand.
 */
package com.example.csmall.module.mall;

/**
 * 可刷新接口
 */
public interface Refreshable {
    void refresh();
}
