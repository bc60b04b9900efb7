/*
 * Shows a paged room list with pull-to-refresh and load-more. initAll reads type_id, type, keyword
 * and user_id from the arguments and, for type 1, adds a two-column header grid above the list.
 * processLogic starts an automatic refresh. Both listener callbacks set the shared page counter p
 * and ask the presenter for that page. Results come back through roomList, onEmpty or onError,
 * which stop the refresh and load animations and undo p when no page arrived.
 */
package com.renvalor.qipao.ui.fragment0.roomlist

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_room_list.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 房间列表
 */
class RoomListFragment : BaseFragment<RoomListContract.Present>(), RoomListContract.View {
    var type_id = ""
    var type = 0
    var keyword = ""
    var user_id = ""
    /**
     * A new RoomListPresent is created and attached on every call, including each refresh and each
     * load-more.
     */
    override fun getMPresenter(): RoomListContract.Present {
        var present = RoomListPresent()
        present.attachView(this)
        return present
    }

    override fun getContext(): Context {
        return mContext
    }

    companion object {
        fun newInstance(args: Bundle?) = RoomListFragment().apply {
            arguments = args
        }
    }

    var adapter: RoomListAdapter? = null
    override fun initAll() {
        // Missing arguments default to empty strings and to type 0, and type 0 means no header.
        type_id = arguments?.getString("type_id", "") ?: ""
        type = arguments?.getInt("type", 0) ?: 0
        keyword = arguments?.getString("keyword", "") ?: ""
        user_id = arguments?.getString("user_id", "") ?: ""
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = RoomListAdapter(arrayListOf())
        adapter?.bindToRecyclerView(rv)
        if (type == 1) {
            initHeaderView()
        }
    }

    override fun setListener() {
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // p is advanced before the request so that roomList sees a page above 1 and
                // appends; a failure undoes the step.
                p++
                getMPresenter().roomList(type_id,keyword,user_id, p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting p to 1 makes roomList replace both lists instead of appending.
                p = 1
                getMPresenter().roomList(type_id,keyword,user_id, p)
            }
        })
    }

    override fun processLogic() {
        srl?.autoRefresh()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_room_list
    }

override fun  onEmpty(){
    srl?.finishRefresh();
    srl?.finishLoadMore();
    // Undoes the increment from onLoadMore so that the next load-more asks for the same page
    // again. For example, if page 3 comes back empty, p drops to 2 and the next pull requests 3.
    p--
}
    override fun  onError(){
        srl?.finishRefresh();
        srl?.finishLoadMore();
        // Same rollback as onEmpty, so after a failed page 3 the next load-more retries page 3.
        p--
    }
    var headerView: View? = null
    var rv_header: RecyclerView? = null
    var adapter_header: RoomListHeaderAdapter? = null
    /**
     * The 1-based page number, shared by the listener, the presenter calls and the result
     * callbacks.
     */
    var p = 1
    fun initHeaderView() {
        // The header holds its own RecyclerView and adapter; adding it to the main adapter makes
        // it scroll with the list as its first row.
        headerView = layoutInflater!!.inflate(R.layout.header_room_list, null)
        rv_header = headerView?.findViewById(com.lnkj.renvalor.R.id.rv)
        rv_header?.layoutManager = GridLayoutManager(mContext, 2)
        adapter_header = RoomListHeaderAdapter(arrayListOf())
        adapter_header?.bindToRecyclerView(rv_header);
        adapter?.addHeaderView(headerView);
    }

    override fun roomList(mutableList: MutableList<RoomListBean>?) {
        srl?.finishRefresh();
        srl?.finishLoadMore();
        // p == 1 marks a refresh, whose data replaces the lists; any higher page is a load-more,
        // whose data is appended.
        if (p == 1) {
            //下拉刷新
            if (mutableList == null || mutableList.size == 0) {
                adapter_header?.setNewData(arrayListOf());
                adapter?.setNewData(arrayListOf());
                // An empty refresh clears both adapters and shows layout_empty.
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                if (type == 1) {
                    // For type 1, the first two rooms go to the header grid and the rest go below.
                    // For example, five rooms put two in the header and three in the list. With
                    // fewer than three rooms, all go to the header and the main list is emptied.
                    if (mutableList.size < 3) {
                        adapter_header?.setNewData(mutableList);
                        adapter?.setNewData(arrayListOf());
                    } else {
                        adapter_header?.setNewData(mutableList.take(2));
                        adapter?.setNewData(mutableList.drop(2))
                    }
                } else {
                    // For any type other than 1, every room goes into the main list.
                    adapter?.setNewData(mutableList);
                }

            }

        } else {
            //上拉加载
            if (mutableList == null || mutableList.size == 0) {
                // An empty page rolls p back, just as onEmpty does, so the same page is requested
                // next time.
                p--
            } else {
                // Appended pages go only to the main list; the header keeps the rooms from the
                // last refresh.
                adapter?.addData(mutableList);
            }

        }
    }

}
