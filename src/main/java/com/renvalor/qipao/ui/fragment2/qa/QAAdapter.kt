/*
 * Binds each question category to an item_qa row and shows only its cat_name in the tv view.
 */
package com.renvalor.qipao.ui.fragment2.qa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R

class QAAdapter (data: MutableList<QABean>) : BaseQuickAdapter<QABean, BaseViewHolder>(R.layout.item_qa, data) {
    override fun convert(helper: BaseViewHolder?, item: QABean?) {
        helper
                ?.setText(com.lnkj.renvalor.R.id.tv, item?.cat_name)

    }
}
