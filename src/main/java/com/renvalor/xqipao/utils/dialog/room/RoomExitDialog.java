/*
 * Offers two ways out of the room. Each one closes the dialog and then calls the matching
 * RoomExitListener method, and the listener must be set before either is tapped.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;

import com.lnkj.renvalor.R;

/**
 * Leaving the room: exit it, or minimise it and keep listening.
 */
public class RoomExitDialog extends Dialog {
    private RoomExitListener mRoomExitListener;

    public RoomExitDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_room_exit);
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog is already gone whatever the callback
            // does next.
            dismiss();
            mRoomExitListener.roomExit();
        });
        findViewById(R.id.tv_min).setOnClickListener(v -> {
            dismiss();
            mRoomExitListener.roomMin();
        });
    }

    public void setmRoomExitListener(RoomExitListener listener) {
        mRoomExitListener = listener;
    }

    public interface RoomExitListener {
        void roomExit();

        void roomMin();
    }
}
