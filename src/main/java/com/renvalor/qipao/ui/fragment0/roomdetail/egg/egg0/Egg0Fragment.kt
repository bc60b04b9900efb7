/*
 * Shows a list of Egg0Bean entries with pull-to-refresh and load-more, fetched page by page
 * through Egg0Present. Several parts share the page counter p. The refresh listener resets it to
 * 1, and load-more increments it before requesting. The view callbacks use it to decide whether to
 * replace or append data, and step it back when a page brings nothing.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg0

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_egg0.*

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [Egg0Fragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Egg0Fragment : BaseFragment<Egg0Contract.Present>(), Egg0Contract.View {
    // Builds and attaches the page's presenter.
    override fun getMPresenter(): Egg0Contract.Present {
            val present = Egg0Present()
            present.attachView(this)
            return present
        }
    /**
     * Page last requested; winLog reads it to choose between replacing and appending rows.
     */
    var p = 1
    var adapter: Egg0Adapter? = null
    override fun initAll() {
        rv.layoutManager=LinearLayoutManager(mContext)
        adapter= Egg0Adapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Increments before the request so that the callback sees the page it is answering
                // for.
                p++
                mPresenter.winLog(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p=1
                mPresenter.winLog(p)
            }
        })
    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_egg0
    }

    override fun processLogic() {
        srl?.autoRefresh()
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Rolls the page back so that, after a failed load-more, the next load-more asks for the
        // same page again.
        p--
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }

    override fun winLog(list: MutableList<Egg0Bean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        // Page 1 replaces the list; an empty first page also clears the rows and installs the
        // empty layout.
        if (p==1){
            if (null!=list&&list.size!=0){
                adapter?.setNewData(list)
            }else{
                adapter?.setNewData(mutableListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            }
        }else{
            if (null!=list&&list.size!=0){
                adapter?.addData(list)
            }else{
                // An empty later page undoes the increment. For example, a load-more from p 3 to 4
                // that returns nothing leaves p at 3.
                p--
            }
        }
    }
    /**
     * Lets the host trigger the same animated refresh that runs when the page first loads.
     */
    fun refresh(){
        srl?.autoRefresh()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        fun newInstance(args:Bundle?) =
            Egg0Fragment().apply {
                arguments = args
            }
    }
}
