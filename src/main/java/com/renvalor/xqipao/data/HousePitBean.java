package com.renvalor.xqipao.data;

/**
 * One seat: pit_number "1"–"8", or "9" for the host; user_id is empty while it is free.
 */
public class HousePitBean {
    public String pit_number;
    public String user_id;

    public String getPit_number() {
        return pit_number;
    }

    public String getUser_id() {
        return user_id;
    }
}
