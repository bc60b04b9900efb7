/*
 * Givers and receivers come as lists, so one gift event can name several people on either side;
 * FullGiftBean extends this shape with room and gift names.
 */
package com.renvalor.xqipao.data;

import java.util.List;

/**
 * A gift given in the room (socket "giveGift"); special is its SVGA effect, if any.
 */
public class RoomGiftBean {
    public List<FromUserBean> from_user;
    public List<ToUserBean> to_user;
    /**
     * Text, e.g. "10", so it must be parsed before use as a count.
     */
    public String number;
    public String picture;
    public String special;

    public List<FromUserBean> getFrom_user() {
        return from_user;
    }

    public List<ToUserBean> getTo_user() {
        return to_user;
    }

    public String getNumber() {
        return number;
    }

    public String getPicture() {
        return picture;
    }

    public String getSpecial() {
        return special;
    }

    public static class FromUserBean {
        public String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    public static class ToUserBean {
        public String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
