/*
 * Wallet screen that shows the cached user's money and links to the turnover, cash account,
 * earnings, cash and charge screens. On each resume MyWalletPresent fetches the user. userInfo
 * then stores that user in MyApplication and redraws tv_money, so the figure follows the server's
 * reply.
 */
package com.renvalor.qipao.ui.fragment2.mywallet

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.myshouyi.MyShowYiActivity
import com.renvalor.qipao.ui.fragment2.mywallet.cash.CashActivity
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccount.CashAccountActivity
import com.renvalor.qipao.ui.fragment2.mywallet.charge.ChargeActivity
import com.renvalor.qipao.ui.fragment2.mywallet.turnover.TurnOverActivity
import com.renvalor.qipao.ui.main.UserBean
import org.jetbrains.anko.startActivity

/**
 * ARouter registers the screen under this path, so callers that navigate by path must use exactly
 * this string.
 */
@Route(path = "/me/MyWalletsActivity")
class MyWalletActivity: BaseActivity<MyWalletContract.Present>() ,MyWalletContract.View {
    override fun getMPresenter(): MyWalletContract.Present {
        return MyWalletPresent().apply { attachView(this@MyWalletActivity) }
    }
    /**
     * This is empty, so a failed fetch keeps the balance already on screen.
     */
    override fun onError() {
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance each time the screen returns to the front, including after any
        // screen opened from here is closed.
        mPresenter?.userInfo()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_wallet
    }

    override fun initAll() {
        findViewById<TextView>(R.id.tv_title).text = "我的钱包"
        // The cached money is shown until a successful fetch replaces it.
        findViewById<TextView>(R.id.tv_money).text = MyApplication.getInstance().user.money
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<LinearLayout>(R.id.ll0).setOnClickListener {
            startActivity<TurnOverActivity>()
        }
        findViewById<LinearLayout>(R.id.ll1).setOnClickListener {
            startActivity<CashAccountActivity>()
        }
        findViewById<LinearLayout>(R.id.ll2).setOnClickListener {
            // The earnings screen writes the same shared user object. Coming back therefore shows
            // whatever that screen last fetched until this screen's own fetch arrives.
            startActivity<MyShowYiActivity>()
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            startActivity<CashActivity>()
        }
        findViewById<Button>(R.id.btn_cahrge).setOnClickListener {
            startActivity<ChargeActivity>()
        }
    }

    override fun processLogic() {
    }

    override fun onEmpty() {

    }

    override fun getContext(): Context {
        return mContext
    }

    override fun userInfo(userBean: UserBean?) {
        // Stores the fetched user app-wide, so the earnings screen also sees the fresh copy. A
        // reply that parses to no user changes nothing.
        MyApplication.getInstance().user = userBean ?: return
        findViewById<TextView>(R.id.tv_money).text = MyApplication.getInstance().user.money
    }
}
