/*
 * Profile tab. It shows the user cached on MyApplication, then asks the presenter for fresh data
 * on every resume, and userInfo stores and renders the reply. onClick sends each tapped row to its
 * own activity. The online-service row first checks that the messaging client is installed, then
 * asks the presenter for an account number, and serviceUser opens a chat with that account through
 * a URL. onError and onEmpty do nothing, so the data already shown stays when a request fails.
 */
package com.renvalor.qipao.ui.fragment2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseFragment
import com.renvalor.qipao.ui.fragment2.dress.DressActivity
import com.renvalor.qipao.ui.fragment2.friends.FriendsActivity
import com.renvalor.qipao.ui.fragment2.invitefriends.InviteFriendsActivity
import com.renvalor.qipao.ui.fragment2.myinfo.MyInfoActivity
import com.renvalor.qipao.ui.fragment2.qa.QAActivity
import com.renvalor.qipao.ui.fragment2.setting.SettingActivity
import com.renvalor.qipao.ui.fragment2.verify.VerifyActivity
import com.renvalor.qipao.ui.fragment2.vipcenter.VipCenterActivity
import com.renvalor.qipao.ui.fragment2.visit.VisitActivity
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.qipao.ui.fragment2.mywallet.MyWalletActivity as MyWalletsActivity
import kotlinx.android.synthetic.main.fragment_index2.*

import org.jetbrains.anko.support.v4.startActivity

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Index2Fragment : BaseFragment<Index2Contract.Present>(), Index2Contract.View, View.OnClickListener {

    /**
     * Attaching the view makes presenter replies arrive at this fragment's callbacks.
     */
    override fun getMPresenter(): Index2Contract.Present = Index2Present().apply { attachView(this@Index2Fragment) }

    override fun onResume() {
        super.onResume()
        // Runs every time the tab comes back to the foreground, including on return from the
        // screens opened in onClick.
        mPresenter?.userInfo()
    }

    override fun initAll() {
        // Shows the cached user at once, before the request from onResume returns.
        val user = MyApplication.getInstance().user
        setData(user)
    }

    override fun processLogic() {
    }

    override fun setListener() {
        ll0.setOnClickListener(this)
        ll1.setOnClickListener(this)
        ll2.setOnClickListener(this)
        ll3.setOnClickListener(this)
        ll_verify.setOnClickListener(this)
        ll_my_wallet.setOnClickListener(this)
        ll_vip_center.setOnClickListener(this)
        ll_zhuang_ban.setOnClickListener(this)
        ll_invite_friends.setOnClickListener(this)
        ll_online_service.setOnClickListener(this)
        ll_qa.setOnClickListener(this)
        ll_setting.setOnClickListener(this)
        riv.setOnClickListener(this)
    }

    /**
     * Matches v against each bound view; a view not listed here does nothing.
     */
    override fun onClick(v: android.view.View?) {
        when (v) {
            ll0 -> {
                // ll0, ll1 and ll2 open the same activity and differ only in the index extra, 0, 1
                // or 2.
                startActivity<FriendsActivity>("index" to 0)
            }
            ll1 -> {
                startActivity<FriendsActivity>("index" to 1)
            }
            ll2 -> {
                startActivity<FriendsActivity>("index" to 2)
            }
            ll3 -> {
                startActivity<VisitActivity>()
            }
            ll_verify -> {
                startActivity<VerifyActivity>()
            }
            ll_my_wallet -> {
                startActivity<MyWalletsActivity>()
            }
            ll_vip_center -> {
                startActivity<VipCenterActivity>()
            }
            ll_zhuang_ban -> {
                startActivity<DressActivity>()
            }
            ll_invite_friends -> {
                startActivity<InviteFriendsActivity>()
            }
            ll_online_service -> {
                // The account is requested only when the client is present, so no network call is
                // made when the chat could not be opened; otherwise a toast is shown.
                if (isQQClientAvailable(mContext)) {
                    mPresenter?.serviceUser()
                }else{
                    ToastUtils.showShort("请安装QQ客户端")
                }
            }
            ll_qa -> {
                startActivity<QAActivity>()
            }
            ll_setting -> {
                startActivity<SettingActivity>()
            }
            riv -> {
                startActivity<MyInfoActivity>()
            }
        }
    }

    override fun getContext(): Context = mContext

    override fun userInfo(userBean: UserBean?) {
        // Stores the new user on the application first, then renders it; a reply that parses to
        // no user changes nothing.
        MyApplication.getInstance().user = userBean ?: return
        setData(userBean)
    }

    fun setData(userBean: UserBean?) {
        // Every field is read through a safe call, so a null user gives null text and the
        // templates below render as "ID:null" and "+null".
        tv_nickname.text = userBean?.nickname
        ImageLoader.loadHead(mContext, riv, userBean?.head_picture)
        tv_code.text = "ID:${userBean?.user_code}"
        // friend is passed through toFloat then toInt, dropping any fraction, so a value of 3.0
        // shows as 3; a null user or friend shows "null".
        tv_friend.text = userBean?.friend?.toFloat()?.toInt().toString()
        tv_guanzhu.text = userBean?.guanzhu
        tv_fensi.text = userBean?.fensi
        tv_come_count.text = "+${userBean?.come_count}"
    }

    /**
     * 判断qq是否可用
     */
    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager = context.getPackageManager();
        // Flag 0 requests package info with no extras; the loop looks for an exact package name
        // match, and a null list gives false.
        val pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (i in pinfo.indices) {
                if (pinfo[i].packageName == "com.tencent.mobileqq") {
                    return true;
                }
            }
        }
        return false;
    }

    override fun serviceUser(qq: String) {
        // The account number goes into the uin parameter; ACTION_VIEW lets the system pick the app
        // that handles this scheme.
        val url = "mqqwpa://im/chat?chat_type=wpa&uin=${qq}&version=1"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    override fun getLayoutRes(): Int = R.layout.fragment_index2

    override fun onEmpty() {
    }

    override fun onError() {
    }

    companion object {
        /**
         * Stores the given bundle as the fragment's arguments; null leaves it with none.
         */
        fun newInstance(args: Bundle?) =
                Index2Fragment().apply {
                    arguments = args
                }
    }

}
