/*
 * Displays a room topic set through setData, with a close control that only dismisses.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lnkj.renvalor.R;

/**
 * The room's topic.
 */
public class RoomTakeDialog extends Dialog {
    private final TextView tvTake;

    public RoomTakeDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_room_take);
        tvTake = findViewById(R.id.tv_take_content);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    public void setData(String playing) {
        // Replaces the text on each call, so the same dialog can show a new topic without being
        // rebuilt.
        tvTake.setText(playing);
    }
}
