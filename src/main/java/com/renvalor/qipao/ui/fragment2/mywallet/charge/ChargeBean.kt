package com.renvalor.qipao.ui.fragment2.mywallet.charge

/** A recharge preset: its label, its amount in coins, and whether it is picked. */
class ChargeBean {
    var name: String? = null
    var money: String? = null
    var isChecked = false
}
