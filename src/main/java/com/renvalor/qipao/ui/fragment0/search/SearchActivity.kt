/*
 * Shows the user's search history in a list and opens the results screen for a typed or tapped
 * keyword. The presenter is asked for the history in every onResume and answers through
 * roomSearchList, which fills the adapter or shows an empty layout. Deletes go through the
 * presenter, and only after the server succeeds does deleteSearch remove one row by position or
 * clear all rows for -1. The item listeners attach only if initAll has already created the
 * adapter, because every adapter call is null-safe and does nothing otherwise.
 */
package com.renvalor.qipao.ui.fragment0.search

import android.content.Context
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment0.searchresult.SearchResultActivity
import com.renvalor.qipao.util.utilcode.KeyboardUtils

import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.startActivity

class SearchActivity: BaseActivity<SearchContract.Present>(),SearchContract.View {
    override fun getLayoutRes(): Int {
        return R.layout.activity_search
    }

    override fun getMPresenter(): SearchContract.Present {
        return SearchPresent().apply {
            attachView(this@SearchActivity)
        }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun initAll() {
        rv.layoutManager= LinearLayoutManager(mContext)
        // The adapter starts with an empty list and gets its data from the first roomSearchList
        // callback.
        adapter= SearchHistoryAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
    }

    /**
     * Stays null until initAll runs, so the safe calls made on it before then do nothing.
     */
    var adapter:SearchHistoryAdapter?=null

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
        iv_delete.setOnClickListener {
            // type 2 with position -1 clears the whole history
            AlertDialog.Builder(mContext).setMessage("确定要删除全部搜索历史吗？")
                    .setPositiveButton("确定") { _, _ ->
                        mPresenter?.deleteSearch("",2,-1)
                    }.setNegativeButton("取消",null).show()
        }
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // the default handling.
        et_search.setOnEditorActionListener { textView, i, keyEvent ->
            if (i==EditorInfo.IME_ACTION_SEARCH){
                // The text is passed as typed, so an empty box still opens the results screen with
                // an empty keyword.
                startActivity<SearchResultActivity>("keyword" to et_search.text.toString())
                KeyboardUtils.hideSoftInput(et_search)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // This button leaves the screen like the back arrow and does not run a search.
        tv_search.setOnClickListener {
            onBackPressed()
        }

        et_search.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // A tapped row copies its keyword into the search box first, so the box shows it when the
        // user comes back, then searches with that text.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = this@SearchActivity.adapter?.getItem(position)
            et_search.setText(item?.keyword)
            startActivity<SearchResultActivity>("keyword" to et_search.text.toString())

        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = this@SearchActivity.adapter?.getItem(position)
            // Only the delete icon registered in the adapter gets here; type 1 deletes one entry,
            // and the position is carried so that row can be removed after the server confirms.
            if (view.id==com.lnkj.renvalor.R.id.iv){
                mPresenter?.deleteSearch(item?.id?:"",1,position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetching on every resume keeps the list current each time the screen comes back to
        // the foreground, for example after returning from the results screen.
        mPresenter?.roomSearchList()
    }

    override fun processLogic() {
    }

    override fun roomSearchList(mutableList: MutableList<SearchHistoryBean>?) {
        // A null or empty response clears the rows and shows the empty layout instead.
        if (mutableList==null||mutableList.size==0) {
            adapter?.setNewData(mutableListOf())
            adapter?.setEmptyView(R.layout.layout_empty)
        }else {
            adapter?.setNewData(mutableList)
        }
    }

    override fun deleteSearch(position: Int) {
        // -1 comes only from the clear-all dialog; any other value is the adapter position from a
        // row's delete icon.
        if (position==-1){
            adapter?.setNewData(mutableListOf())
        }else {
            adapter?.remove(position)
        }

    }

    override fun onEmpty() {
    }

    override fun onError() {
    }
}
