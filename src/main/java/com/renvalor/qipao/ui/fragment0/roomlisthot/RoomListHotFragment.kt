/*
 * Shows hot rooms in a two-column grid with pull-to-refresh and load-more paging. initAll reads
 * the arguments and binds an empty adapter, then autoRefresh asks the presenter for page 1. The
 * presenter answers through roomList or onError, and each of these, like onEmpty, closes the
 * refresh and load-more spinners. The shared page counter p decides whether a response replaces
 * the list or is appended to it, and it is rolled back when a page brings nothing.
 */
package com.renvalor.qipao.ui.fragment0.roomlisthot

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean
import kotlinx.android.synthetic.main.fragment_room_list_all.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RoomListHotFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RoomListHotFragment : BaseFragment<RoomListHotContract.Present>(), RoomListHotContract.View {
    override fun getContext(): Context {
        return mContext
    }

    var type: Int = 0
    var type_id: String = ""
    var keyword: String = ""
    var user_id: String = ""
    /**
     * Current page number, starting at 1; it is advanced before a load-more request, so it names
     * the page being requested.
     */
    var p: Int = 1
    override fun initAll() {
        type_id = arguments?.getString("type_id", "") ?: ""
        type = arguments?.getInt("type", 0) ?: 0

        keyword = arguments?.getString("keyword", "") ?: ""

        user_id = arguments?.getString("user_id", "") ?: ""

        rv.layoutManager = GridLayoutManager(mContext, 2)
        adapter = RoomListHotAdapter(mutableListOf<RoomListBean>())
        adapter?.bindToRecyclerView(rv)

    }

    override fun setListener() {
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is advanced first so that the request and the later roomList
                // callback both see the new page; after page 1, this asks for page 2.
                p++
                mPresenter.roomList(MyApplication.getInstance().user.user_id, p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh restarts at page 1, which makes the next roomList replace the list
                // rather than append to it.
                p = 1
                mPresenter.roomList(MyApplication.getInstance().user.user_id, p)
            }
        })
    }

    override fun processLogic() {
        // Starts the first load once the listeners are in place, by running the onRefresh
        // callback.
        srl?.autoRefresh()
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Rolls back the page advanced by onLoadMore, so the next load-more asks for the same page
        // again.
        p--
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Same rollback as onEmpty, so the failed page is requested again on the next load-more.
        p--
    }


    override fun roomList(mutableList: MutableList<RoomListBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()


        // Page 1 replaces the adapter contents; an empty first page clears the list and shows the
        // empty layout.
        if (p == 1) {
            if (mutableList.isNullOrEmpty()) {
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(R.layout.layout_empty)

            } else {
                adapter?.setNewData(mutableList)

            }

        } else {
            if (mutableList.isNullOrEmpty()) {
                // A later page with no rooms is treated as the end of the list, so p returns to
                // the last page that had data, for example from 3 back to 2.
                p--
            } else {
                adapter?.addData(mutableList)
            }
        }
    }

    var adapter: RoomListHotAdapter? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_room_list_all
    }

    override fun getMPresenter(): RoomListHotContract.Present {
        // The presenter is attached to this fragment here, so its mView calls reach roomList and
        // onError.
        return RoomListHotPresent().apply {
            attachView(this@RoomListHotFragment)
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment with the given arguments.
         */
        fun newInstance(args: Bundle?) =
                RoomListHotFragment().apply {
                    // initAll reads type_id, type, keyword and user_id from these arguments, with
                    // defaults when they are absent.
                    arguments = args
                }
    }
}
