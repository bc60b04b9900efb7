package com.renvalor.xqipao.data.even;

/**
 * The signed-in user was put out of the room.
 */
public class KickOutRoomEvent {
}
