/*
 * Holds one recharge record as the server sends it: remark, time and amount, all as strings.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.chargelist

/** A paid recharge. */
class ChargeListBean {
    var remark: String? = null
    var add_time: String? = null
    var money: String? = null
}
