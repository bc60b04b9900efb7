/*
 * Builds a dropdown of four menu rows and forwards each tap to the RoomMorePopupClickListener,
 * closing the popup before the call. setData decides which rows show: the greeting row needs type
 * 1, and the music and mixer rows need seated 1. Room info is always visible. The listener must be
 * set before any tap.
 */
package com.renvalor.xqipao.utils.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lnkj.renvalor.R;

/**
 * The room's more menu: room info for all; the greeting for the host or an admin (type 1); music and the mixer
 * for a seated user (seated 1).
 */
public class RoomMorePopupWindow extends PopupWindow {
    private final View welcome;
    private final View music;
    private final View mixer;
    private RoomMorePopupClickListener mRoomMorePopupClickListener;

    public RoomMorePopupWindow(Context context) {
        // Sized to wrap its content and made focusable by the last argument, so it takes input
        // while it is open.
        super(LayoutInflater.from(context).inflate(R.layout.popup_room_more, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View root = getContentView();
        welcome = root.findViewById(R.id.tv_welcome);
        music = root.findViewById(R.id.tv_music);
        mixer = root.findViewById(R.id.tv_mixer);
        welcome.setOnClickListener(v -> {
            dismiss();
            mRoomMorePopupClickListener.welcome();
        });
        root.findViewById(R.id.tv_room_info).setOnClickListener(v -> {
            dismiss();
            mRoomMorePopupClickListener.roomInfo();
        });
        music.setOnClickListener(v -> {
            dismiss();
            mRoomMorePopupClickListener.music();
        });
        mixer.setOnClickListener(v -> {
            dismiss();
            mRoomMorePopupClickListener.mixer();
        });
    }

    public void setmRoomMorePopupClickListener(RoomMorePopupClickListener listener) {
        mRoomMorePopupClickListener = listener;
    }

    /**
     * Call this before showing the popup. Any value other than 1 hides the matching rows; for
     * example, setData(0, 1) shows room info, music and mixer.
     */
    public void setData(int type, int seated) {
        welcome.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        music.setVisibility(seated == 1 ? View.VISIBLE : View.GONE);
        mixer.setVisibility(seated == 1 ? View.VISIBLE : View.GONE);
    }

    public interface RoomMorePopupClickListener {
        void welcome();

        void roomInfo();

        void music();

        void mixer();
    }
}
