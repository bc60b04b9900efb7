/*
 * Shows the user's blacklist as a paged, pull-to-refresh list and lets each row be removed. The
 * refresh layout drives page requests through the presenter, whose answers come back to
 * userBlackList, onEmpty or onError, and each of these ends both the refresh and load-more
 * animations. Removing a row first unblocks the user in the Hyphenate chat client, then tells the
 * server with type 2. Only after the server replies is the row taken out of the adapter.
 */
package com.renvalor.qipao.ui.fragment2.setting.blacklist

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.util.utilcode.ToastUtils

class BlackListActivity : BaseActivity<BlackListContract.Present>(), BlackListContract.View {
    /**
     * The activity is attached as the presenter's view before the presenter is returned, so the
     * presenter's callbacks have a target.
     */
    override fun getMPresenter(): BlackListContract.Present {
        val blackListPresent = BlackListPresent()
        blackListPresent.attachView(this)
        return blackListPresent
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_black_list
    }

    var adapter: BlackListAdapter? = null
    /**
     * Page number last asked for, starting at 1; refresh resets it and load-more advances it.
     */
    var p = 1

    override fun initAll() {
        var tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "黑名单"
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(mContext)
        var list = ArrayList<BlackListBean>()
        adapter = BlackListAdapter(list)
        // The adapter starts with an empty list bound to the RecyclerView, and rows arrive once
        // the first refresh returns.
        adapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv))
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<SmartRefreshLayout>(R.id.srl)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                mPresenter?.userBlackList(p)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page goes up before the request is sent. If that page comes back empty,
                // userBlackList steps it back; if the request fails, onError does.
                p++
                mPresenter?.userBlackList(p)
            }
        })

        // Only taps on a row's delete button act here. The item is looked up by position i now,
        // and the same i is later used to remove the row once the server confirms.
        adapter?.setOnItemChildClickListener { adapter, view, i ->
            var item = this@BlackListActivity.adapter?.getItem(i)
            if (view.id == R.id.btn_delete)
                // An item with no emchat_username sends an empty name to the chat client.
                EMClient.getInstance().contactManager()
                    .aysncRemoveUserFromBlackList(item?.emchat_username ?: "", object : EMCallBack {
                        override fun onSuccess() {
                            // The chat callbacks are switched to the UI thread with runOnUiThread
                            // before they call the presenter or show a toast.
                            runOnUiThread {
                                mPresenter?.addBlackUser(item?.black_id ?: "",2,i)

                            }
                        }

                        override fun onProgress(progress: Int, status: String?) {

                        }

                        override fun onError(code: Int, error: String?) {
                            runOnUiThread { ToastUtils.showShort(error) }
                        }

                    })

        }
    }

    override fun processLogic() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.let {
            // autoRefresh fires onRefresh, which loads page 1; if the layout has no srl view,
            // nothing is loaded at all.
            findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
        }
    }

    override fun onEmpty() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
    }

    /**
     * Both animations end, and the page step taken before the request is undone.
     */
    override fun onError() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        p--
    }

    override fun userBlackList(mutableList: MutableList<BlackListBean>?) {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()
        // On page 1 the list is replaced rather than appended. For example, a refresh returning 3
        // items leaves exactly those 3 rows; a null or empty answer clears the list and shows the
        // empty layout.
        if (p == 1) {
            if (mutableList == null || mutableList.size == 0) {
                adapter?.setNewData(ArrayList<BlackListBean>())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else
                adapter?.setNewData(mutableList)
        } else {
            // No more pages: step back so the next load-more asks for the same page again
            if (mutableList == null || mutableList.size == 0)
                p--
            else
                adapter?.addData(mutableList)
        }
    }

    override fun addBlackUser(position: Int) {
        // Called after the server confirms the removal, with the index captured when delete was
        // tapped. When the last row goes, the adapter is reset and shows the empty layout.
        adapter?.remove(position)
        if (adapter?.data == null || adapter?.data?.size == 0){
            adapter?.setNewData( ArrayList<BlackListBean>())
            adapter?.setEmptyView(R.layout.layout_empty)
        }

    }
}
