/*
 * Carries one seat's occupant and flags through public fields and matching getters; every value is
 * text, so checks compare strings rather than booleans or numbers.
 */
package com.renvalor.xqipao.data;

/**
 * One seat: pit_number "1"–"8", or "9" for the host; user_id is empty while it is free.
 */
public class HousePitBean {
    /**
     * Text, not a number, so seats are matched by string equality, e.g. "3" against "3".
     */
    public String pit_number;
    public String user_id;
    public String nickname;
    public String head_picture;
    public String shutup;
    public String voice;
    public String banned;
    public String state;
    public String xin_dong;

    public String getPit_number() {
        return pit_number;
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

    public String getShutup() {
        return shutup;
    }

    public String getVoice() {
        return voice;
    }

    public String getBanned() {
        return banned;
    }

    public String getState() {
        return state;
    }

    public String getXin_dong() {
        return xin_dong;
    }
}
