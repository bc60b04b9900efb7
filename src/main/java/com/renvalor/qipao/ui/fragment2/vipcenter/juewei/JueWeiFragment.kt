/*
 * Shows the user's nobility status, either the held rank with its icon and expiry or a no-rank
 * panel, and opens BuyDukeActivity to buy or renew. The data comes from the user cached in
 * MyApplication. initAll draws from that cache at once, and each onResume posts a user-info
 * request, replaces the cached user with the reply and redraws, so changes made in another screen
 * appear once the fragment is visible again. setData is the one place that writes the status
 * views, and both paths go through it.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter.juewei

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2
import com.renvalor.qipao.base.WebViewActivity
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke.BuyDukeActivity
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.LevelUtils
import kotlinx.android.synthetic.main.fragment_jue_wei.*
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class JueWeiFragment : BaseFragment2() {

    companion object {
        /**
         * The passed Bundle, which may be null, becomes the fragment's arguments as is.
         */
        fun newInstance(args: Bundle?) = JueWeiFragment().apply {
            arguments = args
        }
    }

    override fun getLayoutRes() = R.layout.fragment_jue_wei

    override fun processLogic() {

    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initAll() {
        setData()
    }

    override fun setListener() {
        btn_buy.setOnClickListener {
            startActivityForResult<BuyDukeActivity>(1)
        }
        btn_xufei.setOnClickListener {
            // Renewal passes the rank name under the key "name", read from tv_duke as it is shown
            // on screen.
            startActivityForResult<BuyDukeActivity>(1, "name" to tv_duke.text.toString())
        }
        tv_shuo_ming.setOnClickListener {
            startActivity<WebViewActivity>("url" to UrlUtils().nobility)
        }
    }


    /**
     * A null cached user changes nothing, so the views keep their previous state. A null or empty
     * nobility_name means no rank is held.
     */
    fun setData() {
        val userBean = MyApplication.getInstance()?.user
        if (userBean != null) {
            if (userBean.nobility_name.isNullOrEmpty()) {
                ll_duke.visibility = View.GONE
                ll_duke_no.visibility = View.VISIBLE
                // Both branches set the time and the three texts, so switching state leaves no
                // stale text behind.
                tv_time.text = ""
                tv0.text = "骑士开启"
                tv1.text = "骑士开启"
                tv2.text = "骑士开启"
            } else {
                ll_duke.visibility = View.VISIBLE
                ll_duke_no.visibility = View.GONE
                tv_duke.text = userBean.nobility_name
                LevelUtils().setDuke(userBean.nobility_name,iv_duke)
                tv_time.text = userBean.expiration_time
                tv0.text = ""
                tv1.text = ""
                tv2.text = ""
            }
        }
    }

    fun getData() {
        val params = emptyMap<String, String>()
        Net.post(mContext, UrlUtils().userInfo, params, object : Net.Callback(mContext, false) {
            override fun onSuccess(result: Any?) {
                // The result is serialized back to JSON with fastjson and parsed by Gson, so the
                // reply's field names must match UserBean's.
                val userBean = Gson().fromJson(JSON.toJSONString(result), UserBean::class.java)
                // A null parse returns early and leaves the cache and views untouched. Otherwise
                // the cache is replaced before setData reads it.
                MyApplication.getInstance().user = userBean ?: return
                setData()
            }

            // Failures are ignored, so the screen keeps the last drawn state.
            override fun onError(e: Throwable?) {
            }
        })

    }
}
