/*
 * Shows one room's banned list or forbidden list, picked by the "type" intent extra, in a
 * pull-to-refresh RecyclerView. A refresh asks the presenter for the matching list, and both lists
 * come back through roomBannedList, which replaces or appends the adapter data. Tapping a row's
 * remove button asks the presenter to delete that user. Only after the server confirms does the
 * row at the tapped position disappear.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.roominfo.bannedlist

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import kotlinx.android.synthetic.main.activity_banned_list.*

class BannedListActivity : BaseActivity3<BannedListContract.Present>(), BannedListContract.View {

    // Builds a new presenter and attaches this activity as its view, so the presenter's callbacks
    // land on the overrides below.
    override fun getMPresenter(): BannedListContract.Present {
        return BannedListPresent().apply {
            attachView(this@BannedListActivity)
        }
    }

    var adapter: BannedListAdapter? = null
    var id: String = ""
    var type: Int = 1

    // Page number. A value of 1 means the first page, which replaces the adapter data instead of
    // appending to it. Only roomBannedList reads or changes it here.
    var p = 1

    override fun getLayoutRes(): Int = R.layout.activity_banned_list

    override fun initAll() {
        id = intent.getStringExtra("id") ?: ""
        // A missing extra gives 0, which matches neither branch here nor in the refresh listener.
        type = intent.getIntExtra("type", 0)

        when (type) {
            1 -> {
                tv_title.text = "禁言名单"
            }
            2 -> {
                tv_title.text = "禁入名单"
            }
        }

        rv.layoutManager = LinearLayoutManager(mContext)
        adapter = BannedListAdapter(mutableListOf())
        // Binding is what lets the setEmptyView calls below inflate the empty layout inside rv.
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        srl?.setOnRefreshListener {
            when (type) {
                1 -> {
                    mPresenter?.roomBannedList(id)
                }
                2 -> {
                    mPresenter?.roomForbidList(id)
                }
            }
        }

        // The position is captured at tap time and carried through the request, so the success
        // callback removes that same row. A null item sends an empty user_id and nickname.
        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.getItem(position)
            if (view.id == R.id.btn_remove) {
                when (type) {
                    1 -> {
                        mPresenter?.deleteRoomBanned(id, user_id = item?.user_id ?: "", nickname = item?.nickname ?: "", position = position)
                    }
                    2 -> {
                        mPresenter?.deleteRoomForbid(id, user_id = item?.user_id ?: "", nickname = item?.nickname ?: "", position = position)
                    }
                }
            }
        }
    }

    override fun processLogic() {
        // Fires the refresh listener, so the first list request starts here.
        srl?.autoRefresh()
    }

    override fun getContext(): Context {
        // Throws if mContext is null.
        return mContext!!
    }

    override fun onEmpty() {
        // Both indicators are stopped, whichever one was running.
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun roomBannedList(mutableList: MutableList<BannedBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        if (p == 1) {
            // Example: if the first page comes back null or with zero items, the old rows are
            // cleared and the empty layout is shown.
            if (mutableList == null || mutableList?.size == 0) {
                adapter?.setNewData(mutableListOf())
                adapter?.setEmptyView(R.layout.layout_empty)
            } else {
                adapter?.setNewData(mutableList)
            }
        } else {
            // An empty later page means there was nothing more, so step the page back
            if (mutableList == null || mutableList?.size == 0) {
                p--
            } else {
                adapter?.addData(mutableList)
            }
        }
    }

    // Runs only after the server confirms the delete. Once the last row is gone, the empty layout
    // is shown.
    override fun deleteRoomBanned(position: Int, nickname: String) {
        adapter?.remove(position)
        if (adapter?.data == null || adapter?.data?.size == 0) {
            adapter?.setNewData(mutableListOf())
            adapter?.setEmptyView(R.layout.layout_empty)
        }
    }

    override fun deleteRoomForbid(position: Int, nickname: String) {
        // Both list types share one removal path.
        deleteRoomBanned(position, nickname)
    }
}
