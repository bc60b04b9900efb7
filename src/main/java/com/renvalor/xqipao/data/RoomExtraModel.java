/*
 * One shape arrives both from getRoomExtra directly and inside WheatModel.extra_info. Fields a
 * given response omits stay null, or 0 for the ints favorite, manager and is_password, so a 0
 * there may mean either the server's answer or no value at all. The three nested types are the
 * pick lists for the owner's settings, and each field is read through a getter of the same name.
 */
package com.renvalor.xqipao.data;

import java.util.List;

/**
 * A room's extra info. On entry: its chat room, pictures, greeting and notice, whether I collected it (favorite 1)
 * and whether I manage it (manager 1). For its owner's settings: background, label, type, seat mode (wheat "1"
 * free, "2" queue), public or private (is_password 0 / 1), topic (playing), with the labels, types and
 * backgrounds to pick from.
 */
public class RoomExtraModel {
    public String room_id;
    public String room_name;
    public String cover_picture;
    public String head_picture;
    public String chatrooms;
    public String greeting;
    public String official_notice;
    public int favorite;
    public int manager;
    public RankInfo rank_info;
    public String bg_picture;
    public String label_id;
    public String type_id;
    /**
     * Text, the same type editRoom takes for wheat, so it can be passed back unchanged, e.g. "2".
     */
    public String wheat;
    /**
     * An int here, but editRoom takes is_password as text, so saving settings needs a conversion,
     * e.g. 1 to "1".
     */
    public int is_password;
    public String playing;
    /**
     * Null when a response omits them, so check before iterating.
     */
    public List<LabelListBean> label_list;
    public List<TypeBean> type_list;
    public List<BgBean> bg_list;

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public String getHead_picture() {
        return head_picture;
    }

    public String getChatrooms() {
        return chatrooms;
    }

    public String getGreeting() {
        return greeting;
    }

    public String getOfficial_notice() {
        return official_notice;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getManager() {
        return manager;
    }

    /**
     * The only setter, so manager is the one value code can change in place after the response
     * arrives.
     */
    public void setManager(int manager) {
        this.manager = manager;
    }

    public RankInfo getRank_info() {
        return rank_info;
    }

    public String getBg_picture() {
        return bg_picture;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getType_id() {
        return type_id;
    }

    public String getWheat() {
        return wheat;
    }

    public int getIs_password() {
        return is_password;
    }

    public String getPlaying() {
        return playing;
    }

    public List<LabelListBean> getLabel_list() {
        return label_list;
    }

    public List<TypeBean> getType_list() {
        return type_list;
    }

    public List<BgBean> getBg_list() {
        return bg_list;
    }

    /**
     * Its id is text like label_id, so a chosen entry can be matched by string equality.
     */
    public static class LabelListBean {
        public String id;
        public String label_name;

        public String getId() {
            return id;
        }

        public String getLabel_name() {
            return label_name;
        }
    }

    public static class TypeBean {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class BgBean {
        public String picture;

        public String getPicture() {
            return picture;
        }
    }
}
