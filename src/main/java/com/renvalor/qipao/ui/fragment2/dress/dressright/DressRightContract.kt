/*
 * The presenter's userDress pairs with View.userDress, which receives a possibly null list.
 * Present.dressPicture takes a dress id and a type as well as operate and headPicture.
 */
package com.renvalor.qipao.ui.fragment2.dress.dressright

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class DressRightContract {
    interface View: BaseView {
        fun userDress(mutableList: MutableList<DressRightBean>?)
        /**
         * Carries operate and headPicture, both also arguments of Present.dressPicture.
         */
        fun dressPicture(operate:Int,headPicture:String)
    }
    abstract class Present : BasePresent<View>(){
        abstract fun userDress()
        abstract fun dressPicture(dressId:String,type:Int,operate:Int,headPicture:String)
    }
}
