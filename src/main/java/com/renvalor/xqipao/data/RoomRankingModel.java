package com.renvalor.xqipao.data;

/**
 * A room in the room ranking; number is what was given in it this week.
 */
public class RoomRankingModel {
    private String room_name;
    private String cover_picture;
    private String number;
    private String ranking;

    public String getRoom_name() {
        return room_name;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public String getNumber() {
        return number;
    }

    public String getRanking() {
        return ranking;
    }
}
