package com.renvalor.xqipao.data.even;

import com.renvalor.xqipao.data.ApproachBean;

/**
 * A noble entered the room.
 */
public class NobilityEvent {
    public final ApproachBean approach;

    public NobilityEvent(ApproachBean approach) {
        this.approach = approach;
    }
}
