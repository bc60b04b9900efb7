package com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke

/** A nobility title on offer: its price, and the renew price paid by whoever holds it. */
class BuyDukeBean {
    var id: String? = null
    var name: String? = null
    var price: String? = null
    var renew: String? = null
    var isChecked: Boolean = false
}
