/*
 * Collects feedback text and posts it to the server; a success sets RESULT_OK and closes the
 * screen, and any server message appears as a toast. No extras are read.
 */
package com.renvalor.qipao.ui.fragment2.setting.feedback

import android.app.Activity
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_feed_back.*

/** Feedback: the text goes to the server; on success the screen closes with RESULT_OK. Takes no extras. */
class FeedBackActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_feed_back

    override fun initAll() {
        tv_title.text = "意见反馈"
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            // isBlank rejects whitespace-only text as well as empty text, so nothing is posted
            // until something visible is typed.
            if (et_content.text.isBlank()) {
                ToastUtils.showShort("请输入反馈内容")
                return@setOnClickListener
            }
            Net.post(mContext, UrlUtils().feedback, mapOf("content" to et_content.text.toString()), object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    // RESULT_OK lets a caller that started this screen for a result tell sent
                    // feedback from a back press, which leaves the default RESULT_CANCELED.
                    setResult(Activity.RESULT_OK)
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
