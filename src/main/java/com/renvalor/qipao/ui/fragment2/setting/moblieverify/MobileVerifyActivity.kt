package com.renvalor.qipao.ui.fragment2.setting.moblieverify

import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment2.setting.mobilebind.MobileBindActivity
import kotlinx.android.synthetic.main.activity_mobile_bind.*

/** Verifies the bound mobile with an SMS code sent to it; the mobile shows masked and can't be edited. */
class MobileVerifyActivity : MobileBindActivity() {
    override fun mobile(): String = MyApplication.getInstance().user.mobile

    override fun url() = UrlUtils().verifyMobile

    override fun initAll() {
        super.initAll()
        tv_title.text = "手机认证"
        et_mobile.setText(mobile().replaceRange(3, 7, "****"))
        et_mobile.isEnabled = false
    }
}
