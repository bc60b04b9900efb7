package com.renvalor.xqipao.utils.view.room.animation;

import android.content.Context;
import android.util.AttributeSet;

import com.renvalor.xqipao.utils.view.room.InRoomBean;
import com.renvalor.xqipao.utils.view.room.InRoomRootLayout;

/**
 * The entrance banner RoomActivity names: the two-slot entrant marquee InRoomRootLayout, fed with
 * the entering user's name.
 */
public class UserIntoView extends InRoomRootLayout {

    public UserIntoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadGift(UserJoinRoomBean bean) {
        InRoomBean inRoom = new InRoomBean();
        inRoom.setNickname(bean.getNickname());
        inRoom.sortNum = System.currentTimeMillis();
        loadGift(inRoom);
    }
}
