package com.renvalor.xqipao.data;

/**
 * A noble's entrance as the room socket announces it.
 */
public class ApproachBean {
    public String nickname;
    public String rank_id;
    public String rank_name;
    public String nobility_id;
    public String nobility_name;
}
