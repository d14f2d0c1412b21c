/*
 * One poll round: refreshes all conversations, then schedules the next round after the current
 * requestInterval seconds.
 */
package com.example.csmall.component.chat;

/**
 * 定时任务
 */
class UpdateTask implements Runnable {


    final ChatManager owner;


    UpdateTask(ChatManager chatManager) {
        this.owner = chatManager;
    }

    @Override
    public void run() {
        owner.updateAllConversations();
        owner.scheduleUpdate(owner.requestInterval);

    }
}
