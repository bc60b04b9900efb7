package com.renvalor.xqipao.data.even;

import com.renvalor.xqipao.data.ApproachBean;
import com.renvalor.xqipao.utils.view.room.animation.UserJoinRoomBean;

/**
 * A noble entered the room: RoomActivity's entrance banner shows it as it shows any user coming in.
 */
public class NobilityEvent extends UserJoinRoomBean {

    public NobilityEvent(ApproachBean approach) {
        super(approach.nickname, approach.rank_id, approach.rank_name, approach.nobility_id, approach.nobility_name);
    }
}
