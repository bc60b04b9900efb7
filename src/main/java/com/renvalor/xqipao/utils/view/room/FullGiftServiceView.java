/*
 * Shows gift announcements as a coloured text line that slides across the screen, one line at a
 * time. load passes each FullGiftBean to add, which starts it at once or queues it. showGift
 * builds the text, adds it to relativelayout and starts a slide whose listener is this view.
 * onAnimationEnd removes the text and starts the next queued gift. When the queue is empty it
 * calls the completion listener instead. The queue is static, so every instance shares it, while
 * the busy flag b is held by each view.
 */
package com.renvalor.xqipao.utils.view.room;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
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
import com.renvalor.xqipao.data.FullGiftBean;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class FullGiftServiceView extends FrameLayout implements Animation.AnimationListener {
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    private Context mContext;
    /**
     * Static, so gifts queued in one instance can be shown by any other instance; it keeps arrival
     * order.
     */
    private static Queue<FullGiftBean> queue = new LinkedList<>();
    /**
     * True from the moment showGift starts a banner until onAnimationEnd.
     */
    private boolean b = false;
    /**
     * Called only once the shared queue is empty after a banner ends.
     */
    private OnFullGiftServiceViewListener onFullGiftServiceViewListener;

    public FullGiftServiceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FullGiftServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullGiftServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_full_gift_service, this, true);
        ButterKnife.bind(this);


    }

    public void load(FullGiftBean fullGiftBean) {
        if (queue == null) {
            return;
        }
        add(fullGiftBean);
    }


    /**
     * 添加礼物
     */
    private void add(FullGiftBean fullGiftBean) {
        // Shows at once only when nothing is queued and no banner is running. Otherwise the gift
        // is appended, which keeps arrival order; with no banner running here (the queue was left
        // by a discarded view) the oldest queued gift starts.
        if (queue.size() == 0) {
            if (!b) {
                showGift(fullGiftBean);
            } else {
                queue.add(fullGiftBean);
            }
        } else {
            queue.add(fullGiftBean);
            if (!b) {
                showGift(getGift());
            }
        }
    }

    /**
     * 显示礼物
     */
    private void showGift(FullGiftBean fullGiftBean) {
        // A null gift, such as an empty poll, starts nothing and leaves b unchanged.
        if (fullGiftBean != null) {
            b = true;
            TextView t1 = new TextView(mContext);

            SpanUtils spanUtils = new SpanUtils();
            // Only the first sender's nickname is shown; it is left out when the list is null or
            // empty.
            if (fullGiftBean.getFrom_user() != null && fullGiftBean.getFrom_user().size()!=0) {
                spanUtils.append(fullGiftBean.getFrom_user().get(0).getNickname()).setForegroundColor(Color.parseColor("#ffda8a"));
            }
            spanUtils.append("  在  ").setForegroundColor(Color.parseColor("#F96791"));
            spanUtils.append(fullGiftBean.getRoom_name() + "  房间送给  ").setForegroundColor(Color.parseColor("#F96791"));


            // Iterated without a null check, so getTo_user must not return null; each receiver's
            // name is added in order.
            List<FullGiftBean.ToUserBean> to_userBeanList = fullGiftBean.getTo_user();
            for (FullGiftBean.ToUserBean toUserBean : to_userBeanList) {
                spanUtils.append(toUserBean.getNickname() + "  ").setForegroundColor(Color.parseColor("#ffda8a"));
            }
            spanUtils.append(fullGiftBean.getGift() + "  ").setForegroundColor(Color.parseColor("#ffda8a"));
            spanUtils.append("  ×  " + fullGiftBean.getNumber()).setForegroundColor(Color.parseColor("#ffda8a"));


            t1.setText(spanUtils.create());

            // Measured before the view is attached, with the new TextView's default paint. It is
            // used only as the end offset for long text.
            float length = Layout.getDesiredWidth(t1.getText(), t1.getPaint());
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float density = metrics.density;

            int windowsWidth = metrics.widthPixels;//当前设备的宽
            relativelayout.addView(t1);


            TranslateAnimation t0;
            // Under 30 chars, the banner slides from the screen width to 0 in 4 s and stays there.
            // Longer text goes from screen width to -length in 6 s. Example: a 1080 px screen with
            // 1500 px of text moves 2580 px at about 0.43 px/ms.
            if (t1.getText().length() < 30) {
                t0 = new TranslateAnimation(windowsWidth, 0, 0, 0);
                t0.setDuration(4000);
            } else {
                t0 = new TranslateAnimation(windowsWidth, -length, 0, 0);
                t0.setDuration(6000);
            }

            // Fill-after keeps the text where the slide ends until onAnimationEnd removes it.
            AnimationSet a = new AnimationSet(true);
            a.addAnimation(t0);
            a.setAnimationListener(this);
            t0.setFillAfter(true);
            a.setFillAfter(true);
            t1.startAnimation(a);

        }
    }

    /**
     * Removes and returns the oldest gift, or null when none is queued.
     */
    public FullGiftBean getGift() {
        if (queue.size() != 0) {
            return queue.poll();
        } else {
            return null;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        b = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removing all children is enough, because only one banner is in the layout at a time.
        relativelayout.removeAllViews();
        b = false;

        FullGiftBean next = getGift();
        if (next == null) {
            if (onFullGiftServiceViewListener != null) {
                onFullGiftServiceViewListener.onFullGiftServiceViewComplete();
            }
        } else {
            showGift(next);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    public void setmOnFullGiftServiceViewListener(OnFullGiftServiceViewListener onFullGiftServiceViewListener) {
        this.onFullGiftServiceViewListener = onFullGiftServiceViewListener;
    }

    public interface OnFullGiftServiceViewListener {
        void onFullGiftServiceViewComplete();
    }
}
