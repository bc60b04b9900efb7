/*
 * Lets the user edit a room's play text and save it to the server. initAll reads the room id and
 * the current text from the launching intent and fills the editor. The save button posts the id
 * and the edited text. On success the activity returns RESULT_OK and closes.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.play

import android.app.Activity
import android.view.View

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_play.*

/**
 * 房间玩法
 */
class PlayActivity : BaseActivity2() {
    // The room id from the intent; it stays empty until initAll runs, and every save sends it.
    var id = ""

    override fun getLayoutRes(): Int {
        return R.layout.activity_play
    }

    override fun initAll() {

        id = intent.getStringExtra("id")

        tv_title.setText("玩法")
        tv_right.setVisibility(View.VISIBLE)
        tv_right.setText("保存")

        et.setText(intent.getStringExtra("play"))

    }

    override fun setListener() {

        iv_left.setOnClickListener {
            onBackPressed()
        }

        tv_right.setOnClickListener {
            setRoomPlay()
        }

    }

    override fun processLogic() {

    }

    /**
     * 设置玩法
     */
    fun setRoomPlay() {

        Net.post(getMContext(), UrlUtils().getSetRoomPlay(), mapOf("id" to id,"playing" to et.getText().toString()), object : Net.Callback(getMContext(),true) {
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
            override fun onSuccess(t: Any?) {
                // The edited text is not put into a result intent; only RESULT_OK tells the caller
                // that something changed.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(apiException: Throwable?) {

            }

        })

    }
}
