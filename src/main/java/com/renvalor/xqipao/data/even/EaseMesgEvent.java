package com.renvalor.xqipao.data.even;

/**
 * An avatar in the room's public chat was tapped.
 */
public class EaseMesgEvent {
    private final String userId;

    public EaseMesgEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
