/*
 * Shows one search type's history list, reloading it from the server on every resume. A row tap
 * fills the host activity's search box and starts a search. The delete icon and the clear-all
 * dialog call the presenter, and the presenter reports back through deleteSearch. The adapter only
 * changes once the server call succeeds.
 */
package com.renvalor.qipao.ui.fragment0.search.searchuser

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.widget.EditText

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.search.SearchHistoryAdapter
import com.renvalor.qipao.ui.fragment0.search.SearchHistoryBean
import com.renvalor.qipao.ui.fragment0.search.SearchParentActivity

import kotlinx.android.synthetic.main.fragment_search_user.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SearchUserFragment : BaseFragment<SearchUserContract.Present>(), SearchUserContract.View {
    override fun onEmpty() {

    }

    override fun onError() {

    }

    override fun getMPresenter(): SearchUserContract.Present {
        // The presenter is attached to this fragment here, so its callbacks can reach the view
        // methods below.
        return  SearchUserPresent().apply { attachView(this@SearchUserFragment) }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_search_user
    }

    override fun processLogic() {
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again each time the fragment returns to the foreground, so rows
        // deleted elsewhere drop out.
        mPresenter?.roomSearchList(type)
    }

    var type = 1
    var adapter: SearchHistoryAdapter? = null
    override fun initAll() {
        // With no arguments bundle the type falls back to 0, replacing the initial 1. With a
        // bundle that lacks the key, getInt also yields 0.
        type = arguments?.getInt("type") ?: 0
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = SearchHistoryAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)

    }

    override fun setListener() {
        // On confirm, deleteSearch is called with an empty id, request type 2 and position -1. The
        // -1 comes back through deleteSearch and empties the whole adapter.
        iv_delete.setOnClickListener {
            AlertDialog.Builder(mContext)
                    .setMessage("确定要删除全部搜索历史吗？")
                    .setPositiveButton("确定") { dialog, which ->
                        mPresenter?.deleteSearch("",2,-1,type)
                    }
                    .setNegativeButton("取消", null)
                    .show()
        }
        // The host must be a SearchParentActivity, since the cast would fail otherwise. A null
        // keyword becomes an empty string before the search runs.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val data = this.adapter?.getItem(position)
           (mContext as SearchParentActivity).findViewById<EditText>(R.id.et_search).setText(data?.keyword ?: "")
            (mContext as SearchParentActivity).goSearch()
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = this.adapter?.getItem(position)
            when (view.id) {
                com.lnkj.renvalor.R.id.iv -> {
                    // Request type 1 deletes a single record. The row position goes along so the
                    // same row can be removed once the server answers.
                    mPresenter?.deleteSearch(data?.id ?: "",1,position,type)
                }
            }
        }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun roomSearchList(mutableList: MutableList<SearchHistoryBean>?) {
        // Both a null result and an empty result clear the rows and show the empty layout.
        if (mutableList == null || mutableList.size == 0) {
            adapter?.setNewData(mutableListOf())
            adapter?.setEmptyView(R.layout.layout_empty)
        } else {
            adapter?.setNewData(mutableList)
        }
    }

    override fun deleteSearch(position: Int) {
        // -1 comes only from the clear-all dialog. Any other value is the tapped row's index.
        if (position == -1) {
            adapter?.setNewData(mutableListOf())
        }  else {
            adapter?.remove(position)
        }
    }
    companion object {
        /**
         * The bundle is expected to carry the int "type" read in initAll.
         */
        fun newInstance(args: Bundle?): SearchUserFragment {
            val fragment = SearchUserFragment()
            fragment.arguments = args   //把参数设置给framgent
            return fragment
        }
    }
}
