/*
 * Shows a paged, pull-to-refresh list of rooms filtered by arguments, loaded through
 * RoomListAllPresent. Refresh resets the page counter p to 1 and load-more advances it; the
 * presenter's callbacks either replace or append the adapter data, or step p back when a page
 * fails or comes back empty. While resumed, a timer asks the presenter every five seconds for a
 * random room, which is inserted at the top with the adapter's slide animation. The adapter must
 * exist before the first load, so initAll creates it before processLogic starts the automatic
 * refresh.
 */
package com.renvalor.qipao.ui.fragment0.roomlistall

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_room_list_all.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 *
 * Use the [RoomListAllFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RoomListAllFragment : BaseFragment<RoomListAllContract.Present>(), RoomListAllContract.View {
    override fun getMPresenter(): RoomListAllContract.Present {
        return RoomListAllPresent().apply {
            attachView(this@RoomListAllFragment)
        }
    }

    var type_id: String = ""
    var keyword: String = ""
    var user_id: String = ""
    var type: Int = 0
    /**
     * Page number of the last request; it starts at 1 and is moved back by one when a request
     * fails or returns nothing.
     */
    var p: Int = 1
    private var adapter: RoomListAllAdapter? = null
    internal var timer: Disposable? = null

    companion object {
        fun newInstance(args: Bundle?) =
                RoomListAllFragment().apply {
                    arguments = args
                }
    }


    fun getAdapter(): RoomListAllAdapter? {
        return adapter
    }

    fun setAdapter(adapter: RoomListAllAdapter?) {
        this.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Fires every five seconds, the first tick five seconds after resume; each resume makes a
        // new subscription, and onPause disposes it, so polling stops while the fragment is not
        // visible.
        timer = Observable.interval(5, TimeUnit.SECONDS).subscribe(object : Consumer<Long> {
            override fun accept(t: Long?) {
                mPresenter?.randRoom(MyApplication.getInstance().user.user_id)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        timer?.dispose()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_room_list_all
    }

    override fun initAll() {
        // Filters come from the bundle passed to newInstance; a missing bundle or key yields an
        // empty string or 0.
        type_id = arguments?.getString("type_id", "") ?: ""
        type = arguments?.getInt("type", 0) ?: 0
        keyword = arguments?.getString("keyword", "") ?: ""
        user_id = arguments?.getString("user_id", "") ?: ""
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = RoomListAllAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before the request; if that page fails or is empty, p is
                // stepped back so the next load-more asks for the same page again.
                p++
                mPresenter.roomList(type_id, keyword, user_id, p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter.roomList(type_id, keyword, user_id, p)
            }
        })
    }

    override fun processLogic() {
        srl?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * Both finish calls are made because either a refresh or a load-more may be pending.
     */
    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }

    override fun roomList(list: MutableList<RoomListBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Page 1 replaces everything; an empty first page clears the list and shows the empty
        // layout.
        if (p == 1) {
            if (list.isNullOrEmpty()) {
                adapter?.setNewData(mutableListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                adapter?.isAnim=false
                adapter?.setNewData(list)
            }
        } else {
            if (list.isNullOrEmpty()) {
                // An empty later page means no new rooms, so the counter returns to the last page
                // that had data.
                p--
            } else {
                adapter?.isAnim=false
                adapter?.addData(list)
            }
        }
    }

    /**
     * A null room is dropped; otherwise isAnim is set before inserting at index 0, so binding the
     * new top row runs the slide-in.
     */
    override fun randRoom(roomListBean: RoomListBean?) {
        if (roomListBean == null){
            return
        }
        adapter?.isAnim=true
        adapter?.addData(0,roomListBean)
        adapter?.notifyDataSetChanged()
    }

}
