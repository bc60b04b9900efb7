/*
 * Fills each item_gift cell from one gift entry: ImageLoader puts its picture into the iv view and
 * the name and number go into two text views.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.util.ImageLoader

class MyGiftAdapter(data: List<MyGiftBean.ListBean>) :
    BaseQuickAdapter<MyGiftBean.ListBean, BaseViewHolder>(R.layout.item_gift, data) {


    override fun convert(helper: BaseViewHolder?, item: MyGiftBean.ListBean?) {
        ImageLoader.loadImage(mContext, helper?.getView<ImageView>(R.id.iv), item?.picture)
        // The number field fills tv_price.
        helper?.setText(R.id.tv_name, item?.name)?.setText(R.id.tv_price, item?.number)
    }


}
