/*
 * Shows the user's managed rooms as a paged list with pull-to-refresh and load-more. The refresh
 * or load listener sets the page counter p and asks the presenter for that page. The result comes
 * back through myUserRoom, onEmpty or onError. Each of these ends the refresh and load animations
 * and either replaces, appends or rolls p back.
 */
package com.renvalor.qipao.ui.fragment0.roommy.roommymanage

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Button

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomCreateActivity

import kotlinx.android.synthetic.main.fragment_room_my_manage.view.*
import org.jetbrains.anko.support.v4.startActivity

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class RoomMyManageFragment : BaseFragment<RoomMyManageContract.Present>() , RoomMyManageContract.View{

    companion object {

        fun newInstance(args: Bundle?): RoomMyManageFragment {
            val fragment = RoomMyManageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var emptyView: View? = null
    /**
     * Page last requested. Refresh resets it to 1, load more increments it, and an empty or failed
     * answer decrements it so the same page is asked for again. For example, after p=3 fails, p
     * becomes 2, and the next load more requests 3 again.
     */
    var p = 1

    override fun getMPresenter(): RoomMyManageContract.Present {
        val present = RoomMyManagePresent()
        present.attachView(this)
        return present
    }

    var adapter: RoomMyManageAdapter? = null
    override fun initAll() {
        view!!.rv.layoutManager = LinearLayoutManager(mContext)
        adapter = RoomMyManageAdapter(ArrayList())
        adapter?.bindToRecyclerView(view!!.rv)

        // Inflated once here, but attached to the adapter only when page 1 comes back empty; its
        // add button is wired in setListener.
        emptyView = layoutInflater.inflate(R.layout.layout_empty_my_room , null)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setListener() {

        view!!.srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter?.myUserRoom(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter?.myUserRoom(p)
            }

        })


        emptyView?.findViewById<Button>(com.lnkj.renvalor.R.id.btn_add)?.setOnClickListener {
            startActivity<RoomCreateActivity>()
        }

    }

    override fun processLogic() {
        // Starts the refresh animation, which fires onRefresh and so loads page 1 for the first
        // content.
        view!!.srl?.autoRefresh()
    }


    override fun getContext(): Context {
        return mContext
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_room_my_manage
    }


    override fun onEmpty() {
        view!!.srl?.finishRefresh()
        view!!.srl?.finishLoadMore()
        // If a refresh of page 1 fails, p drops to 0, so the next load more increments it back to
        // 1.
        p--
    }

    override fun onError() {
        view!!.srl?.finishRefresh()
        view!!.srl?.finishLoadMore()
        p--
    }

    override fun myUserRoom(mutableList: List<RoomMyManageBean>?) {
        view!!.srl?.finishRefresh()
        view!!.srl?.finishLoadMore()
        // Page 1 replaces the whole list. Later pages are appended, and an empty later page undoes
        // the increment from onLoadMore.
        if (p == 1){
            if (mutableList.isNullOrEmpty()){
                // The list is cleared before the empty view is set, so rows from an earlier
                // refresh do not stay under it.
                adapter?.setNewData(ArrayList())
                adapter?.setEmptyView(emptyView)
            }else{
                adapter?.setNewData(mutableList)
            }
        }else{
            if (mutableList.isNullOrEmpty()){
                p--
            }else{
                adapter?.addData(mutableList)
            }
        }
    }

}
