package com.renvalor.xqipao.ui.room.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailBean;
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.FragmentRoomDetailGift3;
import com.renvalor.xqipao.data.HousePitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's gift panel (the qipao room's panel) over RoomActivity's seats: gifts for one or more of the seated users.
 */
public class RoomGiftFragment extends FragmentRoomDetailGift3 {
    /** The room's seats; the seated users can be picked to receive the gift. */
    public List<HousePitBean> pits = new ArrayList<>();

    /** The gift goes to userId (a comma list; empty: picked from the seats). */
    public RoomGiftFragment to(String roomId, String chatrooms, String userId, String userName) {
        Bundle args = new Bundle();
        args.putString("id", roomId);
        args.putString("chatrooms", chatrooms);
        args.putString("user_id", userId);
        args.putString("nickname", userName);
        setArguments(args);
        return this;
    }

    @Override
    public List<RoomDetailBean.HousePitBean> seats() {
        List<RoomDetailBean.HousePitBean> seated = new ArrayList<>();
        for (HousePitBean pit : pits) {
            if (TextUtils.isEmpty(pit.getUser_id())) continue;
            RoomDetailBean.HousePitBean seat = new RoomDetailBean.HousePitBean();
            seat.setPit_number(Integer.valueOf(pit.getPit_number()));
            seat.setUser_id(pit.getUser_id());
            seat.setNickname(pit.getNickname());
            seat.setHead_picture(pit.getHead_picture());
            seated.add(seat);
        }
        return seated;
    }
}
