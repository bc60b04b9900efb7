/*
 * Holds the signed-in user's fields as plain getters and setters, grouped by the screens that read
 * them: account and chat login, VIP and nobility state, wallet, profile and settings. Missing int
 * fields stay 0 and missing strings stay null. Several fields have no setter, so other classes can
 * only read them.
 */
package com.renvalor.qipao.ui.main;

/**
 * The signed-in user as the server returns it on login.
 */
public class UserBean {
    private String user_id;
    private String user_code;
    private String nickname;
    private String head_picture;
    /**
     * sex is an int code kept exactly as sent; it is 0 when absent.
     */
    private int sex;
    private int label_count;
    private String token;
    /**
     * MobileVerifyActivity masks characters 3 to 6 of this value, so it needs at least 7
     * characters there; 13800001111 shows as 138****1111.
     */
    private String mobile;
    /**
     * The chat service login for this user, the same kind of name BlackListBean carries for
     * others.
     */
    private String emchat_username;
    private String emchat_password;
    /**
     * Rank details come as a type from another package, while rank_id below is a separate plain
     * string.
     */
    private com.renvalor.xqipao.data.RankInfo rank_info;
    /**
     * age is an int, so a missing age reads as 0 rather than null, unlike BlackListBean's nullable
     * age.
     */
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

    /** What a gift's chat message tells of its sender. */
    private String nobility_name;
    /**
     * role has a getter but no setter.
     */
    private String role;
    /** VIP centre: experience so far and the next level's; nobility title held and its expiry. */
    private String gold;
    /**
     * gold and next_experience arrive as strings, so comparing them or showing progress needs
     * parsing first.
     */
    private String next_experience;
    /**
     * expiration_time is kept as the server's text; no date parsing happens here.
     */
    private String expiration_time;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getNext_experience() {
        return next_experience;
    }

    public void setNext_experience(String next_experience) {
        this.next_experience = next_experience;
    }

    public String getNobility_name() {
        return nobility_name;
    }

    public String getRole() {
        return role;
    }

    public void setNobility_name(String nobility_name) {
        this.nobility_name = nobility_name;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    /** Wallet: coin balance, earnings, the part of them that can be withdrawn, asset password set (1) or not (0). */
    private String money;
    /**
     * earnings, withdraw_earnings and second_password have getters only, so the wallet values are
     * read-only to other classes.
     */
    private String earnings;
    private String withdraw_earnings;
    /**
     * This is 0 when the server omits it, which by the comment above reads as no asset password
     * set.
     */
    private int second_password;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getEarnings() {
        return earnings;
    }

    public String getWithdraw_earnings() {
        return withdraw_earnings;
    }

    /**
     * Returns the flag as sent: 1 set, 0 not set or missing.
     */
    public int getSecond_password() {
        return second_password;
    }

    // the profile fields the me tab and the profile editor read
    private String signature;
    /**
     * birthday and constellation are separate strings; nothing here keeps them consistent.
     */
    private String birthday;
    private String constellation;
    private String profession;
    private String province;
    private String city;
    private String county;
    private String county_id;
    /**
     * photo_count is an int and defaults to 0 when absent.
     */
    private int photo_count;
    /**
     * These counts are strings, not ints, so they display as given and need parsing for any
     * arithmetic.
     */
    private String friend;
    private String guanzhu;
    private String fensi;
    private String come_count;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public String getFensi() {
        return fensi;
    }

    public void setFensi(String fensi) {
        this.fensi = fensi;
    }

    public String getCome_count() {
        return come_count;
    }

    public void setCome_count(String come_count) {
        this.come_count = come_count;
    }

    /** Settings: real-name ID number (empty if not verified), login password set (1) or not, invite code. */
    private String identity_number;
    /**
     * Like identity_number above, is_password and user_no have getters only; is_password is 0 when
     * missing, which reads as no login password.
     */
    private int is_password;
    private String user_no;

    public String getIdentity_number() {
        return identity_number;
    }

    public int getIs_password() {
        return is_password;
    }

    public String getUser_no() {
        return user_no;
    }
}
