/*
 * Shows the jackpot list as a paged RecyclerView inside a refresh layout. Refresh and load-more
 * set the page counter p and ask the presenter for that page. The presenter answers through
 * WinJackpot, onError or onEmpty, and each of these ends the refresh or load-more animation.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg2

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_egg2.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Paged list of jackpot entries with pull-to-refresh and load-more.
 */
class Egg2Fragment : BaseFragment<Egg2Contract.Present>(), Egg2Contract.View {
    override fun getMPresenter(): Egg2Contract.Present {
        val present = Egg2Present()
        present.attachView(this)
        return present
    }

    var adapter: Egg2Adapter? = null
    /**
     * Page number of the last request; starts at 1, is reset by refresh and is incremented before
     * each load-more.
     */
    var p: Int = 1

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Rolls back the page counted for the failed request, so the next load-more asks for it
        // again.
        p--
    }

    override fun initAll() {
        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = Egg2Adapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun processLogic() {
        srl?.autoRefresh()
    }

    override fun setListener() {
        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter?.WinJackpot(p)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advanced before the request so the callback can tell, by p above 1, that results
                // should be appended.
                p++
                mPresenter?.WinJackpot(p)
            }
        })
    }


    override fun getContext(): Context {
        return mContext
    }

    override fun WinJackpot(mutableList: MutableList<Egg2Bean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        when {
            // Page 1 replaces the list; an empty or null first page clears it and shows the empty
            // layout.
            p == 1 -> when {
                mutableList != null && mutableList.size != 0 -> adapter?.setNewData(mutableList)
                else -> {
                    adapter?.setNewData(arrayListOf())
                    adapter?.setEmptyView(R.layout.layout_empty)
                }
            }
            else -> when {
                // Later pages are appended; an empty one steps p back, so after p goes from 3 to 2
                // the next load-more asks for page 3 again.
                mutableList != null && mutableList.size != 0 -> adapter?.addData(mutableList)
                else -> p--
            }
        }
    }

    fun refresh() {
        srl?.autoRefresh()
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }


    override fun getLayoutRes(): Int = R.layout.fragment_egg2

    companion object {

        fun newInstance(args: Bundle?): Egg2Fragment {
            val fragment = Egg2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
