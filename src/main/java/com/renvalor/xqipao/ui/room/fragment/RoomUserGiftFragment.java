package com.renvalor.xqipao.ui.room.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lnkj.renvalor.R;

/**
 * Gifts for one user of the room (from their card).
 */
public class RoomUserGiftFragment extends DialogFragment {

    public static RoomUserGiftFragment newInstance(String roomId, String chatrooms, String userId, String userName) {
        RoomUserGiftFragment fragment = new RoomUserGiftFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putString("chatrooms", chatrooms);
        args.putString("userId", userId);
        args.putString("userName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_user_gift, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("送礼物给 " + getArguments().getString("userName"));
        return view;
    }
}
