/*
 * Shows the paged fans list in a pull-to-refresh RecyclerView. Refresh and load more both call the
 * presenter's fansList with the page counter p, and the answer comes back through fansList,
 * onEmpty or onError. The counter is raised before a request and lowered again when a page fails
 * or comes back empty, so that page is requested again next time.
 */
package com.renvalor.qipao.ui.fragment2.friends.fans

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
 * Use the [FansFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FansFragment : BaseFragment<FansContract.Present>(), FansContract.View {
    override fun getMPresenter(): FansContract.Present {
        val present = FansPresent()
        present.attachView(this)
        return present
    }


    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Undoes the increment from onLoadMore; after a failed refresh p drops from 1 to 0, so the
        // next load more requests page 1 and replaces the list.
        p--
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }

    override fun initAll() {
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = FansAdapter(arrayListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter.fansList(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1, which fansList treats as replacing the list.
                p = 1
                mPresenter.fansList(p)
            }
        })
    }

    override fun processLogic() {
        // autoRefresh fires onRefresh, so page 1 loads as soon as the fragment starts its logic.
        srl?.autoRefresh()
    }

    override fun getContext(): Context = mContext

    override fun getLayoutRes(): Int = R.layout.fragment_focus
    var adapter: FansAdapter? = null
    /**
     * Last page requested, shared by the listener, fansList, onEmpty and onError.
     */
    var p = 1
    override fun fansList(mutableList: MutableList<FansBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Page 1 replaces the data; a null or empty first page clears the rows and shows
        // layout_empty.
        if (p == 1) {
            if (mutableList == null || mutableList.size == 0) {
                adapter?.setNewData(arrayListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else adapter?.setNewData(mutableList)
        } else {
            if (mutableList == null || mutableList.size == 0) {
                // For example, p = 3 with no rows returns p to 2, so the next load more asks for
                // page 3 again.
                p--
            } else {
                adapter?.addData(mutableList)
            }
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided arguments.
         *
         * @return A new instance of fragment FansFragment.
         */
        fun newInstance(args: Bundle?): FansFragment {
            val fragment = FansFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
