/*
 * Pairs the account-list view callbacks with the presenter requests that feed them: loading a page
 * of accounts and deleting one.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccount

import com.renvalor.qipao.base.BasePresent
import com.renvalor.qipao.base.BaseView

class CashAccountContract {
    interface View : BaseView {
        fun userBankList(mData: MutableList<CashAccountBean>?)
        fun deleteBank(position: Int)
    }

    abstract class Present : BasePresent<View>() {
        abstract fun userBankList(p: Int)

        /**
         * The position is handed back unchanged to View.deleteBank once the post succeeds.
         */
        abstract fun deleteBank(id:String,position: Int)

    }
}
