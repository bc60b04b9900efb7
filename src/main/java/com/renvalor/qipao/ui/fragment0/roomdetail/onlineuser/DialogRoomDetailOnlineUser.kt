/*
 * Bottom sheet listing a room's online users, with pull-to-refresh and paging. processLogic starts
 * the first refresh. Each refresh or load-more sets the page counter p and posts it with the room
 * id. The callback then replaces or appends rows and updates the title count. Tapping a row passes
 * that user's id to the caller's listener.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.onlineuser

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import kotlinx.android.synthetic.main.dialog_room_detail_online_user.*

class DialogRoomDetailOnlineUser(var mContext: Context, var id: String, var mActionListener: (id: String) -> Unit) : BaseDialog(mContext, R.style.custom_dialog) {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_room_detail_online_user
    }

    override fun show() {
        super.show()
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        // Width is the full display width, and height is two thirds of the display height with the
        // division done first: a 1920 px display gives 640 * 2 = 1280 px.
        lp.width = (display.width * 1).toInt()
        lp.height = (display.height / 3 * 2)
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.ShowDialogBottom)
    }

    var adapter: OnlineUserAdapter? = null
    override fun initLogic() {
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = OnlineUserAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)

    }

    override fun setListener() {
        iv_colse.setOnClickListener { dismiss() }
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more advances p before the request; an empty page or an error steps it
                // back, so the next attempt asks for the same page again.
                p += 1
                roomOnLine(id)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                roomOnLine(id)
            }
        })
        adapter?.setOnItemClickListener { adapter, view, position ->
            mActionListener(this.adapter?.getItem(position)?.user_id ?: "")
        }

    }

    override fun processLogic() {
        // Starting a refresh runs onRefresh, which loads page 1.
        srl?.autoRefresh()
    }

    var p = 1
    fun roomOnLine(id: String) {
        Net.post(mContext, UrlUtils().getRoomOnLine(), mapOf("id" to id, "p" to p), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                val list = JSON.parseArray(JSON.toJSONString(t), OnlineUserBean::class.java)
                // The count is of the rows shown once this page is in: page 1 alone, or those
                // before it and it.
                tv_title.text = "在线用户（${(if (p == 1) 0 else adapter?.data?.size ?: 0) + (list?.size ?: 0)}）"
                if (p == 1) {
                    if (list == null || list.size == 0) {
                        adapter?.setNewData(mutableListOf())
                        // An empty first page clears any old rows and shows the empty layout.
                        adapter?.setEmptyView(R.layout.layout_empty)
                    } else {
                        adapter?.setNewData(list)
                    }
                } else {
                    if (list == null || list.size == 0) {
                        p -= 1
                    } else {
                        adapter?.addData(list)
                    }
                }
            }

            override fun onError(apiException: Throwable?) {
                // Undoes the page advance so a failed page can be asked for again.
                p -= 1
            }

            override fun onComplete() {
                super.onComplete()
                // Both indicators are stopped because the same callback serves both refresh and
                // load more.
                srl?.finishRefresh()
                srl?.finishLoadMore()
            }

        })
    }

}
