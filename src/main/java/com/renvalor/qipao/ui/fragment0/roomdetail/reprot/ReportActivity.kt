/*
 * Sends a report about a user or a room, with the typed text, to the report endpoint. The intent
 * carries either user_id or id, and both keys always go into the request map, so whichever extra
 * is absent is sent as a null value. On success the screen closes with RESULT_OK so the opener can
 * react. Any server message is shown as a toast.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.reprot

import android.app.Activity

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_report.*
import kotlinx.android.synthetic.main.layout_title.*

/**
 * 举报: a user (extra user_id) or a room (extra id).
 */
class ReportActivity : BaseActivity2() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_report
    }

    override fun initAll() {
        // Only the presence of user_id decides the title, so an intent with neither extra is
        // titled as a room report.
        tv_title.text = if (intent.hasExtra("user_id")) "举报用户" else "举报房间"
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
        btn_submit.setOnClickListener {
            report()
        }
    }

    override fun processLogic() {
    }

    fun report() {
        Net.post(getMContext(), UrlUtils().getReport(), mapOf("user_id" to intent.getStringExtra("user_id"), "id" to intent.getStringExtra("id"),
                "content" to et.text.toString()), object : Net.Callback(getMContext(), true) {
            override fun onMessage(status: Int, msg: String) {
                ToastUtils.showShort(msg)
            }

            override fun onSuccess(t: Any?) {
                // Reports the outcome to the caller before closing.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
