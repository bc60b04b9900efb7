/*
 * Withdrawal screen: it shows the user's withdrawable amount, lets the user pick an account
 * through CashAccountActivity, and sends the account id and typed amount to the presenter. The
 * picked account comes back in onActivityResult. It is stored in bean and sets the icon, holder
 * name and account line. The presenter calls userWithdraw only on success, and that closes the
 * screen.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccount.CashAccountActivity
import com.renvalor.qipao.ui.fragment2.mywallet.cashaccount.CashAccountBean

import kotlinx.android.synthetic.main.activity_cash.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivityForResult

class CashActivity : BaseActivity<CashContract.Present>(), CashContract.View {

    var bean: CashAccountBean? = null//选中的提现账号

    override fun onEmpty() {

    }

    override fun onError() {

    }

    override fun getMPresenter(): CashContract.Present {
        // The presenter is created with this view already attached, so its callbacks reach this
        // screen from the first request.
        return CashPresent().apply { attachView(this@CashActivity) }
    }

    override fun getLayoutRes(): Int = R.layout.activity_cash

    override fun processLogic() {

    }

    override fun initAll() {
        tv_title.text = "提现"
        tv_hint.text = "可提现金额¥${MyApplication.getInstance().user.withdraw_earnings}"
        // The account line stays hidden until an account has been picked in onActivityResult.
        tv_account.visibility = View.GONE
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
        ll_account.setOnClickListener {
            // Request code 1 must match the check in onActivityResult. Passing could_select as
            // true makes the list return a tapped row instead of ignoring the tap.
            startActivityForResult<CashAccountActivity>(1, "could_select" to true)
        }
        tv_all.setOnClickListener {
            et_money.setText(MyApplication.getInstance().user.withdraw_earnings)
        }
        btn_submit.setOnClickListener {
            // If no account has been picked, the id sent is an empty string. The presenter rejects
            // it with a toast before any request is made.
            mPresenter?.userWithdraw(bean?.id ?: "", et_money.text.toString())
        }
    }

    override fun getContext(): Context = getMContext()

    override fun userWithdraw() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                bean = data?.getSerializableExtra("bean") as CashAccountBean
                // bank_type picks the icon: 1, 2 and 3 map to the three drawables. Any other value
                // keeps the current icon, while the name and account line are still updated.
                when (bean?.bank_type) {
                    1 -> {
                        iv?.imageResource = R.drawable.account_icon_zhi
                    }
                    2 -> {
                        iv?.imageResource = R.drawable.account_icon_wechat
                    }
                    3 -> {
                        iv?.imageResource = R.drawable.cash_icon_card
                    }
                }
                tv_name.text = bean?.cardholder
                tv_account.text = "账号：${bean?.bank_num}"
                tv_account.visibility = View.VISIBLE

            }
        } catch (e: Exception) {
        }

    }
}
