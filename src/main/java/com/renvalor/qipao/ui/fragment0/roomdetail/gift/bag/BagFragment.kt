/*
 * Shows the user's backpack gifts in a four-column grid, loaded once by processLogic from the
 * userBackPack request. Tapping an item checks it and unchecks all the others, so at most one gift
 * is selected.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.bag

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean
import com.renvalor.qipao.util.ImageLoader
import kotlinx.android.synthetic.main.fragment_bag.*

/**
 * The backpack tab: the gifts the user holds (gift_id) with their counts; one can be checked to give.
 */
class BagFragment : BaseFragment2() {
    // The load replaces this list and hands the same object to setNewData, so the click handler
    // and the adapter keep working on one list.
    var allBeen: MutableList<GiftBean> = ArrayList()
    val adapter = object : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_gift, allBeen) {
        override fun convert(helper: BaseViewHolder?, item: GiftBean?) {
            ImageLoader.loadImage(mContext, helper?.getView(R.id.iv), item?.picture)
            // The count shows as "x" plus the held number, e.g. "x3".
            helper?.setText(R.id.tv_name, item?.name)?.setText(R.id.tv_price, "x${item?.number}")
            // The checked item gets the highlighted background; 0 removes any background.
            helper?.getView<android.view.View>(R.id.cl)?.setBackgroundResource(if (item?.isChecked == true) R.drawable.bg_r4_fff6fb_colormain else 0)
        }
    }

    override fun getLayoutRes() = R.layout.fragment_bag

    override fun initAll() {
        rv.layoutManager = GridLayoutManager(mContext, 4)
        adapter.bindToRecyclerView(rv)
        // Shown while the list is empty, including when the load fails.
        adapter.setEmptyView(R.layout.layout_empty)
    }

    override fun setListener() {
        adapter.setOnItemClickListener { _, _, position ->
            allBeen.forEachIndexed { i, it -> it.isChecked = i == position }
            adapter.notifyDataSetChanged()
        }
    }

    override fun processLogic() {
        Net.post(mContext, UrlUtils().userBackPack, mapOf(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // The answer is serialised and parsed again as a list of GiftBean.
                allBeen = JSON.parseArray(JSON.toJSONString(t), GiftBean::class.java)
                adapter.setNewData(allBeen)
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    companion object {
        /**
         * Passes the caller's bundle through unchanged.
         */
        fun newInstance(arguments: Bundle?) = BagFragment().apply { this.arguments = arguments }
    }
}
