/*
 * Shows the paged follow list in a RecyclerView with pull-to-refresh and load-more. A refresh
 * resets page p to 1 and a load-more increments it before asking the presenter. The presenter then
 * answers through followList or onError, and each of these stops both refresh indicators. Page 1
 * replaces the adapter's data and later pages append to it. An empty later page or an error steps
 * p back, so the next load-more asks for the same page again.
 */
package com.renvalor.qipao.ui.fragment2.friends.focus

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_focus.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [FocusFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

class FocusFragment : BaseFragment<FocusContract.Present>(),FocusContract.View {
    /**
     * The presenter is attached to this fragment as its view, so its results come back to
     * followList and onError here.
     */
    override fun getMPresenter(): FocusContract.Present=FocusPresent().apply { attachView(this@FocusFragment) }

    var adapter:FocusAdapter?=null
    /**
     * The current page, starting at 1; the listeners set it before each request, and the callbacks
     * read it or roll it back.
     */
    var p=1

    override fun getLayoutRes(): Int = R.layout.fragment_focus

    override fun initAll() {
        rv.layoutManager=LinearLayoutManager(mContext)
        // Starts empty; rows arrive only through followList.
        adapter= FocusAdapter(ArrayList())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter?.followList(p)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                p=1
                mPresenter?.followList(p)
            }
        })
    }

    override fun processLogic() {
        // Starts a refresh on first load, which runs onRefresh and requests page 1.
        srl?.autoRefresh()
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided arguments.
         *
         * @param args Arguments for the fragment.
         * @return A new instance of fragment FocusFragment.
         */
         fun newInstance(args: Bundle?): FocusFragment {
            val fragment = FocusFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Undoes the increment made by onLoadMore.
        p--
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }

    override fun followList(mutableList: MutableList<FocusBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // For example, after a refresh p is 1, so a null or empty list clears the rows and shows
        // layout_empty. With p = 3, an empty list sets p back to 2, so the next load-more requests
        // page 3 again.
        if(p==1){
            if(mutableList?.size==0||mutableList==null){
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(R.layout.layout_empty)
            }
            else adapter?.setNewData(mutableList)
        }else{
            if(mutableList?.size==0||mutableList==null){
                p--
            }else{
                adapter?.addData(mutableList)
            }
        }
    }
}
