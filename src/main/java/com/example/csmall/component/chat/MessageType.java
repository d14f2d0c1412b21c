/*
 * Message kinds; ChatManager.doSend issues requests only for TXT, IMAGE and VOICE.
 */
package com.example.csmall.component.chat;

public enum MessageType {
	TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
}
