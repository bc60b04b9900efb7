/*
 * Holds one week-star payload as plain getters and setters, with no parsing, checks or defaults.
 * Every field starts null until a setter fills it. The top level pairs a GiftInfo with four
 * GiftRich boards named for gift 1 and gift 2, each split into rich and charm. Last repeats the
 * same shape but holds one WeekUserInfo per slot instead of a board. The underscore field names
 * appear unchanged in the accessor names, so renaming a field means renaming its getter and setter
 * too.
 */
package com.renvalor.xqipao.data;

import java.util.List;

public class WeekStarModel {

    /**
     * Nothing in this class ties gift_info's _1 and _2 fields to the gift_1_ and gift_2_ boards
     * below; they match by name only, and callers must keep them aligned.
     */
    private GiftInfo gift_info;
    private GiftRich gift_1_rich;
    private GiftRich gift_1_charm;
    private GiftRich gift_2_rich;
    private GiftRich gift_2_charm;
    /**
     * Unlike the four boards above, Last carries its own GiftInfo, so its gifts can differ from
     * the top-level gift_info.
     */
    private Last last;

    public GiftInfo getGift_info() {
        return gift_info;
    }

    public void setGift_info(GiftInfo gift_info) {
        this.gift_info = gift_info;
    }

    public GiftRich getGift_1_rich() {
        return gift_1_rich;
    }

    public void setGift_1_rich(GiftRich gift_1_rich) {
        this.gift_1_rich = gift_1_rich;
    }

    public GiftRich getGift_1_charm() {
        return gift_1_charm;
    }

    public void setGift_1_charm(GiftRich gift_1_charm) {
        this.gift_1_charm = gift_1_charm;
    }

    public GiftRich getGift_2_rich() {
        return gift_2_rich;
    }

    public void setGift_2_rich(GiftRich gift_2_rich) {
        this.gift_2_rich = gift_2_rich;
    }

    public GiftRich getGift_2_charm() {
        return gift_2_charm;
    }

    public void setGift_2_charm(GiftRich gift_2_charm) {
        this.gift_2_charm = gift_2_charm;
    }

    public Last getLast() {
        return last;
    }

    public void setLast(Last last) {
        this.last = last;
    }

    /**
     * Every field is a String, including id and create_time, so any numeric or date handling falls
     * to the caller. The two gifts sit in parallel fields with suffixes 1 and 2 rather than in a
     * list, so a third gift would need new fields here.
     */
    public static class GiftInfo {

        private String id;
        private String gift_id_1;
        private String gift_id_2;
        private String create_time;
        private String gift_name_1;
        private String gift_name_2;
        private String gift_picture_1;
        private String gift_picture_2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGift_id_1() {
            return gift_id_1;
        }

        public void setGift_id_1(String gift_id_1) {
            this.gift_id_1 = gift_id_1;
        }

        public String getGift_id_2() {
            return gift_id_2;
        }

        public void setGift_id_2(String gift_id_2) {
            this.gift_id_2 = gift_id_2;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGift_name_1() {
            return gift_name_1;
        }

        public void setGift_name_1(String gift_name_1) {
            this.gift_name_1 = gift_name_1;
        }

        public String getGift_name_2() {
            return gift_name_2;
        }

        public void setGift_name_2(String gift_name_2) {
            this.gift_name_2 = gift_name_2;
        }

        public String getGift_picture_1() {
            return gift_picture_1;
        }

        public void setGift_picture_1(String gift_picture_1) {
            this.gift_picture_1 = gift_picture_1;
        }

        public String getGift_picture_2() {
            return gift_picture_2;
        }

        public void setGift_picture_2(String gift_picture_2) {
            this.gift_picture_2 = gift_picture_2;
        }
    }

    /**
     * Reuses CharmModel's nested element types, so a change to CharmModel.ListsBean or
     * CharmModel.MyBean changes what these boards hold. Either field may be null, and the list may
     * be empty; nothing here checks for that.
     */
    public static class GiftRich {

        private List<CharmModel.ListsBean> lists;
        private CharmModel.MyBean my;

        public List<CharmModel.ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<CharmModel.ListsBean> lists) {
            this.lists = lists;
        }

        public CharmModel.MyBean getMy() {
            return my;
        }

        public void setMy(CharmModel.MyBean my) {
            this.my = my;
        }

    }

    /**
     * number is kept as a String like the other fields, so sorting or comparing it as a number
     * needs parsing by the caller.
     */
    public static class WeekUserInfo {

        private String user_id;
        private String number;
        private String head_picture;
        private String nickname;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getHead_picture() {
            return head_picture;
        }

        public void setHead_picture(String head_picture) {
            this.head_picture = head_picture;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Holds exactly two rich and two charm users as separate fields, each slot null until set.
     * gift_info is declared first here, but its accessors come last.
     */
    public static class Last {

        private GiftInfo gift_info;
        private WeekUserInfo rich_1;
        private WeekUserInfo rich_2;
        private WeekUserInfo charm_1;
        private WeekUserInfo charm_2;

        public WeekUserInfo getRich_1() {
            return rich_1;
        }

        public void setRich_1(WeekUserInfo rich_1) {
            this.rich_1 = rich_1;
        }

        public WeekUserInfo getRich_2() {
            return rich_2;
        }

        public void setRich_2(WeekUserInfo rich_2) {
            this.rich_2 = rich_2;
        }

        public WeekUserInfo getCharm_1() {
            return charm_1;
        }

        public void setCharm_1(WeekUserInfo charm_1) {
            this.charm_1 = charm_1;
        }

        public WeekUserInfo getCharm_2() {
            return charm_2;
        }

        public void setCharm_2(WeekUserInfo charm_2) {
            this.charm_2 = charm_2;
        }

        public GiftInfo getGift_info() {
            return gift_info;
        }

        public void setGift_info(GiftInfo gift_info) {
            this.gift_info = gift_info;
        }
    }
}
