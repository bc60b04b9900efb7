package com.renvalor.qipao.util.pay

import com.google.gson.annotations.SerializedName

/** The server's WeChat pay request for an order. */
class WxPayInfo {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    @SerializedName("package")
    var packageValue: String? = null
    var sign: String? = null
}
