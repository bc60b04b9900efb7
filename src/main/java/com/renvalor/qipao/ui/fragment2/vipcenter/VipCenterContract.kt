/*
 * Pairs the VIP centre's view and presenter types; neither adds members.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class VipCenterContract {
    interface View : BaseView {

    }
    abstract class Present : BasePresent<View>() {

    }
}
