/*
 * Delivered by ApiClient.userInfo; every count is text, so a value like "1200" must be parsed
 * before arithmetic or comparison.
 */
package com.renvalor.xqipao.data;

public class UserInfoModel {
    private String head_picture;
    private String nickname;
    private String user_code;
    /**
     * The friend, follow, fans and visit counts are all strings, as follow_count is in
     * UserInfoDataModel.
     */
    private String friend_count;
    private String follow_count;
    private String fans_count;
    private String visit_count;
    private RankInfo rank_info;

    public String getHead_picture() {
        return head_picture;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getFriend_count() {
        return friend_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public RankInfo getRank_info() {
        return rank_info;
    }
}
