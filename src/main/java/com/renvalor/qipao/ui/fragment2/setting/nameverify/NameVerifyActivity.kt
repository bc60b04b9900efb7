/*
 * Posts the typed real name and ID number as real_name and identity_number; on success the screen
 * closes, otherwise the server's message is shown as a toast.
 */
package com.renvalor.qipao.ui.fragment2.setting.nameverify

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_name_verify.*

/** Real-name verification: the real name and the ID number go to the server, which checks and keeps them. */
class NameVerifyActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_name_verify

    override fun initAll() {
        tv_title.text = "实名认证"
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            // Both texts are sent exactly as typed, so what is accepted is decided by the server's
            // reply.
            Net.post(mContext, UrlUtils().realName, mapOf("real_name" to et_name.text.toString(), "identity_number" to et_identity.text.toString()),
                    object : Net.Callback(mContext, true) {
                        override fun onSuccess(t: Any?) {
                            // No result is set before finishing, so a caller started for a result
                            // cannot tell this from a back press.
                            finish()
                        }

                        override fun onError(apiException: Throwable?) {
                        }

                        override fun onMessage(status: Int, msg: String) {
                            ToastUtils.showShort(msg)
                        }
                    })
        }
    }

    override fun processLogic() {
    }
}
