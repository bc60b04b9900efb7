/*
 * Base screen for editing one profile text. A subclass fixes the title and the intent key. The
 * field starts with the extra stored under that key, and submit returns the trimmed text under the
 * same key. Any system-created subclass needs a no-argument constructor that passes both values,
 * as NicknameActivity does.
 */
package com.renvalor.qipao.ui.fragment2.myinfo

import android.app.Activity
import android.content.Intent
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_text.*

/** Edits one text of the profile: extra [key] in, the same key back with RESULT_OK; empty is refused. */
open class EditTextActivity(private val title: String, private val key: String) : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_edit_text

    override fun initAll() {
        tv_title.text = title
        et.setText(intent.getStringExtra(key))
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            // Input of spaces only counts as blank. For the title "昵称" the toast reads "请输入昵称".
            if (et.text.isNullOrBlank()) ToastUtils.showShort("请输入$title")
            else {
                // Input "  Tom " comes back as "Tom".
                setResult(Activity.RESULT_OK, Intent().putExtra(key, et.text.toString().trim()))
                finish()
            }
        }
    }

    override fun processLogic() {
    }
}
