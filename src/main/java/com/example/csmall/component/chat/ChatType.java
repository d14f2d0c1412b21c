/*
 * Tells whether a message belongs to a one-to-one or a group chat.
 */
package com.example.csmall.component.chat;

public enum ChatType {
    Chat,
    GroupChat
}
