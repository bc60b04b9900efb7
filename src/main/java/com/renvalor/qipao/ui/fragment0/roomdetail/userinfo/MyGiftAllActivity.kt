/*
 * Shows a four-column grid of the gifts a user holds and lets the viewer send that user a gift.
 * The adapter starts on an empty list. Every load goes through the pull-to-refresh listener, which
 * calls giftWall, and giftWall swaps the server list into the adapter and ends the refresh. A
 * first load is started by autoRefresh in processLogic, and another follows when the gift dialog
 * reports a send through onFragmentInteraction. user_id is read from the launching intent and
 * shared by the request and the dialog.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.FragmentRoomDetailGift3
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.gift.GiftBean

import java.util.ArrayList

class MyGiftAllActivity : BaseActivity2(),
    FragmentRoomDetailGift3.OnFragmentInteractionListener {

    var user_id = ""
    /**
     * Created on the first send click and reused on later clicks, with fresh arguments set each
     * time.
     */
    var dialogRoomDetailGift: FragmentRoomDetailGift3? = null
    var adapter: MyGiftAdapter? = null


    override fun initAll() {
        findViewById<TextView>(R.id.tv_title).text = "礼物墙"
        // A missing extra becomes an empty string, which is then posted as is.
        user_id = intent.getStringExtra("user_id") ?: ""

        val data = ArrayList<MyGiftBean.ListBean>()

        adapter = MyGiftAdapter(data)

        findViewById<RecyclerView>(R.id.rv).layoutManager = GridLayoutManager(mContext, 4)
        adapter?.bindToRecyclerView(findViewById(R.id.rv))

    }


    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { onBackPressed() }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener { giftWall() }

        findViewById<Button>(R.id.btn_send).setOnClickListener {
            if (dialogRoomDetailGift == null) {
                dialogRoomDetailGift = FragmentRoomDetailGift3()
            }

            dialogRoomDetailGift?.arguments = Bundle().apply { putSerializable("user_id", user_id) }
            dialogRoomDetailGift?.show(supportFragmentManager, "dialogRoomDetailGift")


        }

    }


    override fun getLayoutRes(): Int = R.layout.activity_my_gift_all
    override fun processLogic() {
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()
    }


    fun giftWall() {
        Net.post(
            mContext, UrlUtils().getUserGift(), mapOf("user_id" to user_id),
            object : Net.Callback(mContext, false) {
                override fun onSuccess(t: Any?) {
                    // The callback value is untyped, so it is written back to JSON and then parsed
                    // into MyGiftBean.
                    val jsonString = JSON.toJSONString(t)
                    val bean = JSON.parseObject<MyGiftBean>(jsonString, MyGiftBean::class.java)
                    // An empty list clears the grid and shows layout_empty in place of cells.
                    if (bean.list.size == 0) {
                        adapter?.setNewData(ArrayList<MyGiftBean.ListBean>())
                        adapter?.setEmptyView(R.layout.layout_empty)
                    } else {
                        adapter?.setNewData(bean.list)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Ends the refresh indicator started by autoRefresh or by a pull.
                    findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
                }

                override fun onError(apiException: Throwable?) {
                }

            }

        )
    }

    /**
     * Reloads the wall after the dialog reports a gift; the arguments are not used.
     */
    override fun onFragmentInteraction(user_id: String, gift: GiftBean, number: String) {
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh()

    }

}
