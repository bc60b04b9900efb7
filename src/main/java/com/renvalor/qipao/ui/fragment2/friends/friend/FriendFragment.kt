/*
 * Shows the friend list in a pull-to-refresh RecyclerView with paging. Refresh resets the page
 * counter p to 1, load-more increments it, and both then ask the presenter for page p. The view
 * callbacks stop both spinners. They then replace the list on page 1, append on later pages, or
 * step p back when a page comes back empty or fails. processLogic triggers the first refresh, so
 * page 1 loads without a gesture.
 */
package com.renvalor.qipao.ui.fragment2.friends.friend

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_friend.view.*

/**
 * 好友

 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FriendFragment : BaseFragment<FriendContract.Present>(), FriendContract.View {
    /**
     * Attaching this fragment before returning is what lets the presenter's callbacks reach
     * userFriendList and onError here.
     */
    override fun getMPresenter(): FriendContract.Present {
        val p=FriendPresent()
        p.attachView(this)
        return p
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_friend
    }

    var adapter: FriendAdapter?=null
    /**
     * Number of the last page requested; it starts at 1.
     */
    var  p=1
    companion object {

        fun newInstance(args: Bundle?): FriendFragment {
            return FriendFragment().apply {
                   arguments=args
            }
        }
    }
    override fun initAll() {
        requireView().rv.layoutManager=LinearLayoutManager(mContext)
        // The adapter starts empty and is bound to rv, so later setNewData, addData and
        // setEmptyView calls act on that list.
        adapter= FriendAdapter(ArrayList())
        adapter?.bindToRecyclerView(requireView().rv)

    }
    override fun setListener() {
        requireView().srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p ++
                mPresenter.userFriendList(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p=1
                mPresenter.userFriendList(p)
            }
        })

    }

    override fun processLogic() {
        // autoRefresh runs onRefresh, which loads page 1.
        requireView().srl?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
        requireView().srl?.finishRefresh()
        requireView().srl?.finishLoadMore()
        // Stepping p back means the next load-more asks for the same page again. For example, if
        // page 3 fails, p drops to 2 and the next load-more requests 3.
        p--
    }

    override fun onError() {
        requireView().srl?.finishRefresh()
        requireView().srl?.finishLoadMore()
        p--
    }

    override fun userFriendList(mutableList: MutableList<FriendBean>?) {
        requireView().srl?.finishRefresh()
        requireView().srl?.finishLoadMore()

        // Page 1 replaces the whole list. An empty first page clears it and shows layout_empty.
        if(p==1){
            if(mutableList.isNullOrEmpty()){
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(R.layout.layout_empty)
            }else{
                adapter?.setNewData(mutableList)
            }

        }else{
            if(mutableList.isNullOrEmpty()){
                // An empty later page undoes the load-more increment, just as onEmpty does.
                p --
            }else{
                adapter?.addData(mutableList)
            }

        }

    }
}
