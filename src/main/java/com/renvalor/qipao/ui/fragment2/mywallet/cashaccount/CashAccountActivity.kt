/*
 * Lists the user's withdrawal accounts page by page and lets the user add or delete one. When
 * opened for picking, it also lets the user select one. initAll builds the adapter and empty view,
 * setListener wires the refresh, add and row handlers, and processLogic starts the first refresh.
 * Both refresh and load-more ask the presenter for page p. Results come back through userBankList,
 * onEmpty or onError, and each of these stops the refresh indicators. A successful add returns
 * under request code 1 and reloads the list. A delete goes through the presenter, which hands the
 * row position back to deleteBank.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccount

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Button

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_cash_account.*
import org.jetbrains.anko.startActivityForResult

class CashAccountActivity : BaseActivity<CashAccountContract.Present>(), CashAccountContract.View {

    var adapter: CashAccountAdapter? = null
    /**
     * Current page, starting at 1. onLoadMore increments it before the request, and userBankList
     * steps it back when that page is empty (onError when the request fails), so the next
     * load-more asks for the same page again.
     */
    var p = 1
    var could_select = false//是否可以选中
    /**
     * Inflated once in initAll and reused each time the list becomes empty, so the add-button
     * listener set in setListener stays attached.
     */
    var emptyView: android.view.View? = null

    override fun getMPresenter(): CashAccountContract.Present {
        return CashAccountPresent().apply { attachView(this@CashAccountActivity) }
    }

    override fun getLayoutRes(): Int = R.layout.activity_cash_account

    override fun processLogic() {
        // This fires the onRefresh listener, so the first page loads through the same path as a
        // pull-to-refresh.
        srl?.autoRefresh()
    }

    override fun initAll() {
        tv_title.text = "我的账户"
        // Defaults to false, so rows can only be picked when the caller asks for it, as
        // CashActivity does.
        could_select = intent.getBooleanExtra("could_select", false)

        rv.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts empty; rows arrive through userBankList.
        adapter = CashAccountAdapter(mutableListOf())
        adapter?.bindToRecyclerView(rv)
        emptyView = layoutInflater.inflate(R.layout.layout_empty_cash_account, null)
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
        btn_add.setOnClickListener {
            // Request code 1 is checked in onActivityResult to reload the list after an account is
            // added.
            startActivityForResult<com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd.CashAccountAddActivity>(1)
        }
        srl?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                mPresenter?.userBankList(p)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Setting p back to 1 makes userBankList replace the list instead of appending to
                // it.
                p = 1
                mPresenter?.userBankList(p)
            }
        })
        // The empty view has its own add button. It opens a different add screen but uses the same
        // request code 1, so a successful add still reloads the list.
        emptyView?.findViewById<Button>(com.lnkj.renvalor.R.id.btn_add)?.setOnClickListener {
            startActivityForResult<com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd.CashAccountAddActivity2>(1)
        }
        adapter?.apply {
            // When opened to pick (could_select), tapping a row returns it as "bean" with RESULT_OK
            // and closes. CashActivity reads it under request code 1.
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                if (!could_select) return@OnItemClickListener
                val bean = this@CashAccountActivity.adapter?.getItem(position)

                // finish runs inside apply, after setResult, so the caller receives the tapped row
                // as its result.
                Intent().apply {
                    putExtra("bean", bean as Serializable?)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }
            onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                val item = this@CashAccountActivity.adapter?.getItem(position)
                // Only the delete icon reacts. The row position is passed on so that deleteBank
                // can later remove that exact row.
                if (view?.id == com.lnkj.renvalor.R.id.iv_delete) {
                    AlertDialog.Builder(this@CashAccountActivity.mContext)
                            .setMessage("确定删除提现账号吗？")
                            .setPositiveButton("确定") { _, _ ->
                                mPresenter?.deleteBank(item?.id ?: "", position)
                            }
                            .setNegativeButton("取消", null)
                            .show()
                }
            }
        }

    }

    override fun getContext(): Context = getMContext()

    /**
     * Example: if page 1 comes back empty, the adapter gets an empty list and the empty view, and
     * the bottom add button is hidden. If page 1 comes back with rows, they replace the old list.
     */
    override fun userBankList(mutableList: MutableList<CashAccountBean>?) {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        if (p == 1) {
            //第一页
            if (mutableList == null || mutableList.isEmpty()) {
                //空数据
                adapter?.setNewData(mutableListOf())
                adapter?.emptyView = emptyView
                // The bottom add button is hidden while the empty view shows its own add button.
                btn_add.visibility = View.GONE
            } else {
                //不为空
                adapter?.setNewData(mutableList)
                btn_add.visibility = View.VISIBLE
            }
        } else {
            //分页
            if (mutableList == null || mutableList.isEmpty()) {
                //空的
                p--
            } else {
                //不为空
                adapter?.addData(mutableList)
            }
            // Past page 1 the list already has rows, so the bottom add button is shown whether or
            // not more rows arrived.
            btn_add.visibility = View.VISIBLE
        }

    }

    override fun deleteBank(position: Int) {
        // Removing the last row leaves the adapter empty. The empty view is then attached again
        // and the add button hidden, the same state as an empty first page.
        adapter?.remove(position)

        val data = adapter?.data
        if (data == null || data.isEmpty()) {
            adapter?.setNewData(mutableListOf())
            adapter?.emptyView = emptyView
            btn_add.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful add reloads the list; a cancelled add leaves it unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            //增加提现账号成功
            srl?.autoRefresh()
        }
    }

    /**
     * The indicators are stopped and the current list is left unchanged; a failed load-more also
     * steps p back.
     */
    override fun onEmpty() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
    }

    override fun onError() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        p--
    }
}
