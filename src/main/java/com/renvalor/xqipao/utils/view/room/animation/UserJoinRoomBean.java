/*
 * Holds, without change, the data of a user entering a room: the constructor sets all five values
 * once, and the getters read them.
 */
package com.renvalor.xqipao.utils.view.room.animation;

/**
 * A user coming into the room, with their rank and nobility.
 */
public class UserJoinRoomBean {
    private final String nickname;
    private final String rank_id;
    private final String rank_name;
    private final String nobility_id;
    private final String nobility_name;

    /**
     * No argument is checked, so nulls are kept as given.
     */
    public UserJoinRoomBean(String nickname, String rank_id, String rank_name, String nobility_id, String nobility_name) {
        this.nickname = nickname;
        this.rank_id = rank_id;
        this.rank_name = rank_name;
        this.nobility_id = nobility_id;
        this.nobility_name = nobility_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRank_name() {
        return rank_name;
    }

    public String getNobility_name() {
        return nobility_name;
    }
}
