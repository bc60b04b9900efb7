/*
 * Screen that shows a room's settings and opens a child editor for each one. initAll reads the
 * room id and role from the launching intent. onResume asks the presenter for the room info, and
 * the roomInfo callback stores the bean and fills the text views. Each row starts a child screen
 * for a result, using request codes 1 to 8 and passing the id and the value currently shown. An OK
 * result from any child makes this screen report OK to its own caller and reload.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist.BannedListActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.greeting.GreetingActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist.ManageListActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.play.PlayActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.roomname.RoomNameActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.template.TemplateActivity
import com.renvalor.qipao.ui.fragment0.roomdetail.tagchoose.TagChooseActivity
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_room_info.*
import org.jetbrains.anko.startActivityForResult

class RoomInfoActivity : BaseActivity3<RoomInfoContract.Present>(), RoomInfoContract.View {

    /**
     * Last room info delivered by the presenter; it stays null until the first roomInfo callback
     * arrives.
     */
    var bean: RoomInfoBean? = null

    /**
     * The presenter is attached to this activity so that its network callbacks reach roomInfo and
     * onError here.
     */
    override fun getMPresenter(): RoomInfoContract.Present = RoomInfoPresent().apply { attachView(this@RoomInfoActivity) }

    override fun onResume() {
        super.onResume()
        // The data is requested again every time the screen becomes visible, using the id read in
        // initAll.
        mPresenter?.roomInfo(id)
    }

    override fun initAll() {
        // The `!!` throws if the screen is started without an "id" extra.
        id = intent.getStringExtra("id")!!
        // Defaults to 0 when absent; it is only forwarded to ManageListActivity.
        role = intent.getIntExtra("role", 0)
        tv_title.text = "房间信息"
    }

    var role: Int = 0
    var id: String = ""

    override fun setListener() {

        iv_left.setOnClickListener { onBackPressed() }

        ll_room_name.setOnClickListener {
            startActivityForResult<RoomNameActivity>(1,
                    "id" to id,
                    "room_name" to tv_room_name.text.toString())
        }
        ll_play.setOnClickListener {
            startActivityForResult<PlayActivity>(2,
                    "id" to id,
                    "play" to tv_play.text.toString())
        }
        ll_greeting.setOnClickListener {
            startActivityForResult<GreetingActivity>(3,
                    "id" to id,
                    "greeting" to tv_greeting.text.toString())
        }
        ll_manage_list.setOnClickListener {
            startActivityForResult<ManageListActivity>(4,
                    "id" to id, "role" to role)
        }
        ll_template.setOnClickListener {
            startActivityForResult<TemplateActivity>(5,
                    "id" to id)
        }
        // BannedListActivity serves two lists: type 1 under request code 6 here, and type 2 under
        // request code 7 below.
        ll_banned.setOnClickListener {
            startActivityForResult<BannedListActivity>(6,
                    "id" to id, "type" to 1)
        }
        ll_forbid.setOnClickListener {
            startActivityForResult<BannedListActivity>(7,
                    "id" to id, "type" to 2)
        }
        ll_room_lable.setOnClickListener {
            // A label_type of 1 blocks editing with a toast. A null bean, before the first load,
            // fails this check and opens the tag chooser.
            if (bean?.label_type == 1) {
                ToastUtils.showShort("系统标签无法修改")
            } else {
                startActivityForResult<TagChooseActivity>(8,
                        "id" to id,
                        "label" to tv_room_lable.text.toString())
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_room_info


    override fun onEmpty() {

    }

    override fun processLogic() {

    }

    override fun onError() {
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun roomInfo(roomInfoBean: RoomInfoBean?) {
        bean = roomInfoBean
        tv_room_name.text = roomInfoBean?.room_name
        tv_play.text = roomInfoBean?.playing
        tv_greeting.text = roomInfoBean?.greeting
        // The manager count is shown against a fixed 20, so a count of 3 reads "3/20".
        tv_manager.text = "${roomInfoBean?.manager_count}/20"
        // toString on a null bean or count yields the text "null".
        tv_banned.text = roomInfoBean?.banned_count.toString()
        tv_fobid.text = roomInfoBean?.forbid_count.toString()
        tv_room_lable.text = roomInfoBean?.label_name.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // a child screen saved a change: pass the result on and reload the room info
            when (requestCode) {
                // All eight request codes are handled the same way, and any other code is ignored.
                1, 2, 3, 4, 5,6,7,8 -> {
                    setResult(Activity.RESULT_OK)
                    mPresenter?.roomInfo(id)
                }
            }
        }
    }
}
