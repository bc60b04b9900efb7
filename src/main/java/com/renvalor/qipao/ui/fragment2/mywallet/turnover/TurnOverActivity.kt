/*
 * Shows a paged list of money log entries with pull-to-refresh and load-more. A refresh, including
 * the automatic one at startup, asks the presenter for page 1, and load-more asks for the next
 * page. Every answer comes back in userMoneyLog, which replaces the list for page 1 and appends
 * for later pages. The field p holds the last page asked for and is shared by the listeners and
 * the callbacks.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.turnover

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_turn_over.*

class TurnOverActivity : BaseActivity<TurnOverContract.Present>(),
        TurnOverContract.View {
    // Builds a new presenter and attaches this view to it, so that its results reach userMoneyLog
    // and onError here.
    override fun getMPresenter() : TurnOverContract.Present{
        val present = TurnOverPresent()
        present.attachView(this)
        return  present
    }

    var  adapter : TurnOverAdapter?= null

    override fun initAll() {
        tv_title.text = "资金明细"

        rv.layoutManager = LinearLayoutManager(mContext)
        // The list starts empty; rows only arrive after the first refresh started in processLogic.
        adapter = TurnOverAdapter(ArrayList())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        iv_left.setOnClickListener { this.onBackPressed() }

        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request is sent. userMoneyLog rolls it
                // back when that page comes back empty, onError when the request fails.
                p++
                mPresenter?.userMoneyLog(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
              // A refresh always restarts at page 1, which makes userMoneyLog replace the list
              // instead of appending to it.
              p = 1
                mPresenter?.userMoneyLog(p)
            }

        })
    }

    override fun processLogic() {
        // Fires the refresh listener, so the first page loads as soon as the screen is set up.
        srl?.autoRefresh()
    }

    override fun getContext(): Context = mContext

    override fun getLayoutRes(): Int {
       return R.layout.activity_turn_over
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Undoes the advance made in onLoadMore, so the next load-more asks for the failed page
        // again.
        p--
    }

    // Last page requested. While it is 1 the next result replaces the list, and any higher value
    // makes the result append.
    var  p = 1

    override fun userMoneyLog(mutableList: List<TurnOVerBean>?) {
        // Both spinners are stopped, because this one callback answers both refresh and load-more.
        srl?.finishRefresh()
        srl?.finishLoadMore()

        if (p == 1) {
            if (mutableList == null || mutableList.size == 0){
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else{
                adapter?.setNewData(mutableList)
            }
        } else {
            // For example, if page 3 comes back empty, p returns to 2 and the next load-more asks
            // for page 3 again.
            if (mutableList == null || mutableList.size == 0) {
                // nothing more to load, stay on the previous page
                p--
            } else {
                adapter?.addData(mutableList)
            }
        }

    }
}
