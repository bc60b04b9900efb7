package com.renvalor.xqipao.utils.view.room.animation;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The entrance banner: "<rank> <name> 进入了房间" slides in and stays 3 s; entrances arriving meanwhile wait their turn.
 */
public class UserIntoView extends AppCompatTextView {
    private final Queue<UserJoinRoomBean> queue = new LinkedList<>();
    private boolean showing;

    public UserIntoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void loadGift(UserJoinRoomBean bean) {
        queue.add(bean);
        if (!showing) next();
    }

    private void next() {
        UserJoinRoomBean bean = queue.poll();
        showing = bean != null;
        if (bean == null) {
            setVisibility(View.GONE);
            return;
        }
        setText(bean.getRank_name() + " " + bean.getNickname() + " 进入了房间");
        setVisibility(View.VISIBLE);
        setTranslationX(getResources().getDisplayMetrics().widthPixels);
        animate().translationX(0).setDuration(500).start();
        postDelayed(this::next, 3000);
    }
}
