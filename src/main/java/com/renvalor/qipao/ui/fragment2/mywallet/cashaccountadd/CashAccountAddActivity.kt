/*
 * Form for adding an account of type 1 or 2. Two radio buttons set bank_type, and submit checks
 * that the account and holder fields are non-empty before asking the presenter to post them. When
 * the post succeeds the presenter calls addUserBank, which returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd

import android.app.Activity
import android.content.Context
import android.view.View
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_cash_account_add.*

class CashAccountAddActivity : BaseActivity<CashAccountAddContract.Present>(), CashAccountAddContract.View {

    override fun getMPresenter(): CashAccountAddContract.Present {
        // The presenter is created and attached in one step, so its success callback reaches this
        // activity.
        return CashAccountAddPresent().apply { attachView(this@CashAccountAddActivity) }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_cash_account_add
    }

    override fun initAll() {
        tv_title.text = "添加账户"
    }

    override fun setListener() {
        iv_left.setOnClickListener(View.OnClickListener { onBackPressed() })
        // Each button, when checked, sets bank_type and unchecks the other, so at most one stays
        // checked: rb0 gives 1 and rb1 gives 2.
        rb0.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                bank_type = 1
                rb1.isChecked =false
            }
        }

        rb1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                bank_type = 2
                rb0.isChecked =false
            }
        }

        btn_submit.setOnClickListener(View.OnClickListener {
            var bank_num = et_bank_num.text.toString()
            // An empty account field stops here with a toast, before the holder name is checked.
            if (bank_num.isEmpty()){
                ToastUtils.showShort("请输入账号")
                return@OnClickListener
            }
            var cardholder = et_cardholder.text.toString()
            if (cardholder.isEmpty()){
                ToastUtils.showShort("请输入所属人姓名")
                return@OnClickListener
            }
            mPresenter?.addUserBank(et_bank_num.text.toString(),et_cardholder.text.toString(), bank_type)
        })
    }

    override fun processLogic() {
    }
    override fun onEmpty() {
    }
    override fun onError() {
    }
    override fun addUserBank() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    // Defaults to 1, so submitting without touching either button sends type 1.
    var bank_type:Int = 1




}
