/*
 * Runs the settings screen for one room, acting on the room id taken from the launching intent.
 * Switch changes and the confirmed clear action go to MicSettingPresent, which posts them to the
 * server. After a successful post, the presenter calls back setRoomCardiac or clearRoomCardiac
 * here, and each pushes a socket message carrying the same id. The id field is shared by every
 * request, so it has to be read in initAll before any listener fires.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.CompoundButton

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.qipao.ui.fragment0.roomdetail.micsetting.pitearnings.PitEarningsActivity
import com.renvalor.xqipao.utils.WebSocketUtils

import kotlinx.android.synthetic.main.activity_mic_setting.*
import org.jetbrains.anko.startActivity

class MicSettingActivity : BaseActivity3<MicSettingContract.Present>(), MicSettingContract.View {


    /**
     * Room id from the intent extra "id", or empty when the extra is absent; it is sent unchanged
     * in every request, socket message and the earnings screen launch.
     */
    var id = ""
    /**
     * Both flags treat 1 as on and any other value as off, and fall back to 1 when the extra is
     * missing.
     */
    var wheat = 1
    var cardiac = 1

    override fun getMPresenter(): MicSettingContract.Present {
        val mMicSettingPresent = MicSettingPresent()
        mMicSettingPresent.attachView(this)
        return mMicSettingPresent
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_mic_setting
    }


    override fun onError() {

    }

    override fun onEmpty() {

    }

    override fun getContext(): Context {
        return getMContext()
    }

    /**
     * A successful wheat post needs no follow-up here beyond the presenter's toast.
     */
    override fun setWheat() {

    }

    override fun clearRoomCardiac() {
        WebSocketUtils.getInstance().sendData("clearRoomCardiac",id)
    }

    /**
     * Sends "setCardiac" whether the switch was turned on or off; the socket message carries only
     * the id.
     */
    override fun setRoomCardiac() {
        WebSocketUtils.getInstance().sendData("setCardiac",id)
    }

    override fun processLogic() {
    }

    override fun initAll() {
        id = intent.getStringExtra("id") ?: ""
        wheat = intent.getIntExtra("wheat",1)
        cardiac = intent.getIntExtra("cardiac",1)
        sc.isChecked = wheat == 1
        sc_cardiac.isChecked = cardiac == 1
        if (cardiac == 1) {
            tv_cardiac.text = "开启心动值"
        } else {
            tv_cardiac.text = "关闭心动值"
        }
        tv_title.text = "麦位设置"
    }

    override fun setListener() {
        iv_left.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        sc.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                // Maps the switch state to 1 for checked and 2 for unchecked, so turning it off
                // sends wheat 2.
                mPresenter?.setWheat(id,if (isChecked) 1 else 2)
            }
        })

        sc_cardiac.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                mPresenter?.setRoomCardiac(id,if (isChecked) 1 else 2)
            }
        })

        ll_pit_earning.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                startActivity<PitEarningsActivity>("id" to id)
            }
        })

        ll_clear.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The clear request goes out only from the positive button; the negative button
                // has no listener and just closes the dialog.
                AlertDialog.Builder(getMContext()).setMessage("确定要清空心动值吗？").setPositiveButton("确定",object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        mPresenter?.clearRoomCardiac(id)
                    }
                }).setNegativeButton("取消",null).show()
            }
        })
    }

}
