package com.renvalor.xqipao.data;

/**
 * A noble's entrance as the room socket announces it.
 */
public class ApproachBean {
}
