package com.renvalor.qipao.ui.fragment2.myinfo

import android.app.Activity
import android.content.Intent
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_text.*

/** Edits the 个性签名: extra "sign" in, the same key back with RESULT_OK. */
class SignActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_edit_text

    override fun initAll() {
        tv_title.text = "个性签名"
        et.setText(intent.getStringExtra("sign"))
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            if (et.text.isNullOrBlank()) ToastUtils.showShort("请输入个性签名")
            else {
                setResult(Activity.RESULT_OK, Intent().putExtra("sign", et.text.toString().trim()))
                finish()
            }
        }
    }

    override fun processLogic() {
    }
}
