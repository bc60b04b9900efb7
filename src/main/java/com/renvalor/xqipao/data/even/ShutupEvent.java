package com.renvalor.xqipao.data.even;

/**
 * The signed-in user's seat was muted.
 */
public class ShutupEvent {
}
