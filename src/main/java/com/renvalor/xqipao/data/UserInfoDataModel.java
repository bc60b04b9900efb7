package com.renvalor.xqipao.data;

import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoBean;

/** The profile /api/user/info gives, as both generations read it (the qipao data page reads it as its UserInfoBean). */
public class UserInfoDataModel extends UserInfoBean {
    private String online_text;
    private String follow_count;
    private String follow;
    private String room_id_current;
    private String signature;
    private RankInfo rank_info;

    public String getOnline_text() {
        return online_text;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getFollow() {
        return follow;
    }

    public String getRoom_id_current() {
        return room_id_current;
    }

    public String getSignature() {
        return signature;
    }

    public RankInfo getRank_info() {
        return rank_info;
    }
}
