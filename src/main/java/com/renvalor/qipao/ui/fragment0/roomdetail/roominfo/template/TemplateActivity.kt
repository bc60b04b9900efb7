/*
 * Shows a screen with a fixed title whose only behaviour is going back when the left icon is
 * tapped. The layout and hooks are supplied to BaseActivity2.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.template

import android.view.View
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import kotlinx.android.synthetic.main.activity_template.*

class TemplateActivity : BaseActivity2() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_template
    }

    override fun initAll() {
        tv_title.text = "模板切换"
    }

    override fun setListener() {
        // Tapping the left icon follows the same path as the system back button.
        iv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })
    }

    override fun processLogic() {
    }
}
