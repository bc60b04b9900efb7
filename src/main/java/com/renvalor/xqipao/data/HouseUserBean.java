/*
 * Fields are public and also exposed through getters; all but cardiac are text, so numeric values
 * such as apply_count and popularity must be parsed before arithmetic.
 */
package com.renvalor.xqipao.data;

/**
 * A room's state beside its seats: its chat room, seat mode (wheat), heart values shown (cardiac), queue length.
 */
public class HouseUserBean {
    public String room_id;
    public String room_name;
    public String chatrooms;
    public String wheat;
    /**
     * The only int here: unlike the text fields, a missing value reads as 0 rather than null.
     */
    public int cardiac;
    public String apply_count;
    public String popularity;
    public String label_name;
    public String is_password;
    public String user_id;
    public String contribution;
    public String bg_picture;
    public String playing;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getChatrooms() {
        return chatrooms;
    }

    public String getWheat() {
        return wheat;
    }

    public int getCardiac() {
        return cardiac;
    }

    public String getApply_count() {
        return apply_count;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getLabel_name() {
        return label_name;
    }

    /**
     * Text here, while RoomExtraModel holds the same flag as an int, so code moving it between the
     * two must convert it.
     */
    public String getIs_password() {
        return is_password;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getContribution() {
        return contribution;
    }

    public String getBg_picture() {
        return bg_picture;
    }

    public String getPlaying() {
        return playing;
    }
}
