/*
 * Whether a message is outgoing or incoming; Message2.create sets SEND.
 */
package com.example.csmall.component.chat;

public enum MessageDirection {
    SEND, RECEIVE
}
