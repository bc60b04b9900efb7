package com.renvalor.qipao.ui.fragment2.myinfo.profession

import android.app.Activity
import android.content.Intent
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_edit_text.*

/** Edits the 职业: extra "profession" in, the same key back with RESULT_OK. */
class ProfessionActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_edit_text

    override fun initAll() {
        tv_title.text = "职业"
        et.setText(intent.getStringExtra("profession"))
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            if (et.text.isNullOrBlank()) ToastUtils.showShort("请输入职业")
            else {
                setResult(Activity.RESULT_OK, Intent().putExtra("profession", et.text.toString().trim()))
                finish()
            }
        }
    }

    override fun processLogic() {
    }
}
