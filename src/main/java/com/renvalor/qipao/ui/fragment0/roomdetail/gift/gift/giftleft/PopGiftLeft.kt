/*
 * Shows a popup list of room seats in which each row can be toggled. The constructor inflates the
 * layout and measures it once to record popHeight and popWidth. It then wires the list so that a
 * tap flips one seat's isChecked and passes the whole list to mActionListener. setData later
 * replaces the seats shown.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.giftleft

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BasePopupWindow
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailBean

class PopGiftLeft(
        var mContext: Context
        , var been: List<RoomDetailBean.HousePitBean>?
        , mActionListener: ((List<RoomDetailBean.HousePitBean>) -> Unit)?
) : BasePopupWindow() {
    var popHeight = 0
    var popWidth = 0
    var rv: RecyclerView?=null
    var adapter: GiftLeftAdapter?=null

    init {
        val inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = inflater.inflate(R.layout.pop_gift_left, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // platform versions.
        setBackgroundDrawable(BitmapDrawable())
        // Measuring with 0 for both specs means UNSPECIFIED, which yields the content's natural
        // size.
        contentView.measure(0, 0)
        popHeight = contentView.measuredHeight
        popWidth = contentView.measuredWidth
        isFocusable = true
        isOutsideTouchable = true
        isClippingEnabled = true
        update()

        rv = contentView.findViewById(com.lnkj.renvalor.R.id.rv)
        rv?.layoutManager = LinearLayoutManager(mContext)
        adapter = GiftLeftAdapter(been ?: mutableListOf())
        adapter?.bindToRecyclerView(rv)
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.adapter?.getItem(position)?.apply { isChecked = !isChecked }
            this.adapter?.notifyDataSetChanged()
            val newData = this.adapter?.data
            mActionListener?.invoke(newData ?: mutableListOf())
        }
    }

    fun setData(been: List<RoomDetailBean.HousePitBean>?) {
        // Later taps toggle items in this new list, not the one passed to the constructor.
        adapter?.setNewData(been)
    }
}
