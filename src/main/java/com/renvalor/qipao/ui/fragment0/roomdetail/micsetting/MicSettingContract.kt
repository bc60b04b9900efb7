/*
 * Defines both sides of the settings screen: Present methods take the room id plus any value to
 * post, and View methods are callbacks that carry no result data.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class MicSettingContract {

    interface View : BaseView{
        fun setWheat()

        fun clearRoomCardiac()

        fun setRoomCardiac()
    }

    abstract class Present : BasePresent<View>(){
        abstract fun setWheat(id : String,wheat : Int)

        abstract fun clearRoomCardiac(id: String)

        abstract fun setRoomCardiac(id: String,type : Int)
    }

}
