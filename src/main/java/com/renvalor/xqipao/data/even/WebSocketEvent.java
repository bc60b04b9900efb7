package com.renvalor.xqipao.data.even;

/**
 * The room socket has opened.
 */
public class WebSocketEvent {
}
