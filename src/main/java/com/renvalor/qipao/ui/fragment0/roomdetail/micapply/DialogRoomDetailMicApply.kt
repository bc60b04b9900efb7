/*
 * Shows a bottom sheet that lists the users waiting for a mic slot, loaded page by page from the
 * server. The host can accept or remove one user, or every loaded user at once. Showing the dialog
 * starts an automatic refresh: onRefresh resets p to 1 and calls applyList, and load-more raises p
 * and appends the next page. Each accept or remove posts to the server, then reports through
 * mActionListener and auto-refreshes, so the list reloads from page 1. The page counter p is
 * shared by the refresh listener and applyList's callbacks, which step it back after an empty
 * later page or any error.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.micapply

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.utilcode.ToastUtils

/**
 * id is sent as the "id" field of every request. mActionListener receives one accepted user id,
 * the comma-joined ids after accept-all, or an empty string after any removal.
 */
class DialogRoomDetailMicApply(
    var mContext: Context,
    var id: String,
    var mActionListener: (user_id: String) -> Unit

) : BaseDialog(mContext, R.style.custom_dialog) {


    /**
     * Stays null until initLogic creates it, so every use goes through ?.
     */
    var adapter: MicApplyAdapter? = null

    /**
     * Page number sent by applyList; page 1 replaces the list, while any higher page is appended.
     */
    var p: Int = 1

    override fun getLayoutRes() = R.layout.dialog_room_detail_mic_apply

    override fun show() {
        super.show()

        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window!!.attributes
        // The window takes the full display width and two thirds of its height, e.g. a
        // 1920-pixel-tall display gives (1920 / 3) * 2 = 1280.
        lp.width = display.width * 1
        lp.height = (display.height / 3) * 2
        window!!.attributes = lp

        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.ShowDialogBottom)

        // Auto-refresh goes through onRefresh, so the first page is fetched again every time the
        // dialog is shown.
        findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()

    }

    override fun processLogic() {}

    override fun initLogic() {

        findViewById<RecyclerView>(R.id.rv).also {
            it.layoutManager = LinearLayoutManager(mContext)
        }

        // The adapter starts empty and is bound to the list; setListener's child-click handler is
        // registered on it, so it has to exist before setListener runs.
        adapter = MicApplyAdapter(ArrayList<MicApplyBean>())
        adapter?.bindToRecyclerView(findViewById(R.id.rv))

    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_colse).setOnClickListener {
            dismiss()
        }

        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                p++
                applyList(id)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                p = 1
                applyList(id)
            }
        })

        // A missing item or user_id falls back to an empty user id.
        adapter?.setOnItemChildClickListener { adapter1, view, position ->

            val item = adapter?.getItem(position)
            // These button ids are the ones MicApplyAdapter registers with addOnClickListener for
            // each row.
            when (view.id) {
                R.id.btn_up -> {
                    agreeApply(id, item?.user_id ?: "", position)

                }
                R.id.btn_remove -> {
                    deleteApply(id, item?.user_id ?: "", position)
                }
            }
        }

        findViewById<Button>(R.id.btn_fast_up).setOnClickListener {
            agreeApplyAll(id)

        }
        findViewById<Button>(R.id.btn_fast_remove).setOnClickListener {
            deleteApplyAll(id)
        }

    }

    /**
     *麦列表
     */
    fun applyList(
        id: String
    ) {
        Net.post(mContext, UrlUtils().applyList, mapOf(
            "id" to id,
            "p" to p
        ), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // t is serialized back to JSON and parsed again, so the response is read as a list
                // of MicApplyBean.
                val list =
                    JSON.parseArray(JSON.toJSONString(t), MicApplyBean::class.java)
                findViewById<TextView>(R.id.tv_title).also {
                    // The rows shown once this page is in: page 1 alone, or those before it and it.
                    it.text = "当前队列（${(if (p == 1) 0 else adapter?.data?.size ?: 0) + (list?.size ?: 0)}）"
                }
                if (p == 1) {
                    if (list == null || list.size == 0) {
                        adapter?.setNewData(ArrayList<MicApplyBean>())
                        // An empty first page clears old rows before showing the empty layout.
                        adapter?.setEmptyView(R.layout.layout_empty)
                    } else {
                        adapter?.setNewData(list)
                    }
                } else {
                    if (list == null || list.size == 0) {

                        // An empty later page undoes the increment from onLoadMore, so the next
                        // load-more asks for the same page again.
                        p--
                    } else {

                        adapter?.addData(list)

                    }
                }

            }

            override fun onError(apiException: Throwable?) {
                p--
            }

            override fun onComplete() {
                super.onComplete()
                // Both are finished because this callback serves refresh and load-more alike, and
                // only one of them is running.
                findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore()

            }
        })

    }

    /**
     *同意申请麦
     */
    fun agreeApply(
        id: String,
        user_id: String,
        position: Int
    ) {
        Net.post(mContext, UrlUtils().agreeApply, mapOf(
            "id" to id,
            "type" to 1,
            "user_id" to user_id
        ), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {

                mActionListener.invoke(user_id)
                // Reloading from page 1 drops the accepted user from the list and renumbers the
                // queue.
                findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
            }

            override fun onError(apiException: Throwable?) {

            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     *一键同意申请麦
     */
    fun agreeApplyAll(
        id: String
    ) {

        // Only rows already loaded into the adapter are included; pages not yet fetched are left
        // out.
        adapter?.data?.also {

            if (it.size == 0) {
                // Returning on an empty list also keeps the substring below from running on an
                // empty string.
                return
            }

            var ids: String = ""

            it.forEach {
                ids += it.user_id + ","
            }

            // Drops the trailing comma, e.g. users "5" and "8" give "5,8," and then "5,8".
            val userIds = ids.substring(0, ids.length - 1)

            Net.post(mContext, UrlUtils().agreeApply, mapOf(
                "id" to id,
                "type" to 2,
                "user_id" to userIds
            ), object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {

                    mActionListener.invoke(userIds)


                    findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    ToastUtils.showShort(msg)
                }

                override fun onError(apiException: Throwable?) {
                }
            })

        }


    }

    /**
     *删除申请麦
     */
    fun deleteApply(
        id: String,
        user_id: String,
        position: Int
    ) {
        Net.post(mContext, UrlUtils().deleteApply, mapOf(
            "id" to id,
            "user_id" to user_id
        ), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                // Removals report an empty string rather than the removed user's id.
                mActionListener.invoke("")
                findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
            }

            override fun onError(apiException: Throwable?) {

            }

            override fun onMessage(status: Int, msg: String) {
                super.onMessage(status, msg)
                ToastUtils.showShort(msg)
            }
        })
    }

    /**
     *一键删除申请麦
     */
    fun deleteApplyAll(
        id: String
    ) {
        adapter?.data?.also {

            if (it.size == 0) {
                return
            }

            var ids: String = ""

            it.forEach {
                ids += it.user_id + ","
            }

            // Same joining as agreeApplyAll, e.g. "5,8," becomes "5,8".
            val userIds = ids.substring(0, ids.length - 1)

            Net.post(mContext, UrlUtils().deleteApply, mapOf(
                "id" to id,
                "user_id" to userIds
            ), object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    mActionListener.invoke("")
                    findViewById<SmartRefreshLayout>(R.id.srl)?.autoRefresh()
                }

                override fun onError(apiException: Throwable?) {

                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    ToastUtils.showShort(msg)
                }
            })

        }


    }

}
