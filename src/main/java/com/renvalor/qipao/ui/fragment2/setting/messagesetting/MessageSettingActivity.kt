/*
 * Loads the user's settings once, sets each switch to the server's value, and from then on posts
 * every flip at once as 1 or 0. A subclass swaps only the key-to-switch map and the layout.
 */
package com.renvalor.qipao.ui.fragment2.setting.messagesetting

import android.widget.CompoundButton
import com.alibaba.fastjson.JSON
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import kotlinx.android.synthetic.main.activity_message_setting.*

/**
 * Message notification settings: each switch shows the server's value (1 on, 0 off) and saves a
 * change at once. InvisibleSettingActivity reuses it for the invisible switch.
 */
open class MessageSettingActivity : BaseActivity2() {
    /** Setting key on the server by switch. */
    open fun switches(): Map<String, CompoundButton> = mapOf("message_remind" to sw_message, "voice_remind" to sw_voice)

    override fun getLayoutRes() = R.layout.activity_message_setting

    override fun initAll() {
        // The title and back button are found by id rather than by synthetic property, so a
        // subclass's layout with the same ids works too.
        findViewById<android.widget.TextView>(R.id.tv_title).text = "消息提醒设置"
    }

    override fun setListener() {
        findViewById<android.view.View>(R.id.iv_left).setOnClickListener { onBackPressed() }
    }

    override fun processLogic() {
        Net.post(mContext, UrlUtils().userSetting, mapOf(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // Turning t back into JSON and parsing it lets values be read by key whatever type
                // t is; a missing key reads as 0, so its switch shows off.
                val setting = JSON.parseObject(JSON.toJSONString(t))
                switches().forEach { (key, sw) ->
                    sw.isChecked = setting.getIntValue(key) == 1
                    // The listener is set after isChecked, so showing the loaded value does not
                    // post it back as a change.
                    sw.setOnCheckedChangeListener { _, on -> save(key, on) }
                }
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    fun save(key: String, on: Boolean) {
        Net.post(mContext, UrlUtils().setUserSetting, mapOf(key to if (on) 1 else 0), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
