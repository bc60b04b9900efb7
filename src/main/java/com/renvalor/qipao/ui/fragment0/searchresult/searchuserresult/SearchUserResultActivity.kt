/*
 * Shows user search results in a paged list driven by the refresh layout. Refresh and load-more
 * both send the search box's current text and the page counter p to the presenter, which answers
 * through searchUser or onError. Page 1 replaces the adapter data, and later pages are appended. A
 * page that fails or comes back empty steps p back, so the next load-more asks for that page
 * again.
 */
package com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult

import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.util.utilcode.KeyboardUtils
import kotlinx.android.synthetic.main.activity_search_user_result.*

class SearchUserResultActivity : BaseActivity<SearchUserResultContract.Present>(), SearchUserResultContract.View {
    // Attaching the view here lets the presenter's callbacks reach this activity.
    override fun getMPresenter(): SearchUserResultContract.Present = SearchUserResultPresent().apply { attachView(this@SearchUserResultActivity) }
    override fun getLayoutRes() = R.layout.activity_search_user_result
    override fun initAll() {
        // A missing extra becomes an empty string, so the box starts blank and the first search
        // sends an empty keyword.
        keyword = intent.getStringExtra("keyword") ?: ""

        et_search.setText(keyword)
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = SearchUserResultListAdapter(mutableListOf<SearchUserResultBean>())
        adapter?.bindToRecyclerView(rv)
    }

    // The number of the page most recently requested: onRefresh sets it to 1, and onLoadMore
    // raises it before sending.
    var p = 1
    var adapter: SearchUserResultListAdapter? = null
    var keyword = ""

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        // Only the search key starts a search, by auto-refreshing the layout, which routes through
        // onRefresh; returning true marks the action as handled.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                srl?.autoRefresh()
                KeyboardUtils.hideSoftInput(et_search)
                true
            } else {
                false
            }
        }


        tv_search.setOnClickListener {
            onBackPressed()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })





        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

                // The counter is raised before the request so the presenter gets the next page;
                // after page 1 has loaded, this asks for page 2.
                p++
                mPresenter?.searchUser(et_search.text.toString(), p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

                p = 1
                mPresenter?.searchUser(et_search.text.toString(), p)

            }

        })
    }

    override fun processLogic() {

        // Starts the first search as the screen opens, going through onRefresh with page 1.
        srl?.autoRefresh()
    }

    override fun getContext() = getMContext()
    // Both indicators are stopped because either a refresh or a load-more may be pending, and p is
    // stepped back.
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

    override fun searchUser(mutableList: MutableList<SearchUserResultBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // p is still the page just requested, so it decides whether to replace or append.
        if (p == 1) {
            if (mutableList == null || mutableList.size == 0) {
                adapter?.setNewData(mutableListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                adapter?.setNewData(mutableList)
            }
        } else {
            if (mutableList == null || mutableList.size == 0) {
                // An empty later page undoes the increment: after asking for page 3 and getting
                // nothing, p returns to 2, and the next load-more asks for page 3 again.
                p--
            } else {
                adapter?.addData(mutableList)
            }

        }
    }
}
