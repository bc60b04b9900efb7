/*
 * Shows a room's manager list and lets permitted roles add or remove managers, with
 * ManageListPresent doing the requests. Pull-to-refresh asks the presenter for
 * roomManagerList(id), and the rows come back through roomManagerList. Adding goes through
 * DialogManageAdd to the presenter. Its callback reloads the list and notifies the WebSocket.
 * Removing passes the row position along, so deleteRoomManager can drop that row locally before
 * notifying the WebSocket. Roles 2 and 3 get neither the add nor the remove buttons.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.managelist

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.xqipao.utils.WebSocketUtils
import kotlinx.android.synthetic.main.activity_manage_list.*

class ManageListActivity : BaseActivity3<ManageListContract.Present>(), ManageListContract.View {

    var role = 0
    var id = ""
    var adapter: ManageListAdapter? = null

    // The page index read by roomManagerList: 1 replaces the rows, any other value appends, and an
    // empty later page steps it back by one.
    var p = 1

    override fun getLayoutRes(): Int {
        return R.layout.activity_manage_list
    }

    override fun getMPresenter(): ManageListContract.Present {
        return ManageListPresent().apply {
            attachView(this@ManageListActivity)
        }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun initAll() {
        id = intent.getStringExtra("id") ?: ""
        role = intent.getIntExtra("role", 0)

        tv_title.text = "管理列表"

        iv_right.setImageResource(R.drawable.guan_icon_add)
        iv_right.visibility = View.VISIBLE

        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = ManageListAdapter(mutableListOf(), role)
        adapter?.bindToRecyclerView(rv)

        // Roles 2 and 3 lose the add button; any other role keeps it, including the default 0 when
        // the extra is missing.
        when (role) {
            2, 3 -> {
                iv_right.visibility = View.GONE
            }
            else -> {
                iv_right.visibility = View.VISIBLE
            }
        }
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        iv_right.setOnClickListener {
            DialogManageAdd(mContext, {
                mPresenter?.setRoomManager(id, it)
            }).show()
        }

        srl?.setOnRefreshListener { refreshLayout -> mPresenter?.roomManagerList(id) }

        // Inside the lambda the adapter parameter shadows the field, so the item is looked up
        // through this.adapter.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = this.adapter?.getItem(position)
            when (view.id) {
                R.id.btn_remove -> {
                    mPresenter?.deleteRoomManager(id, item?.user_id ?: "", position)
                }
            }
        }
    }

    override fun processLogic() {
        srl?.autoRefresh()
    }

    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun roomManagerList(mutableList: List<ManageListBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        when (p) {
            1 -> {
                // An empty first page clears the old rows and shows the empty layout.
                if (mutableList == null || mutableList.size == 0) {
                    adapter?.setNewData(mutableListOf())
                    adapter?.setEmptyView(R.layout.layout_empty)
                } else {
                    adapter?.setNewData(mutableList)
                }
            }
            else -> {
                if (mutableList == null || mutableList.size == 0) {
                    p -= 1
                } else {
                    adapter?.addData(mutableList)
                }
            }
        }
    }

    override fun setRoomManager(user_id: String) {
        // After an add, the list is reloaded from the server instead of patched locally.
        srl?.autoRefresh()
        WebSocketUtils.getInstance().setRoomManager(id, user_id)
    }

    override fun deleteRoomManager(position: Int, user_id: String) {
        adapter?.remove(position)
        if (adapter?.data == null || adapter?.data?.size == 0) {
            adapter?.setNewData(mutableListOf())
            adapter?.setEmptyView(R.layout.layout_empty)
        }
        WebSocketUtils.getInstance().deleteRoomManager(id, user_id)
    }

}
