/*
 * Shows a paged list of news items with pull-to-refresh and load-more, tracking the current page
 * in p. Both gestures ask the presenter for page p. The reply comes back through userNewsList,
 * onEmpty or onError, and each of them stops whichever spinner is running. Page 1 replaces the
 * adapter's rows and later pages are appended. A load-more that brings nothing back, or a request
 * that fails, steps p back so the same page is asked for next time.
 */
package com.renvalor.qipao.ui.fragment1.newslist

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import kotlinx.android.synthetic.main.activity_news_list.*

class NewsListActivity : BaseActivity<NewsListContract.Present>(), NewsListContract.View {

    // Page number of the last page requested. Refresh sets it to 1, load-more raises it, and an
    // empty later page or an error lowers it again.
    var p = 1

    override fun processLogic() {
        // Starts a refresh as if the user had pulled down, which runs onRefresh below and loads
        // page 1.
        srl?.autoRefresh()
    }

    override fun setListener() {

        iv_left.setOnClickListener {
            onBackPressed()
        }

        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Moved forward before the request. userNewsList moves it back if that page comes
                // back empty, onError if the request fails.
                p++
                mPresenter?.userNewsList(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes userNewsList replace the rows instead of appending to them.
                p = 1
                mPresenter?.userNewsList(p)
            }
        })
    }

    override fun initAll() {
        tv_title.text = "消息列表"
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = NewsListAdapter(ArrayList())
        // The adapter starts with no rows and is bound to rv, so the layout-id form of
        // setEmptyView in userNewsList has a list to attach to.
        adapter?.bindToRecyclerView(rv)
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Undoes the increment from onLoadMore: a failed request for page 3 leaves p at 2, so the
        // next load-more asks for page 3 again.
        p--
    }

    var adapter: NewsListAdapter? = null
    override fun userNewsList(mutableList: MutableList<NewsListBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // For example, p = 1 with an empty reply clears the old rows and shows the empty layout,
        // while p = 4 with an empty reply sets p back to 3.
        if (p == 1) {
            if (mutableList == null || mutableList.size == 0) {
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                adapter?.setNewData(mutableList)
            }
        } else {
            if (mutableList == null || mutableList.size == 0) {
                p--
            } else {
                adapter?.addData(mutableList)
            }
        }
    }

    override fun getContext(): Context = mContext

    override fun getMPresenter(): NewsListContract.Present = NewsListPresent().apply { attachView(this@NewsListActivity) }

    override fun getLayoutRes(): Int = R.layout.activity_news_list
}
