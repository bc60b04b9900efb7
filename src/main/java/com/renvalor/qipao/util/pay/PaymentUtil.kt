/*
 * Alipay results and WeChat send failures both end in finished, which posts PayEvent(0) when paid
 * and shows a toast otherwise.
 */
package com.renvalor.qipao.util.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.greenrobot.eventbus.EventBus

/**
 * Hands an order to Alipay or WeChat. A paid order posts PayEvent(0); an unpaid one (or WeChat not
 * reachable) is told with a toast.
 */
object PaymentUtil {
    @JvmStatic
    fun payAlipay(context: Context, orderInfo: String) {
        // context must be an Activity, or this cast throws ClassCastException.
        val task = PayTask(context as Activity)
        Thread {
            // payV2 blocks until the pay flow ends, so it runs off the main thread; the outcome
            // goes back to the main looper for the toast or event.
            val result = task.payV2(orderInfo, true)
            Handler(Looper.getMainLooper()).post { finished(result["resultStatus"] == "9000") }
        }.start()
    }

    @JvmStatic
    fun payWxPayment(api: IWXAPI, info: WxPayInfo?) {
        val req = PayReq()
        req.appId = info?.appid
        req.partnerId = info?.partnerid
        req.prepayId = info?.prepayid
        req.nonceStr = info?.noncestr
        req.timeStamp = info?.timestamp
        req.packageValue = info?.packageValue
        req.sign = info?.sign
        api.registerApp(info?.appid)
        // Only a failed send is reported here, and it counts as unpaid.
        if (!api.sendReq(req)) finished(false)
    }

    private fun finished(paid: Boolean) {
        if (paid) EventBus.getDefault().post(PayEvent(0)) else ToastUtils.showShort("支付未完成")
    }
}
