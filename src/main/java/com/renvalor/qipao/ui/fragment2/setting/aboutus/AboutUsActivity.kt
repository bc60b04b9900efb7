/*
 * An about screen that shows a title and the installed app version, and wires three taps: back,
 * opening the protocol URL in the H5 page through ARouter, and a version check. processLogic is
 * left empty.
 */
package com.renvalor.qipao.ui.fragment2.setting.aboutus

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.AppUtils
import com.renvalor.xqipao.utils.SPUtil
import com.renvalor.xqipao.utils.UpdateUtil

class AboutUsActivity : BaseActivity2() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_about_us
    }

    override fun initAll() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "关于我们"
        val tvVersionName = findViewById<TextView>(R.id.tv_version_name)
        tvVersionName.text = "版本号：${AppUtils.getAppVersionName()}"

    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<LinearLayout>(R.id.ll0).setOnClickListener {
            // The extras are passed under the keys "url" and "title", so the /h5/H5Activity target
            // has to read those same keys to get the page and its header.
            ARouter.getInstance().build("/h5/H5Activity").withString("url", UrlUtils().protocol)
                .withString("title", "关于我们").navigation()
        }
        findViewById<LinearLayout>(R.id.ll_version_check).setOnClickListener {
            // The "X" flag is written before UpdateUtil.update runs, so it is already set when the
            // update check starts.
            SPUtil.saveboolean("X", true)
            UpdateUtil.update(this)
        }
    }

    override fun processLogic() {
    }
}
