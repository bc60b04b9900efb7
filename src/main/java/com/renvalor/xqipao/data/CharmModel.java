/*
 * Both nested types expose getters only, with no setters or constructors, so their private fields
 * can be filled only by reflection, as a JSON converter does, under keys matching the field names.
 */
package com.renvalor.xqipao.data;

/**
 * A ranking: its entries (ListsBean) and my own place (MyBean).
 */
public class CharmModel {
    public static class ListsBean {
        private String head_picture;
        private String nickname;
        private String number;
        /**
         * Number and ranking are kept as text, so callers must parse them before any arithmetic.
         */
        private String ranking;

        public String getHead_picture() {
            return head_picture;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNumber() {
            return number;
        }

        public String getRanking() {
            return ranking;
        }
    }

    /** disparity: how far I am behind the one ranked above me. */
    public static class MyBean {
        private String head_picture;
        private String nickname;
        private String ranking;
        /**
         * MyBean has no number field, so the user's own total is not carried here, only the gap.
         */
        private String disparity;

        public String getHead_picture() {
            return head_picture;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRanking() {
            return ranking;
        }

        public String getDisparity() {
            return disparity;
        }
    }
}
