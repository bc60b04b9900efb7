/*
 * Queues the gifts passed to loadGift and shows them one after another, each for 3 s, and hides
 * the row once the queue is empty. The showing flag stops a second chain of delayed next calls
 * from starting while one is already running.
 */
package com.renvalor.xqipao.utils.view.room.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lnkj.renvalor.R;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The room's gift row: "<from> 送给 <to>", the gift's picture and "x<num>", one gift at a time for 3 s.
 */
public class RoomGiftView extends LinearLayout {
    private final Queue<ItemRoomGiftBean> queue = new LinkedList<>();
    private final TextView tvGift;
    private final ImageView ivGift;
    private final TextView tvNum;
    /**
     * True from the moment a gift is shown until next finds the queue empty.
     */
    private boolean showing;

    public RoomGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_room_gift, this, true);
        tvGift = findViewById(R.id.tv_gift_text);
        ivGift = findViewById(R.id.iv_gift_img);
        tvNum = findViewById(R.id.tv_gift_num);
        setVisibility(View.GONE);
    }

    public void loadGift(ItemRoomGiftBean bean) {
        queue.add(bean);
        if (!showing) next();
    }

    private void next() {
        ItemRoomGiftBean bean = queue.poll();
        showing = bean != null;
        if (bean == null) {
            setVisibility(View.GONE);
            return;
        }
        tvGift.setText(bean.getFormUser() + " 送给 " + bean.getToUser());
        tvNum.setText("x" + bean.getNum());
        Glide.with(getContext()).load(bean.getGiftImgUrl()).into(ivGift);
        setVisibility(View.VISIBLE);
        // Each shown gift schedules the next step, so three gifts loaded at once appear at 0, 3
        // and 6 s and the row hides at 9 s.
        postDelayed(this::next, 3000);
    }
}
