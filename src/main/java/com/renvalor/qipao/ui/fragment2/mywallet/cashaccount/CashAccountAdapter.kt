/*
 * Binds each cash-account record into a list row. It picks an icon from bank_type, shows the
 * holder name and the prefixed account number, and registers the delete icon as a child click so
 * the host list can react to it.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccount

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class CashAccountAdapter(data: MutableList<CashAccountBean>) : BaseQuickAdapter<CashAccountBean, BaseViewHolder>(R.layout.item_cash_account, data) {

    override fun convert(helper: BaseViewHolder?, item: CashAccountBean?) {
        // The value 1, 2 or 3 selects the icon, with 2 giving the WeChat icon and 3 the card icon;
        // any other value or a null item sets no image.
        when (item?.bank_type) {
            1 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv,R.drawable.account_icon_zhi)
            }
            2 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv,R.drawable.account_icon_wechat)
            }
            3 -> {
                helper?.setImageResource(com.lnkj.renvalor.R.id.iv,R.drawable.cash_icon_card)
            }
        }
        helper?.setText(com.lnkj.renvalor.R.id.tv_name,item?.cardholder)
        helper?.setText(com.lnkj.renvalor.R.id.tv_account,"账号："+item?.bank_num)
        // Taps arrive through BaseQuickAdapter's item-child-click listener, not the row click.
        helper?.addOnClickListener(com.lnkj.renvalor.R.id.iv_delete)
    }
}
