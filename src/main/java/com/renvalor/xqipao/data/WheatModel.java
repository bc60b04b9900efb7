package com.renvalor.xqipao.data;

import java.util.List;

/**
 * A room's seats and state as the room socket sends them; otherUser is the user the change is about.
 */
public class WheatModel {
    public ListBean list;
    public String otherUser;
    public RoomExtraModel extra_info;

    public ListBean getList() {
        return list;
    }

    public String getOtherUser() {
        return otherUser;
    }

    public RoomExtraModel getExtra_info() {
        return extra_info;
    }

    public static class ListBean {
        public HouseUserBean house_user;
        public List<HousePitBean> house_pit;

        public HouseUserBean getHouse_user() {
            return house_user;
        }

        public List<HousePitBean> getHouse_pit() {
            return house_pit;
        }
    }
}
