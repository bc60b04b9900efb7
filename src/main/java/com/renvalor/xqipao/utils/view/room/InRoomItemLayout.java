/*
 * A row that displays one nickname and tracks whether it is on screen. startAnimation marks it
 * shown; after SHOW_TIME milliseconds a handler message resets it to default and passes its index
 * to the listener, so the parent can play its exit animation.
 */
package com.renvalor.xqipao.utils.view.room;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.utils.view.gift.GiftAnimListener;

public class InRoomItemLayout extends LinearLayout {


    public final String TAG = InRoomItemLayout.class.getSimpleName();
    public static final int GIFTITEM_DEFAULT = 0;
    public static final int GIFTITEM_SHOW = 1;
    public static final int SHOW_TIME = 3000;
    /**
     * Read from the first attribute of the GiftItemLayout styleable when inflated from XML,
     * otherwise 0; this is the value giftAnimEnd receives.
     */
    public int index;
    public String tag;
    private GiftAnimListener animListener;
    /**
     * GIFTITEM_SHOW while a nickname's timer runs, GIFTITEM_DEFAULT when the row is free for new
     * data.
     */
    public int state = GIFTITEM_DEFAULT;
    private TextView tv_nickname;

    public InRoomItemLayout(Context context) {
        super(context);
        init(context, null);
    }


    public InRoomItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public InRoomItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.item_in_room, this);

        tv_nickname = (TextView) findViewById(R.id.tv_nickname);

        if (attrs == null) {
            return;
        }

        // Views built in code pass null attrs and return above, leaving index at 0 unless setIndex
        // is called.
        final TypedArray ta = context.obtainStyledAttributes(attrs, com.renvalor.qipao.R.styleable.GiftItemLayout, 0, 0);
        if (ta == null) {
            return;
        }
        index = ta.getInteger(0, 0);

        ta.recycle();


    }

    //设置数据
    public void setData(InRoomBean giftBean) {

        // tag mirrors the nickname, so getMyTag reports which user the row currently shows.
        tag = giftBean.getNickname();
    tv_nickname.setText(giftBean.getNickname());

    }

    //开始计时动画
    public void startAnimation() {
        // This no-argument overload only starts the timer; the visible entrance is a separate
        // View.startAnimation(Animation) call made by the parent.
        setState(GIFTITEM_SHOW);
        //定时
        handler.sendEmptyMessageDelayed(0, SHOW_TIME);
    }

    //计时结束后复位状态并通知监听
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears any other pending messages, so repeated startAnimation calls produce
                    // a single end notification when the first one fires.
                    handler.removeCallbacksAndMessages(null);

                    setState(GIFTITEM_DEFAULT);
                    if (animListener != null) {
                        animListener.giftAnimEnd(index);
                    }
                    break;
            }
        }
    };

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMyTag() {
        return tag;
    }

    public void setMyTag(String tag) {
        this.tag = tag;
    }

    public GiftAnimListener getAnimListener() {
        return animListener;
    }

    public void setAnimListener(GiftAnimListener animListener) {
        this.animListener = animListener;
    }
}
