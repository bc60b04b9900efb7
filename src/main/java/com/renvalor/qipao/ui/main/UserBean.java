package com.renvalor.qipao.ui.main;

/**
 * The signed-in user as the server returns it on login.
 */
public class UserBean {
    private String user_id;
    private String user_code;
    private String nickname;
    private String head_picture;
    private int sex;
    private int label_count;
    private String token;
    private String mobile;
    private String emchat_username;
    private String emchat_password;
    private com.renvalor.xqipao.data.RankInfo rank_info;
    private int age;
    private String rank_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public void setHead_picture(String head_picture) {
        this.head_picture = head_picture;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLabel_count() {
        return label_count;
    }

    public void setLabel_count(int label_count) {
        this.label_count = label_count;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmchat_username() {
        return emchat_username;
    }

    public void setEmchat_username(String emchat_username) {
        this.emchat_username = emchat_username;
    }

    public String getEmchat_password() {
        return emchat_password;
    }

    public void setEmchat_password(String emchat_password) {
        this.emchat_password = emchat_password;
    }

    public com.renvalor.xqipao.data.RankInfo getRank_info() {
        return rank_info;
    }

    public void setRank_info(com.renvalor.xqipao.data.RankInfo rank_info) {
        this.rank_info = rank_info;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRank_id() {
        return rank_id;
    }

    public void setRank_id(String rank_id) {
        this.rank_id = rank_id;
    }
}
