/*
 * Holds the values of a room's header, all kept as strings without parsing or checks.
 */
package com.renvalor.xqipao.utils.view.room;

/**
 * What a room's header shows.
 */
public class RoomHeadInfo {
    /**
     * The fields are public and also have setters, so writing them either way has the same effect.
     */
    public String roomPopularity;
    public String roomTypeName;
    public String roomId;
    public String isPassword;
    public String roomName;

    public void setRoomPopularity(String roomPopularity) {
        this.roomPopularity = roomPopularity;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setIsPassword(String isPassword) {
        this.isPassword = isPassword;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
