/*
 * Callback that MultiClickDetector fires once enough rapid clicks are counted.
 */
package com.example.csmall.hide;

public interface ClickTriggerListener {
    void onTriggered();
}
