/*
 * Shows a popup holding a vertical list of GiftRightBean items and sizes itself to its content.
 * Tapping an item hands that item to the optional callback, then closes the popup. The content's
 * measured size is kept in popWidth and popHeight.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BasePopupWindow

class PopGiftRight : BasePopupWindow {
    var mContext: Context
    var rv: RecyclerView?
    var been: List<GiftRightBean>
    var popWidth: Int = 0
    var popHeight: Int = 0

    constructor(mContext: Context, been: List<GiftRightBean>,mActionListener: ((GiftRightBean) -> Unit)?) {
        this.mContext = mContext
        this.been = been

        val inflater = this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.pop_gift_right, null)
        this.contentView = view
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        this.setBackgroundDrawable(BitmapDrawable())
        // Both specs are UNSPECIFIED with size 0, so the layout reports its natural size, which is
        // read just below.
        this.getContentView().measure(0, 0)

        //获取浮窗的高度
        popHeight = this.getContentView().getMeasuredHeight();

        //获取浮窗的宽度
        popWidth = this.getContentView().getMeasuredWidth();

        this.isFocusable = true// 设置PopupWindow可获得焦点
        this.isOutsideTouchable = true // 设置PopupWindow外部可触摸
        this.isClippingEnabled = true
        update()
        rv = getContentView().findViewById(com.lnkj.renvalor.R.id.rv)
        // The layout manager is set only when the list view is found.
        rv?.let {
            val manager = LinearLayoutManager(this.mContext)
            it.layoutManager = manager
        }
        val mAdapter = GiftRightAdapter(this.been)
        mAdapter.bindToRecyclerView(rv)
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                mActionListener?.invoke(adapter?.getItem(position) as GiftRightBean)
                dismiss()
            }
    }
}
