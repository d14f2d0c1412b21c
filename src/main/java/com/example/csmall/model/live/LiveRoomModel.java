/*
 * Wraps a single LiveRoomDetail as data on top of BaseModel.
 */
package com.example.csmall.model.live;

import com.example.csmall.model.BaseModel;

/**
 * 直播间信息
 */

public class LiveRoomModel extends BaseModel {
    public LiveRoomDetail data;
}
