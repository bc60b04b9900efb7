package com.renvalor.xqipao.data.even;

/**
 * The room's info was changed; the room tells its members.
 */
public class RoomUpdataEvent {
}
