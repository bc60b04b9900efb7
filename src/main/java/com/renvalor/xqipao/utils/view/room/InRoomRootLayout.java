/*
 * Shows queued nicknames in two child rows, each time picking the pending entry with the highest
 * sort number for whichever row is free. addGift stores entries in a descending TreeMap, replacing
 * any entry with the same nickname, and calls showGift only when the map was empty. Each row's
 * timer calls giftAnimEnd, which plays an out animation. The end of either out animation calls
 * showGift again, so the map drains one entry for each row that frees up.
 */
package com.renvalor.xqipao.utils.view.room;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.utils.view.gift.GiftAnimListener;

import java.util.Comparator;
import java.util.TreeMap;

public class InRoomRootLayout extends LinearLayout implements Animation.AnimationListener, GiftAnimListener {
    public final String TAG = InRoomRootLayout.class.getSimpleName();

    /**
     * The comparator reverses order, so firstKey is the largest sortNum. Keys must be unique: a
     * new entry with an existing sortNum overwrites the old one.
     */
    private final TreeMap<Long, InRoomBean> giftBeanTreeMap = new TreeMap<>(new Comparator<Long>() {
        @Override
        public int compare(Long o1, Long o2) {
            return o2.compareTo(o1);
        }
    });


    private Animation firstGiftItemInAnim;
    private Animation firstGiftItemOutAnim;

    private Animation lastGiftItemInAnim;
    private Animation lastGiftItemOutAnim;
    /**
     * Set in onLayout; showGift dereferences both rows, so it needs a layout pass with children to
     * have run first.
     */
    private InRoomItemLayout firstItemLayout;
    private InRoomItemLayout lastItemLayout;


    public InRoomRootLayout(Context context) {
        super(context);
        init(context);
    }

    public InRoomRootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InRoomRootLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        firstGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        firstGiftItemInAnim.setFillAfter(true);

        firstGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        firstGiftItemOutAnim.setFillAfter(true);

        lastGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        lastGiftItemInAnim.setFillAfter(true);

        lastGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        lastGiftItemOutAnim.setFillAfter(true);

        // Only the out animations report back here; an in animation ending triggers nothing.
        firstGiftItemOutAnim.setAnimationListener(this);
        lastGiftItemOutAnim.setAnimationListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            if (getChildCount() != 0) {
                // Looks the rows up by fixed IDs, so the children in XML must be InRoomItemLayouts
                // with these IDs.
                firstItemLayout = (InRoomItemLayout) findViewById(R.id.firstItemLayout1);
                firstItemLayout.setAnimListener(this);
                lastItemLayout = (InRoomItemLayout) findViewById(R.id.firstItemLayout2);
                lastItemLayout.setAnimListener(this);
            }
        }
    }

    //加载礼物
    public void loadGift(InRoomBean giftBean) {
        if (giftBeanTreeMap == null) {
            return;
        }
        addGift(giftBean);
    }

    //添加礼物
    public void addGift(InRoomBean giftBean) {
        if (giftBeanTreeMap == null) {
            return;
        }
        if (giftBeanTreeMap.size() == 0) {
            giftBeanTreeMap.put(giftBean.getSortNum(), giftBean);
            showGift();
        } else {
            boolean isReplaceGift = false;
            //同一個人連送一定要更新
            for (Long key : giftBeanTreeMap.keySet()) {
                InRoomBean giftBean1 = giftBeanTreeMap.get(key);
                if (giftBean.getNickname().equals(giftBean1.getNickname())) {
                    // The replacement takes the new sortNum, so a repeated nickname can move ahead
                    // of or behind other entries in the queue.
                    giftBeanTreeMap.remove(giftBean1.getSortNum());
                    giftBeanTreeMap.put(giftBean.getSortNum(), giftBean);
                    isReplaceGift = true;
                    break;
                }
            }
            if (!isReplaceGift) {
                giftBeanTreeMap.put(giftBean.getSortNum(), giftBean);
            }
        }
    }

    //展示结果
    public void showGift() {
        if (isEmpty()) {
            return;
        }
        // The first row wins when both are free; if both are busy, the entry stays in the map
        // until an out animation ends.
        if (firstItemLayout.getState() == InRoomItemLayout.GIFTITEM_DEFAULT) {
            firstItemLayout.setData(getGift());
            firstItemLayout.setVisibility(View.VISIBLE);
            firstItemLayout.startAnimation(firstGiftItemInAnim);
            firstItemLayout.startAnimation();
        } else if (lastItemLayout.getState() == InRoomItemLayout.GIFTITEM_DEFAULT) {
            lastItemLayout.setData(getGift());
            lastItemLayout.setVisibility(View.VISIBLE);
            lastItemLayout.startAnimation(lastGiftItemInAnim);
            lastItemLayout.startAnimation();
        }
    }

    //得到礼物
    public InRoomBean getGift() {
        InRoomBean item = null;
        if (giftBeanTreeMap.size() != 0) {
            // Example: with keys 5, 9 and 2, the entry under 9 comes out first, because the
            // comparator reverses the natural order.
            item = giftBeanTreeMap.firstEntry().getValue();
            giftBeanTreeMap.remove(giftBeanTreeMap.firstKey());
        }
        return item;
    }


    public boolean isEmpty() {
        boolean result = false;
        if (giftBeanTreeMap == null || giftBeanTreeMap.size() == 0) {
            result = true;
        }
        return result;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        showGift();
    }


    @Override
    public void giftAnimEnd(int gift_item_index) {
        // Index 0 starts lastItemLayout's out animation and index 1 starts firstItemLayout's; any
        // other index does nothing.
        switch (gift_item_index) {
            case 0:
                lastItemLayout.startAnimation(lastGiftItemOutAnim);
                break;
            case 1:
                firstItemLayout.startAnimation(firstGiftItemOutAnim);
                break;
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
