/*
 * Reuses the message settings screen for a single switch, so the parent's load, listener and save
 * steps run unchanged with only the key and layout set here.
 */
package com.renvalor.qipao.ui.fragment2.setting.invisiblesetting

import android.widget.CompoundButton
import android.widget.TextView
import com.renvalor.qipao.R
import com.renvalor.qipao.ui.fragment2.setting.messagesetting.MessageSettingActivity
import kotlinx.android.synthetic.main.activity_invisible_setting.*

/** Invisible mode: one switch, shown from and saved to the server. */
class InvisibleSettingActivity : MessageSettingActivity() {
    // The key invisible is read from the server and posted back as 1 for on, 0 for off.
    override fun switches(): Map<String, CompoundButton> = mapOf("invisible" to sw_invisible)

    override fun getLayoutRes() = R.layout.activity_invisible_setting

    override fun initAll() {
        findViewById<TextView>(R.id.tv_title).text = "隐身设置"
    }
}
