/*
 * Adds the assistant list to every field of a live list entry.
 */
package com.example.csmall.model.live;

import java.util.List;

/**
 * 直播间信息
 */

public class LiveRoomDetail extends LiveListModel.ListData{
    public List<String> assistantList;//助理列表
}
