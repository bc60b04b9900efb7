/*
 * Activity that only supplies its layout resource to BaseActivity2, leaving its init, logic and
 * listener hooks empty.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roomdetailservice

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2

class RoomDetailServiceActivity : BaseActivity2() {
    override fun getLayoutRes(): Int = R.layout.activity_room_detail_service

    override fun initAll() {

    }

    override fun processLogic() {

    }

    override fun setListener() {
    }
}
