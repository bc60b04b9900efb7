package com.renvalor.xqipao.data;

public class UserInfoDataModel implements java.io.Serializable {
    private java.util.List<String> user_photo;
    private String online_text;
    private String fans_count;
    private String follow_count;
    private String nickname;
    private String user_id;
    private String follow;
    private String room_id;
    private String room_id_current;
    private String head_picture;
    private String signature;
    private RankInfo rank_info;
    private String emchat_username;

    public java.util.List<String> getUser_photo() {
        return user_photo;
    }

    public String getOnline_text() {
        return online_text;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFollow() {
        return follow;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_id_current() {
        return room_id_current;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public String getSignature() {
        return signature;
    }

    public RankInfo getRank_info() {
        return rank_info;
    }

    public String getEmchat_username() {
        return emchat_username;
    }
}
