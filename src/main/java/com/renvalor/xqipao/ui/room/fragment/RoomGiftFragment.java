package com.renvalor.xqipao.ui.room.fragment;

import android.support.v4.app.DialogFragment;

/**
 * The room's gift panel: gifts for one or more of the seated users.
 */
public class RoomGiftFragment extends DialogFragment {

    /** A user a gift can go to: a seated user. */
    public static class GiftUser {
        public String user_id;
        public String nickname;
        public String head_picture;
        public String pit_number;
    }
}
