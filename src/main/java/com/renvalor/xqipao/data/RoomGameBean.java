/*
 * Each win pairs one nickname with a list of prizes, each a title and a count held as text.
 */
package com.renvalor.xqipao.data;

import java.util.List;

/**
 * A fishing win told to the whole service (socket "refresh1").
 */
public class RoomGameBean {
    public String nickname;
    public List<GiftBean> gift;

    public String getNickname() {
        return nickname;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    /**
     * The count is text, e.g. "3", and must be parsed before adding across entries.
     */
    public static class GiftBean {
        public String prize_title;
        public String number;

        public String getPrize_title() {
            return prize_title;
        }

        public String getNumber() {
            return number;
        }
    }
}
