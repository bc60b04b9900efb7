/*
 * Delivered by getRoomUserInfo; sex and age are ints, so a missing value reads as 0, while follow
 * stays text and is compared as a string.
 */
package com.renvalor.xqipao.data;

/**
 * A user's card in a room.
 */
public class RoomUserInfoModel {
    public String user_id;
    public String nickname;
    public String head_picture;
    public String user_code;
    public int sex;
    public int age;
    public String follow;
    /**
     * The same Serializable RankInfo the other user models carry.
     */
    public RankInfo rank_info;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public String getUser_code() {
        return user_code;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getFollow() {
        return follow;
    }

    public RankInfo getRank_info() {
        return rank_info;
    }
}
