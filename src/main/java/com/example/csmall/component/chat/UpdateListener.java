/*
 * Callback that ChatManager invokes whenever messages or send status change.
 */
package com.example.csmall.component.chat;

public interface UpdateListener {
    void onUpdate();
}
