package com.renvalor.xqipao.data.even;

/**
 * The room's public chat has joined its chat room.
 */
public class EaseInitEvent {
}
