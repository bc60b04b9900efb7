/*
 * Shows a paged list of rooms that match a search term. The term comes in as the "keyword" intent
 * extra and is put in the search box, but each request reads the box's current text rather than
 * the field. A refresh resets page p to 1 and a load-more raises it; both call the presenter,
 * which answers through roomList, onEmpty or onError. Each answer stops the refresh-layout
 * spinners, and roomList replaces the list on page 1 or appends to it on later pages.
 */
package com.renvalor.qipao.ui.fragment0.searchresult

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListAdapter
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean
import com.renvalor.qipao.util.utilcode.KeyboardUtils

class SearchResultActivity : BaseActivity<SearchResultContract.Present>(), SearchResultContract.View {

    /**
     * Page number of the last request. It starts at 1 and steps back by one when a request yields
     * nothing, so the next load-more asks for the same page again.
     */
    var p = 1

    var keyword = ""
    /**
     * Read once in initAll from the application's user and sent with every request.
     */
    var user_id = ""

    var adapter: RoomListAdapter? = null

    override fun getMPresenter() = SearchResultPresent().apply {
        attachView(this@SearchResultActivity)
    }

    override fun initAll() {
        findViewById<TextView>(R.id.tv_search).text = "取消"
        keyword = intent.getStringExtra("keyword") ?: ""
        user_id = MyApplication.getInstance().user.user_id
        findViewById<EditText>(R.id.et_search).setText(keyword)
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(mContext)
            // Created with an empty list; bindToRecyclerView below attaches it to this same
            // RecyclerView.
            this@SearchResultActivity.adapter = RoomListAdapter(ArrayList())
        }
        adapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv))
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        // Only the keyboard's search action refreshes and hides the keyboard. Returning true marks
        // the action as consumed, and other actions pass through.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
                KeyboardUtils.hideSoftInput(findViewById(R.id.et_search))
                true
            }else{
                false
            }
        }
        // This button is relabelled in initAll and leaves the screen, just like the back icon.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            onBackPressed()
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Both callbacks send an empty type_id, so the presenter leaves type_id out of the
        // request.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter.roomList("", findViewById<EditText>(R.id.et_search).text.toString(), user_id, p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter.roomList("", findViewById<EditText>(R.id.et_search).text.toString(), user_id, p)
            }

        })
    }

    override fun processLogic() {
        // Starts the first load on opening: autoRefresh fires onRefresh, which requests page 1.
        findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }

    override fun getLayoutRes() = R.layout.activity_search_result

    override fun getContext(): Context = mContext

    override fun onEmpty() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // Undoes the page step so a later load-more retries the failed page. For example, page 3
        // comes back empty, p becomes 2, and the next load-more asks for 3 again.
        p--
    }

    /**
     * Handles a failed request the same way onEmpty handles an empty one.
     */
    override fun onError() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        p--
    }

    override fun roomList(mutableList: MutableList<RoomListBean>?) {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // Page 1 replaces the list. A null or empty page clears it and shows the empty layout.
        if (p == 1){
            if (mutableList == null || mutableList.size == 0){
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(R.layout.layout_empty)
            }else{
                adapter?.setNewData(mutableList)
            }
        }else{
            // An empty later page means no more results, so p steps back and that page is not
            // counted as loaded.
            if (mutableList == null || mutableList.size == 0){
                p--
            }else{
                adapter?.addData(mutableList)
            }
        }
    }
}
