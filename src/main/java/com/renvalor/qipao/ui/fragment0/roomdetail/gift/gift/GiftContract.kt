/*
 * Pairs a view that receives the gift-wall list with a presenter whose giftWall() call requests
 * that list.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class GiftContract {
    interface View : BaseView {
        fun giftWall(been: MutableList<GiftBean>?)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun giftWall()
    }
}
