/*
 * Lets the user edit a room's greeting and save it to the server. The room id and current greeting
 * come in as intent extras in initAll, and the header's right-hand text is turned into a save
 * button. setRoomGreeting posts the id and the edited text. On success the activity closes with
 * RESULT_OK, and server messages are shown as toasts.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.greeting

import android.app.Activity
import android.view.View
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_greeting.*

class GreetingActivity : BaseActivity2() {

    var id = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_greeting
    }

    override fun initAll() {
        // This id is sent with every save request, so it must come in with the intent.
        id = intent.getStringExtra("id")
        tv_title.text = "欢迎语"
        tv_right.visibility = View.VISIBLE
        tv_right.text = "保存"
        val greeting: String? = intent.getStringExtra("greeting")
        et.setText(greeting)
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
        tv_right.setOnClickListener {
            setRoomGreeting()
        }
    }

    override fun processLogic() {
    }

    /**
     * 设置欢迎语
     */
    fun setRoomGreeting() {
        Net.post(mContext, UrlUtils().getSetRoomGreeting(),
                mapOf(Pair("id", id), Pair("greeting", et.text.toString())), object : Net.Callback(mContext, true) {

            override fun onSuccess(t: Any?) {
                // RESULT_OK is set before finish() so that a caller that started this screen for a
                // result can tell the greeting was saved.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }

            override fun onError(apiException: Throwable?) {
            }
        })

    }

}
