/*
 * Serializable, so it can be put into an Intent or Bundle as an extra; the room and user models
 * here all carry this same type as rank_info.
 */
package com.renvalor.xqipao.data;

import java.io.Serializable;

/**
 * A user's rank and nobility badges.
 */
public class RankInfo implements Serializable {
    private String rank_id;
    private String rank_name;
    private String nobility_id;
    private String nobility_name;
    private String picture;

    public String getRank_id() {
        return rank_id;
    }

    public String getRank_name() {
        return rank_name;
    }

    public String getNobility_id() {
        return nobility_id;
    }

    public String getNobility_name() {
        return nobility_name;
    }

    public String getPicture() {
        return picture;
    }
}
