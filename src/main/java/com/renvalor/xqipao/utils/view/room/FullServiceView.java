/*
 * Shows prize announcements one at a time as a single line of colored text that slides across a
 * frame. load feeds add, which either calls showGift right away or queues the item. When an
 * announcement ends, its callback clears the frame and pulls the next item with getGift; when none
 * is left, the listener's complete is called. The queue is static, so every instance shares it,
 * while the showing flag belongs to each instance.
 */
package com.renvalor.xqipao.utils.view.room;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.utilcode.SpanUtils;
import com.renvalor.xqipao.data.RoomGameBean;

import java.util.LinkedList;
import java.util.Queue;

public class FullServiceView extends FrameLayout implements Animation.AnimationListener {
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    private Context mContext;
    /**
     * Because this is static, items queued through one instance can be shown by any other instance
     * and outlive the view.
     */
    private static Queue<RoomGameBean> queue = new LinkedList<>();
    /**
     * Set by showGift and reset when the animation ends; add checks it to decide whether a new
     * item starts at once or waits.
     */
    private boolean showing = false;
    private OnFullServiceViewListener mOnFullServiceViewListener;

    public FullServiceView(@NonNull Context context) {
        super(context);
        initView(context);

    }

    public FullServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public FullServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_full_service, this, true);
        // Binding must follow the inflate, because it looks up R.id.relativelayout inside the
        // inflated layout.
        ButterKnife.bind(this);
    }

    public void load(RoomGameBean roomFullServiceBean) {

        if (queue == null) {
            return;
        }
        add(roomFullServiceBean);
    }

    /**
     * An item is shown at once only when the queue is empty and nothing is showing. Otherwise it
     * is appended, so items run first in, first out; with nothing showing here (the queue was left
     * by a discarded view) the oldest queued item starts.
     */
    private void add(RoomGameBean roomFullServiceBean) {
        if (queue.size() == 0) {

            if (!showing) {
                showGift(roomFullServiceBean);
            } else {
                queue.add(roomFullServiceBean);
            }
        } else {
            queue.add(roomFullServiceBean);
            if (!showing) {
                showGift(getGift());
            }

        }
    }

    /**
     * Builds the text as spans: the nickname, a fixed phrase, then one "title × number" segment
     * per prize, so a bean with an empty gift list shows only the first two parts.
     */
    private void showGift(RoomGameBean roomFullServiceBean) {
        showing = true;
        TextView giftText = new TextView(mContext);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(roomFullServiceBean.getNickname()).setForegroundColor(Color.parseColor("#ffda8a"));
        spanUtils.append("  人品大爆发  在小猫钓鱼的活动中获得   ").setForegroundColor(Color.parseColor("#F96791"));

        for (RoomGameBean.GiftBean giftBean : roomFullServiceBean.getGift()) {
            spanUtils.append(giftBean.getPrize_title() + "  ×  "+giftBean.getNumber()).setForegroundColor(Color.parseColor("#ffda8a"));

        }
        Spanned span = spanUtils.create();
        giftText.setText(span);
        // f is the single-line pixel width of the text. Long texts use -f as the end of the slide,
        // so the whole line passes beyond the left edge.
        float f = Layout.getDesiredWidth(giftText.getText(), giftText.getPaint());
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        int screenWidth = dm.widthPixels;
        // A new TextView is added for each item; onAnimationEnd removes it with removeAllViews.
        relativelayout.addView(giftText);

        TranslateAnimation inAnim = null;
        // Texts under 30 characters slide from the screen width to 0 in 4s and stay there. Longer
        // ones run from the screen width to -f in 6s. For example, with width 1080 and f 1500 the
        // text moves 2580 px, about 0.43 px per ms.
        if (giftText.getText().length() < 30) {
            inAnim = new TranslateAnimation(screenWidth, 0, 0, 0);
            inAnim.setDuration(4000);
        } else {
//      屏幕的宽度 ,  -f  结尾的坐标  ,   0  从什么地方开始 ,0 结尾在哪里
            inAnim = new TranslateAnimation(screenWidth, -f, 0, 0);
            inAnim.setDuration(6000);
        }
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(inAnim);
        as.setAnimationListener(FullServiceView.this);
        inAnim.setFillAfter(true);
        // Fill-after holds the text at its final offset until the end callback removes it; without
        // it, short texts would jump back to their laid-out position.
        as.setFillAfter(true);
        giftText.startAnimation(as);
    }

    /**
     * Removes and returns the oldest queued item, or null when the queue is empty.
     */
    public RoomGameBean getGift() {
        RoomGameBean item = null;
        if (queue.size() != 0) {
            item = queue.poll();
        }
        return item;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        showing = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Order matters: the old text is cleared and showing reset before showGift sets it again
        // for the next item.
        relativelayout.removeAllViews();
        showing = false;
        RoomGameBean item = getGift();
        if (item == null) {
            if (mOnFullServiceViewListener != null) {
                mOnFullServiceViewListener.complete();
            }
        } else {
            showGift(item);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * On any message, drops pending messages, then shows the next queued item or reports
     * completion, like onAnimationEnd but without clearing the frame.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            handler.removeCallbacksAndMessages(null);
            RoomGameBean item = getGift();
            if (item == null) {
                if (mOnFullServiceViewListener != null) {
                    mOnFullServiceViewListener.complete();
                }
            } else {
                showing = false;
                showGift(item);
            }

        }

    };


    /**
     * Only one listener is held: setting another replaces it, and null turns off the complete
     * callback.
     */
    public void setmOnFullServiceViewListener(OnFullServiceViewListener mOnFullServiceViewListener) {
        this.mOnFullServiceViewListener = mOnFullServiceViewListener;
    }

    public interface OnFullServiceViewListener {

        void complete();
    }


}
