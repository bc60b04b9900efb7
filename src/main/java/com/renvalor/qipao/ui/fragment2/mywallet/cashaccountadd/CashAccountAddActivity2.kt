/*
 * Form for adding a bank-card account with bank_type fixed at 3. Six fields are checked in order,
 * and the first empty one shows a toast and stops the submit. Only when all six are filled does it
 * send them through addUserBank2. On success it exits with RESULT_OK, the same way as the two-type
 * add screen.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.cashaccountadd

import android.app.Activity
import android.content.Context
import android.view.View
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_cash_account_add2.*

class CashAccountAddActivity2 : BaseActivity<CashAccountAddContract.Present>(), CashAccountAddContract.View {

    override fun getMPresenter(): CashAccountAddContract.Present {
        return CashAccountAddPresent().apply { attachView(this@CashAccountAddActivity2) }
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_cash_account_add2
    }

    override fun initAll() {
        tv_title.text = "添加账户"
    }

    override fun setListener() {
        iv_left.setOnClickListener(View.OnClickListener { onBackPressed() })
        // Checks run name, bank, card number, branch, ID number, then phone. For example, with the
        // name filled and the bank blank, only the bank prompt appears and nothing is sent.
        btn_submit.setOnClickListener(View.OnClickListener {

            var userName = et_user_name.text.toString()
            if (userName.isEmpty()){
                ToastUtils.showShort("请输入姓名")
                return@OnClickListener
            }
            var bankName = et_bank_name.text.toString()
            if (bankName.isEmpty()){
                ToastUtils.showShort("请输入开户行")
                return@OnClickListener
            }
            var bankNo = et_bank_no.text.toString()
            if (bankNo.isEmpty()){
                ToastUtils.showShort("请输入卡号")
                return@OnClickListener
            }
            var bankAddress = et_bank_address.text.toString()
            if (bankAddress.isEmpty()){
                ToastUtils.showShort("请输入省份城市开户支行")
                return@OnClickListener
            }
            var userNo = et_user_no.text.toString()
            if (userNo.isEmpty()){
                ToastUtils.showShort("请输入身份证号")
                return@OnClickListener
            }
            var userPhone = et_user_phone.text.toString()
            if (userPhone.isEmpty()){
                ToastUtils.showShort("请输入银行预留手机号")
                return@OnClickListener
            }
            // Arguments map the fields to request keys by position: card number to bank_num, name
            // to cardholder, phone to mobile, branch address to bank_zhi and ID number to
            // card_number.
            mPresenter?.addUserBank2(et_bank_no.text.toString(),et_user_name.text.toString(), bank_type,et_bank_name.text.toString(),et_user_phone.text.toString(),et_bank_address.text.toString(),et_user_no.text.toString())

        })
    }

    // Nothing on this screen changes it; 3 is the type that CashAccountAdapter shows with the card
    // icon.
    var bank_type:Int = 3

    override fun processLogic() {
    }
    override fun onEmpty() {
    }
    override fun onError() {
    }
    // This is the contract's shared success callback, so both add screens finish the same way.
    override fun addUserBank() {
        setResult(Activity.RESULT_OK)
        finish()
    }


}
