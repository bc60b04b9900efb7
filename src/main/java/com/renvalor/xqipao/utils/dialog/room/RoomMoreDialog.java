/*
 * Turns each of five menu rows into one RoomMoreListener call, closing the dialog before the call
 * so the chosen action starts with the menu gone. No row is hidden or checked here. The listener
 * must be set before any tap, because the calls have no null check.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;

import com.lnkj.renvalor.R;

/**
 * The room header's more menu: report, exit, settings, invite, share.
 */
public class RoomMoreDialog extends Dialog {
    private RoomMoreListener mRoomMoreListener;

    public RoomMoreDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_room_more);
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            dismiss();
            mRoomMoreListener.roomReport();
        });
        // This exit row calls roomExit directly; this dialog has no confirmation step.
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            dismiss();
            mRoomMoreListener.roomExit();
        });
        findViewById(R.id.tv_setting).setOnClickListener(v -> {
            dismiss();
            mRoomMoreListener.roomSetting();
        });
        findViewById(R.id.tv_invitation).setOnClickListener(v -> {
            dismiss();
            mRoomMoreListener.roomInvitation();
        });
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            dismiss();
            mRoomMoreListener.roomShare();
        });
    }

    public void setmRoomMoreListener(RoomMoreListener listener) {
        mRoomMoreListener = listener;
    }

    public interface RoomMoreListener {
        void roomReport();

        void roomExit();

        void roomSetting();

        void roomInvitation();

        void roomShare();
    }
}
