package com.renvalor.xqipao.data;

/**
 * What a room tells on entry beside its seats: its chat room, pictures, greeting and notice, whether I collected it
 * (favorite 1) and whether I manage it (manager 1).
 */
public class RoomExtraModel {
    public String room_id;
    public String room_name;
    public String cover_picture;
    public String head_picture;
    public String chatrooms;
    public String greeting;
    public String official_notice;
    public int favorite;
    public int manager;
    public RankInfo rank_info;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public String getChatrooms() {
        return chatrooms;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getOfficial_notice() {
        return official_notice;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public RankInfo getRank_info() {
        return rank_info;
    }
}
