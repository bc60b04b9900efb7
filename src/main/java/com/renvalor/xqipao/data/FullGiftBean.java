package com.renvalor.xqipao.data;

import java.util.List;

/**
 * A gift told to the whole service (socket "refresh2").
 */
public class FullGiftBean {
    public List<FromUserBean> from_user;
    public List<ToUserBean> to_user;
    public String room_name;
    public String gift;
    public String number;

    public List<FromUserBean> getFrom_user() {
        return from_user;
    }

    public List<ToUserBean> getTo_user() {
        return to_user;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getGift() {
        return gift;
    }

    public String getNumber() {
        return number;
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
