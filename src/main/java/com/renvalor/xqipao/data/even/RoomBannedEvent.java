package com.renvalor.xqipao.data.even;

/**
 * The signed-in user was banned from chatting in the room.
 */
public class RoomBannedEvent {
}
