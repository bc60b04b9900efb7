package com.renvalor.xqipao.data.even;

/**
 * The room is to be left and closed.
 */
public class RoomFinshEvent {
}
