/*
 * Shows the paged win ranking inside a pull-to-refresh layout. A refresh resets the page counter p
 * to 1 and a load-more raises it, and both ask the presenter for that page. The presenter's answer
 * comes back through winRanking, which replaces or appends rows. On an empty page or an error, the
 * loading indicators are stopped and p is rolled back, so the next load-more asks for the same
 * page again.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.egg.egg3

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 砸蛋 中奖名单
 */
class Egg3Fragment : BaseFragment<Egg3Contract.Present>(), Egg3Contract.View {


    /**
     * Stays null until initAll creates it, so results that arrive earlier are dropped by the safe
     * calls.
     */
    var adapter: Egg3Adapter? = null

    companion object {
        fun newInstance(args: Bundle?) =
                Egg3Fragment().apply {
                    arguments = args
                }
    }

    //当前页码
    var p = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_egg3, container, false)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_egg3
    }

    /**
     * Builds an Egg3Present and attaches this fragment to it.
     */
    override fun getMPresenter(): Egg3Contract.Present =
        Egg3Present().apply { attachView(this@Egg3Fragment) }

    override fun initAll() {
        // Looks up views through the fragment's root view, which exists only after onCreateView
        // has inflated fragment_egg3.
        view?.findViewById<RecyclerView>(R.id.rv)?.layoutManager = LinearLayoutManager(mContext)
        adapter = Egg3Adapter(arrayListOf())
        adapter?.bindToRecyclerView(view?.findViewById(R.id.rv))
    }

    override fun setListener() {

        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter?.winRanking(p)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request, so every failure path must undo it.
                p += 1
                mPresenter?.winRanking(p)
            }

        });
    }

    override fun processLogic() {
        //手动刷新
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }


    override fun winRanking(data: MutableList<Egg3Bean>?) {

        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // Page 1 replaces the whole list. Example: a load-more moves p from 2 to 3, and if page 3
        // comes back empty, p drops back to 2 and the rows already shown stay as they are.
        if (p == 1) {//刷新
            if (data == null || data.size == 0) {
                adapter?.setNewData(arrayListOf())
                // An empty first page clears the old rows and shows the placeholder layout.
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                adapter?.setNewData(data)
            }
        } else {//加载更多
            if (data == null || data.size == 0) {
                p--
            } else {
                adapter?.addData(data)
            }
        }
    }

    override fun onEmpty() {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // Decrements p whatever page was asked for, so a failed refresh leaves p at 0, and the
        // next load-more then requests page 1 and replaces the list.
        p--
    }

    override fun onError() {
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        p--
    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * 供外部调用刷新
     */
    public fun refresh(){
        // autoRefresh triggers the same onRefresh listener, so outside callers restart from page
        // 1.
        view?.findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
    }

}
