/*
 * Lets the user edit a room's name and save it to the server, in the same way as the play editor.
 * initAll takes the id and the current name from the intent. The save button posts both. Success
 * returns RESULT_OK and finishes the activity.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.roomname

import android.app.Activity
import android.view.View

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_room_name.*

/**
 * 房间名称
 */
class RoomNameActivity : BaseActivity2(){
    var id = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_room_name
    }

    override fun initAll() {

        id = intent.getStringExtra("id")

        tv_title.setText("房间名称")
        tv_right.setVisibility(View.VISIBLE)
        tv_right.setText("保存")

        et.setText(intent.getStringExtra("room_name"))

    }

    override fun setListener() {

        iv_left.setOnClickListener {
            onBackPressed()
        }

        tv_right.setOnClickListener {
            setRoomName()
        }

        // Clearing only empties the field, and nothing is sent until save is tapped. A save at
        // that point would post an empty room_name.
        iv_delete.setOnClickListener {
            et.setText("")
        }

    }

    override fun processLogic() {

    }

    /**
     * 设置房间名称
     */
    fun setRoomName() {

        Net.post(getMContext(), UrlUtils().getSetRoomName(), mapOf("id" to id,"room_name" to et.getText().toString()), object : Net.Callback(getMContext(),true) {
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
            override fun onSuccess(t: Any?) {
                // The new name is not returned in the result, so the caller only learns that the
                // save succeeded.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(apiException: Throwable?) {

            }

        })

    }
}
