/*
 * Earnings screen that shows the cached user's earnings, refreshes them on every resume, opens the
 * cash screen and runs the conversion flow. A conversion runs from the dialog's confirm to
 * MyShouYiPresent.convertEarnings and then to convertEarnings here. That method fetches the user
 * again, so userInfo can store the new user and redraw tv_money.
 */
package com.renvalor.qipao.ui.fragment2.myshouyi

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.mywallet.cash.CashActivity
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.xqipao.utils.dialog.ExchangeEarningsDialog
import org.jetbrains.anko.startActivity

class MyShowYiActivity: BaseActivity<MyShouYiContract.Present>() ,MyShouYiContract.View {
    override fun getMPresenter(): MyShouYiContract.Present {
        // The presenter is created and attached here, so it can call back into this activity's
        // view methods.
        return MyShouYiPresent().apply { attachView(this@MyShowYiActivity) }
    }
    /**
     * This is left empty, so a failed fetch or conversion leaves the last shown earnings in place.
     */
    override fun onError() {
    }

    override fun onResume() {
        super.onResume()
        // Refetches the user each time the screen comes back to the front.
        mPresenter?.userInfo()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_shou_yi
    }

    override fun initAll() {
        findViewById<TextView>(R.id.tv_title).text = "我的收益"
        // Shows the cached figure first, and it stays until a fetch succeeds and userInfo
        // overwrites it.
        findViewById<TextView>(R.id.tv_money).text = MyApplication.getInstance().user.earnings
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            startActivity<CashActivity>()
        }
        findViewById<Button>(R.id.btn_cahrge).setOnClickListener {
            var user = MyApplication.getInstance().user
            // The check reads the cached user, so it reflects the last successful fetch. A value
            // of 0 stops here with a toast and opens no dialog.
            if (user.second_password==0){
                ToastUtils.showShort("请先设置二级密码")
                return@setOnClickListener
            }
            var dialog = ExchangeEarningsDialog(this)
            dialog.addExchangeEarningsClickListener(object : ExchangeEarningsDialog.ExchangeEarningsClickListener {
                override fun confirm(number: String?, password: String?) {
                    // If the dialog hands back a null number or password, nothing is sent and no
                    // message is shown.
                    if (password != null && number!=null) {
                        mPresenter?.convertEarnings(number,password)
                    }
                }
            })
            dialog.show()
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
        // Replaces the app-wide cached user, which other screens also read; a reply that parses
        // to no user changes nothing.
        MyApplication.getInstance().user = userBean ?: return
        findViewById<TextView>(R.id.tv_money).text = MyApplication.getInstance().user.earnings
    }

    override fun convertEarnings() {
        // Refetches the user instead of adjusting the shown value locally, so the new earnings
        // come from the server's reply.
        mPresenter?.userInfo()
    }
}
