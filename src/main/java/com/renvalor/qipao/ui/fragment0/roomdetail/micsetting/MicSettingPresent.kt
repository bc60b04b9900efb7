/*
 * Sends each setting change as a POST through Net and routes the reply back to the attached view.
 * All three methods share one shape: the callback is built with the current context and true, and
 * it shows the server's msg as a short toast after the base handling. On success it calls the
 * matching view method, and on failure it calls the view's onError. getMView() may be null, so
 * replies that arrive after the view is gone do nothing.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micsetting

import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

class MicSettingPresent : MicSettingContract.Present(){

    override fun setWheat(id: String, wheat: Int) {
        Net.post(getMContext(), UrlUtils().getSetWheat(), mapOf("id" to id,"wheat" to wheat),object : Net.Callback(getMContext(),true){
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }

            override fun onSuccess(t: Any?) {
                getMView()?.setWheat()
            }

            override fun onError(apiException: Throwable?) {
                getMView()?.onError()
            }
        })
    }

    override fun clearRoomCardiac(id: String) {
        Net.post(getMContext(), UrlUtils().getClearRoomCardiac(), mapOf("id" to id),object : Net.Callback(getMContext(),true){
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }

            override fun onSuccess(t: Any?) {
                getMView()?.clearRoomCardiac()
            }

            override fun onError(apiException: Throwable?) {
                getMView()?.onError()
            }
        })
    }

    override fun setRoomCardiac(id: String, type: Int) {
        // The field sent here is named type rather than cardiac; its value is 1 for on or 2 for
        // off, as chosen by the switch listener.
        Net.post(getMContext(), UrlUtils().getSetRoomCardiac(), mapOf("id" to id,"type" to type),object : Net.Callback(getMContext(),true){
            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }

            override fun onSuccess(t: Any?) {
                getMView()?.setRoomCardiac()
            }

            override fun onError(apiException: Throwable?) {
                getMView()?.onError()
            }
        })
    }

}
