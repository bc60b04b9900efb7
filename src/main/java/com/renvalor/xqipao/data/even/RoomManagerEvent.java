package com.renvalor.xqipao.data.even;

/**
 * The signed-in user was made a room admin (true) or is one no more (false).
 */
public class RoomManagerEvent {
    public final boolean manager;

    public RoomManagerEvent(boolean manager) {
        this.manager = manager;
    }
}
