/*
 * Shows the signed-in user's avatar, nickname, rank label and a two-part progress bar that splits
 * gold against next_experience. The cached MyApplication user is drawn once in initAll. Each
 * onResume then posts to userInfo, converts the untyped response into a UserBean through fastjson
 * and Gson, stores it back on MyApplication and redraws with setData. A tap on tv_shuo_ming opens
 * WebViewActivity on the member URL.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter.vip

import android.os.Bundle
import android.widget.LinearLayout

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment2
import com.renvalor.qipao.base.WebViewActivity
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.ImageLoader

import kotlinx.android.synthetic.main.fragment_vip.*
import org.jetbrains.anko.support.v4.startActivity

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class VIPFragment : BaseFragment2() {

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_vip
    }

    override fun processLogic() {

    }

    override fun initAll() {

        setData()
    }

    override fun setListener() {
        tv_shuo_ming.setOnClickListener {
            startActivity<WebViewActivity>("url" to (UrlUtils().member))
        }

    }

    /**
     * Does nothing when no user is cached. Crown ranks show as they are, and any other rank_id
     * gets a prefix, so "3" becomes "VIP 3".
     */
    fun setData() {
        var user = MyApplication.getInstance().user
        if (user != null){
            ImageLoader.loadHead(mContext, riv, user.head_picture)
            tv_name.text = user.nickname
            when(user.rank_id){
                "皇冠1","皇冠2","皇冠3","王冠" -> tv_level.text = user.rank_id
                else -> tv_level.text = "VIP ${user.rank_id}"
            }


            // The bar is the weights of v0 and v1. v0 gets gold and v1 gets the rest up to
            // next_experience, so gold "300" with next_experience "1000" gives weights 300 and
            // 700, and v0 takes 30% of their shared width. A missing value counts as "0".
            val paramsV0 = v0.layoutParams as LinearLayout.LayoutParams
            var gold = MyApplication.getInstance().user?.gold?: "0"
            paramsV0.weight = gold.toFloat()
            v0.layoutParams = paramsV0

            val paramsV1 = v1.layoutParams as LinearLayout.LayoutParams
            var nextGold = MyApplication.getInstance().user?.next_experience?:"0"
            gold = MyApplication.getInstance().user?.gold?:"0"

            paramsV1.weight = nextGold.toFloat() - gold.toFloat()
            v1.layoutParams = paramsV1

            tv0.text = MyApplication.getInstance().user?.gold?: "0"
            tv1.text =  MyApplication.getInstance().user?.next_experience

        }
    }

    fun getData(){
        var map =  mapOf<String,String>()

        Net.post(mContext, UrlUtils().userInfo, map, object :Net.Callback(
            mContext,
            false
        ){
            override fun onSuccess(t: Any?) {
                var bean = Gson().fromJson<UserBean>(
                    JSON.toJSONString(t), UserBean::class.java)
                // If parsing yields null, the stored user is kept and no redraw happens.
                MyApplication.getInstance().user = bean ?: return
                setData()
            }

            override fun onError(apiException: Throwable?) {

            }
        })
    }


    companion object {
        /**
         * Attaches the given bundle, which may be null, as the fragment's arguments.
         */
        fun newInstance(args: Bundle?) =
            VIPFragment().apply {
                arguments = args
            }
    }
}
