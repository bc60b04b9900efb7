package com.renvalor.xqipao.ui.room.fragment;

/**
 * Gifts for one user of the room (from their card).
 */
public class RoomUserGiftFragment extends RoomGiftFragment {

    public static RoomUserGiftFragment newInstance(String roomId, String chatrooms, String userId, String userName) {
        return (RoomUserGiftFragment) new RoomUserGiftFragment().to(roomId, chatrooms, userId, userName);
    }
}
