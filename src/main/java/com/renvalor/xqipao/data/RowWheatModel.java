package com.renvalor.xqipao.data;

/**
 * One request in a room's seat queue: its id (for agreeApply and deleteApply), the user and the seat asked for.
 */
public class RowWheatModel {
    public String id;
    public String user_id;
    public String nickname;
    public String head_picture;
    public String pit_number;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public String getPit_number() {
        return pit_number;
    }
}
