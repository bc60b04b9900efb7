/*
 * Shows a paged, pull-to-refresh list of collected rooms. The refresh layout's callbacks set the
 * page counter p and ask the presenter for that page. The reply arrives in userRoomCollect, which
 * replaces the adapter data on page 1 and appends it on later pages. Both the listener and the
 * reply handlers change p, and empty or failed loads step it back.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommycollect

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RoomMyCollectFragment : BaseFragment<RoomMyCollectContract.Present>(),RoomMyCollectContract.View {


    /**
     * Holds the page to request; 1 means a fresh load that replaces the whole list.
     */
    var p =1
    override fun getLayoutRes(): Int {
          return R.layout.fragment_room_my_collect
    }

    override fun getMPresenter(): RoomMyCollectContract.Present {
        // Attaching the view here lets the presenter call back into userRoomCollect and onError.
        return RoomMyCollectPresent().apply { attachView(this@RoomMyCollectFragment) }
    }
    var adapter: CollectionListAdapter? = null

    override fun initAll() {
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager=LinearLayoutManager(getMContext())
        adapter = CollectionListAdapter(ArrayList())
        adapter?.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv))

    }



    override fun setListener() {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter?.userRoomCollect(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p=1
                mPresenter?.userRoomCollect(p)
            }
        })
    }

    override fun processLogic() {
        // autoRefresh fires the onRefresh listener registered in setListener, which resets p to 1
        // and starts the first request.
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }

    companion object {

        fun newInstance(args: Bundle?): RoomMyCollectFragment =
            RoomMyCollectFragment().apply {
                arguments = args
            }
    }

    override fun getContext(): Context {
        return getMContext()
    }

    override fun onEmpty() {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // Undoes the increment from onLoadMore, so the next load asks for the same page again.
        p--
    }

    override fun onError() {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        p--
    }

    override fun userRoomCollect(mutableList: MutableList<RoomListBean>?) {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // On page 1 the whole list is replaced, and an empty result clears it and shows
        // layout_empty, so no old rows remain.
        if(p==1){
            if (mutableList.isNullOrEmpty()){
                adapter?.setNewData(ArrayList<RoomListBean>())
                adapter?.setEmptyView(R.layout.layout_empty)
            }else{
                adapter?.setNewData(mutableList)
            }
        }else{
            if (mutableList.isNullOrEmpty()){
                // An empty later page rolls p back. For example, load-more from page 2 asks for
                // page 3, gets nothing and sets p back to 2, so the next load-more asks for page 3
                // again.
                p--
            }else{
                adapter?.addData(mutableList)
            }
        }



    }
}
