/*
 * Receives the view's single SpecificationChoice object each time the selection or quantity
 * changes.
 */
package com.example.csmall.ui.view;

import com.example.csmall.business.specification.SpecificationChoice;

public interface SpecResultListener {

    public void onResultChanged(SpecificationChoice result);
}
