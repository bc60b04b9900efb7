package com.renvalor.xqipao.data.even;

/**
 * The signed-in user was put on a seat by an admin.
 */
public class HoldingWheatEvent {
    public final String userId;

    public HoldingWheatEvent(String userId) {
        this.userId = userId;
    }
}
