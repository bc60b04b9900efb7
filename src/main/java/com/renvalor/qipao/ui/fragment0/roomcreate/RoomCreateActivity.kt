/*
 * On creation the screen fetches the room types and the labels in two independent requests and
 * turns each answer into radio buttons whose tag holds the item id. On submit it posts the trimmed
 * name with the checked ids, behind a loading dialog, and closes only when the server reports
 * success.
 */
package com.renvalor.qipao.ui.fragment0.roomcreate

import android.widget.RadioButton
import android.widget.RadioGroup
import com.alibaba.fastjson.JSON
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.RoomTypeBean
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_room_create.*

/**
 * 创建房间: the user names the room and picks its kind and a label; the server refuses a user who
 * already has a room.
 */
class RoomCreateActivity : BaseActivity2() {

    override fun getLayoutRes(): Int = R.layout.activity_room_create

    override fun initAll() {
        tv_title.text = "创建房间"
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener { createRoom() }
    }

    override fun processLogic() {
        // No loading dialog here, and onError does nothing, so a failed fetch leaves its group
        // without choices.
        Net.post(mContext, UrlUtils().roomTypeList, mapOf(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // Types 1 to 3 are ways of listing rooms (recommended, hot, all), not kinds of room.
                JSON.parseArray(JSON.toJSONString(t), RoomTypeBean::class.java).filter { it.type == 0 }
                        .forEach { addChoice(rg_type, it.name, it.id) }
            }

            override fun onError(apiException: Throwable?) {
            }
        })
        Net.post(mContext, UrlUtils().roomLabel, mapOf(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                JSON.parseArray(JSON.toJSONString(t), RoomLabelBean::class.java).forEach { addChoice(rg_label, it.label_name, it.id) }
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    // The tag carries the id so checked can read it back. A RadioGroup gives each added child
    // without an id a generated one, and checkedRadioButtonId relies on that.
    private fun addChoice(group: RadioGroup, text: String?, id: String?) {
        group.addView(RadioButton(this).apply {
            this.text = text
            tag = id
        })
    }

    /** The id of the checked choice, "" when none is checked. */
    private fun checked(group: RadioGroup): String = findViewById<RadioButton>(group.checkedRadioButtonId)?.tag as String? ?: ""

    private fun createRoom() {
        // With no choice checked, type_id and label_id go as empty strings; an untouched form
        // posts room_name, type_id and label_id all as "".
        val params = mapOf("room_name" to et_name.text.toString().trim(), "type_id" to checked(rg_type), "label_id" to checked(rg_label))
        Net.post(mContext, UrlUtils().createRoom, params, object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                ToastUtils.showShort("创建成功")
                finish()
            }

            // Nothing is shown on failure and the screen stays open; Net has already dismissed the
            // loading dialog before this runs.
            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
