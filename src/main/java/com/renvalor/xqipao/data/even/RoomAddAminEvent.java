package com.renvalor.xqipao.data.even;

/**
 * A user was made (type 0) or unmade (any other type) an admin of the room.
 */
public class RoomAddAminEvent {
    private final int type;
    private final String userId;

    public RoomAddAminEvent(int type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }
}
