package com.renvalor.xqipao.utils.view.gift;

/**
 * Told by a marquee item when its showing time is over; the index is the item's own.
 */
public interface GiftAnimListener {
    void giftAnimEnd(int gift_item_index);
}
