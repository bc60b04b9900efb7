/*
 * Pairs the verification screen's view and presenter types, adding no members.
 */
package com.renvalor.qipao.ui.fragment2.verify

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class VerifyContract {
    interface View : BaseView {

    }
    abstract class Present : BasePresent<View>() {

    }
}
