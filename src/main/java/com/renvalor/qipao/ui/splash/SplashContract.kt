/*
 * Pairs the splash presenter base type with its view interface; neither adds members.
 */
package com.renvalor.qipao.ui.splash

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class SplashContract {
    abstract class Present : BasePresent<View>()
    interface View :BaseView
}
