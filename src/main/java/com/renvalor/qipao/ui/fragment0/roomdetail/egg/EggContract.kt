package com.renvalor.qipao.ui.fragment0.roomdetail.egg

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class EggContract {
    abstract class Present : BasePresent<View>() {
        abstract fun goldenPrice()
        /**
         * number goes to the server as the number field; publish is also copied into the socket
         * message.
         */
        abstract fun smashGolden(number: String, publish: Int)
    }

    interface View : BaseView {
        fun goldenPrice(price: String)
        /**
         * number carries back the number that was sent with this smash request.
         */
        fun smashGolden(list: MutableList<EggGiftBean>?,number: String)
    }
}
