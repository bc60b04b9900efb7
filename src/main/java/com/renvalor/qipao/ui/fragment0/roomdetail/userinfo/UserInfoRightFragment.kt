/*
 * Shows a user's gift wall as a preview of at most four gifts. initAll reads user_id from the
 * arguments and binds an empty MyGiftAdapter to a four-column grid. processLogic calls giftWall,
 * which posts user_id to the user gift endpoint and fills the total count and the grid from the
 * reply. The "all" button opens MyGiftAllActivity for the same user, so giftWall and the button
 * both depend on user_id having been set in initAll first.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils

import kotlinx.android.synthetic.main.fragment_user_info_right.*
import org.jetbrains.anko.internals.AnkoInternals

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 用户信息页：礼物墙（右侧）
 */
class UserInfoRightFragment : BaseFragment2() {
    var user_id = ""
    var adapter: MyGiftAdapter? = null

    companion object {
        fun newInstance(args: Bundle?) = UserInfoRightFragment().apply {
            arguments = args
        }
    }

    override fun initAll() {
        // Missing arguments or a missing key give an empty string, and that empty id is what
        // giftWall and the button then send.
        user_id = arguments?.getString("user_id") ?: ""
        var list: MutableList<MyGiftBean.ListBean> = arrayListOf()
        adapter = MyGiftAdapter(list)
        // Four columns match the four-item cap in giftWall, so the preview never takes more than
        // one row.
        rv.layoutManager = GridLayoutManager(mContext, 4)
        adapter?.bindToRecyclerView(rv)
    }

    override fun setListener() {
        btn_all.setOnClickListener {
            // The id is passed on as an extra named "user_id", the same key this fragment reads
            // from its own arguments.
            AnkoInternals.internalStartActivity(activity, MyGiftAllActivity::class.java, arrayOf("user_id" to user_id))
        }
    }


    override fun processLogic() {
        giftWall()
    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_user_info_right
    }

    /**
     * 获取礼物墙
     */
    fun giftWall() {
        Net.post(
            mContext,
            UrlUtils().userGift,
            mapOf(
                "user_id" to user_id
            ),
            object : Net.Callback(mContext, false) {
                // Errors are ignored, so the count and grid keep whatever they last showed.
                override fun onError(apiException: Throwable?) {}

                // The untyped response is serialised back to a JSON string and parsed again, which
                // is how it becomes a MyGiftBean.
                override fun onSuccess(t: Any?) {
                    //查询成功之后刷新页面
                    var bean = JSON.parseObject(
                        JSON.toJSONString(t),
                        MyGiftBean::class.java
                    )
                    //设置收礼物的数量
                    tv_present_count.text = "共收到礼物 " + bean?.count
                    //只显示4条数据
                    if (bean.list.size > 4) {
                        // subList(0, 4) keeps indices 0 to 3; for example, ten gifts show only the
                        // first four.
                        adapter?.setNewData(bean.list.subList(0, 4));
                    } else {
                        adapter?.setNewData(bean.list);
                    }
                }
            })
    }
}
