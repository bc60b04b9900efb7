package com.renvalor.xqipao.data;

/**
 * A gift told to the whole service (socket "refresh2"): the room gift, with its room and gift names.
 */
public class FullGiftBean extends RoomGiftBean {
    public String room_name;
    public String gift;

    public String getRoom_name() {
        return room_name;
    }

    public String getGift() {
        return gift;
    }
}
