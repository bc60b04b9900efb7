package com.renvalor.xqipao.data;

/**
 * A room's contribution total.
 */
public class RoomInfoModel {
    public String contribution;

    public String getContribution() {
        return contribution;
    }
}
