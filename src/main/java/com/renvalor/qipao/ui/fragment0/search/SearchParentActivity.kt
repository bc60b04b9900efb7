/*
 * Hosts two SearchUserFragment pages under "房间" and "用户" tabs, built with type 1 and type 2. The
 * keyboard's search action opens a result screen, and the page in view decides which one: page 0
 * opens SearchResultActivity, any other page opens SearchUserResultActivity. In both cases the
 * box's text is passed as "keyword" and the soft keyboard is then hidden.
 */
package com.renvalor.qipao.ui.fragment0.search

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.inputmethod.EditorInfo

import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.ui.fragment0.search.searchuser.SearchUserFragment
import com.renvalor.qipao.ui.fragment0.searchresult.SearchResultActivity
import com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult.SearchUserResultActivity
import com.renvalor.qipao.util.utilcode.KeyboardUtils
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter

import kotlinx.android.synthetic.main.activity_search_parent.*
import org.jetbrains.anko.startActivity

/**
 * Search with two tabs, rooms (history type 1) and users (type 2), each with its own history.
 */
class SearchParentActivity : BaseActivity2() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_search_parent
    }

    override fun initAll() {
        // The order of these pages must match the tab titles below and the index test in goSearch:
        // room first, user second.
        vp.adapter = CustomFragmentPagerAdapter(arrayOf<Fragment>(
                SearchUserFragment.newInstance(Bundle().apply { putInt("type", 1) }),
                SearchUserFragment.newInstance(Bundle().apply { putInt("type", 2) })), supportFragmentManager)
        stl.setViewPager(vp, arrayOf("房间", "用户"))
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
        tv_search.setOnClickListener {
            // The search label leaves the screen, like the back icon; only the keyboard action
            // starts a search.
            onBackPressed()
        }
        // Returning true consumes the search action. Any other IME action returns false and gets
        // the widget's default handling.
        et_search.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                goSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun processLogic() {
    }

    /**
     * Opens the results of the current tab for the box's text.
     */
    fun goSearch() {
        // The text is passed as typed, without trimming.
        if (vp.currentItem == 0) {
            startActivity<SearchResultActivity>("keyword" to et_search.text.toString())
        } else {
            startActivity<SearchUserResultActivity>("keyword" to et_search.text.toString())
        }
        KeyboardUtils.hideSoftInput(et_search)
    }
}
