/*
 * Shows recent visitors as a paged list driven by a SmartRefresh layout. Pull-to-refresh resets
 * the page counter p to 1 and load-more increments it. Each then asks the presenter for that page,
 * and the presenter answers through comeUser, onError or onEmpty. Page 1 replaces the list and
 * later pages append to it. Any failed or empty later page decrements p, so the next load-more
 * asks for the same page again.
 */
package com.renvalor.qipao.ui.fragment2.visit

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity

import kotlinx.android.synthetic.main.activity_visit.*

@com.alibaba.android.arouter.facade.annotation.Route(path = "/me/LatelyVisitActivity")
class VisitActivity : BaseActivity<VisitContract.Present>(), VisitContract.View {
    // Each call builds a new VisitPresent bound to this activity.
    override fun getMPresenter(): VisitContract.Present = VisitPresent().apply { attachView(this@VisitActivity)  }

    override fun getLayoutRes(): Int {
        return R.layout.activity_visit
    }

    var adapter:VisitAdapter? = null
    // The 1-based page last requested, shared by both listeners and the result callbacks.
    var p = 1
    override fun initAll() {
        tv_title.text = "最近来访"

        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = VisitAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        srl?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter?.comeUser(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter?.comeUser(p)
            }
        })
    }

    override fun processLogic() {
        // Starts the refresh animation, which fires onRefresh and loads page 1.
        srl?.autoRefresh()
    }

    override fun comeUser(data: MutableList<VisitBean>?) {
        // Both indicators are finished because the result may answer either a refresh or a
        // load-more.
        srl?.finishRefresh()
        srl?.finishLoadMore()
        if (p == 1){
            // An empty first page clears the list and shows layout_empty in its place.
            if (data == null || data.size == 0){
                adapter?.setNewData(mutableListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            }else{
                adapter?.setNewData(data)
            }
        }else{
            if (data == null || data.size == 0){
                // Undoes the increment from onLoadMore so the page can be requested again.
                p--
            }else{
                adapter?.addData(data)
            }
        }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Rolls back the page counter just as an empty later page does.
        p--
    }
    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }
}
