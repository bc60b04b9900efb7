/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. The
 * refresh layout's listener asks the presenter for page p. The reply comes back through
 * userRechargeList, onEmpty or onError, and each of these ends the refresh or load-more animation.
 * The field p is shared by these callbacks and decides whether a reply replaces the list or
 * extends it.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.chargelist

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import kotlinx.android.synthetic.main.activity_charge_list.*

class ChargeListActivity : BaseActivity3<ChargeListContract.Present>(), ChargeListContract.View {
    var adapter: ChargeListAdapter? = null
    // This is the page number last requested. Refresh sets it to 1, and each load-more increments
    // it before the request is sent.
    var p = 1
    override fun getLayoutRes(): Int {
        return R.layout.activity_charge_list
    }

    override fun getMPresenter(): ChargeListContract.Present {
        return ChargeListPresent().apply { attachView(this@ChargeListActivity) }
    }

    override fun initAll() {
        tv_title.text = "充值记录"

        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = ChargeListAdapter(arrayListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                p = 1
                mPresenter.userRechargeList(p)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                p++
                mPresenter.userRechargeList(p)
            }
        })
    }

    override fun processLogic() {
        // This fires the onRefresh listener, so the first page loads when the screen opens.
        srl?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // This undoes the increment from a failed load-more, so scrolling again asks for the same
        // page. For example, a failure on page 3 leaves p at 2.
        p--
    }

    override fun userRechargeList(mutableList: MutableList<ChargeListBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        if (p == 1) {
            if (mutableList == null || mutableList.size == 0) {
                adapter?.setNewData(arrayListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                adapter?.setNewData(mutableList)
            }
        } else {
            if (mutableList == null || mutableList.size == 0) {
                // no more pages: step back so the next load-more retries this page
                p--
            } else {
                adapter?.addData(mutableList)
            }
        }
    }


}
