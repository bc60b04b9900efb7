/*
 * Runs the wallet top-up screen, where the user picks a preset coin amount or types one, chooses a
 * payment channel and pays. Picking a preset or typing calls getMoney_2, which sets the shared
 * money field and the price on the submit button using ratio. Submitting sends money and pay_type
 * to the presenter. Its userRecharge callback then starts the WeChat or Alipay request for
 * pay_type. A PayEvent of type 0 from EventBus closes the screen, so registration in initAll must
 * stay paired with unregistering in onDestroy.
 */
package com.renvalor.qipao.ui.fragment2.mywallet.charge

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment2.mywallet.chargelist.ChargeListActivity
import com.renvalor.qipao.util.pay.PayEvent
import com.renvalor.qipao.util.pay.PaymentUtil
import com.renvalor.qipao.util.pay.WxPayInfo
import com.renvalor.qipao.util.utilcode.ToastUtils

import kotlinx.android.synthetic.main.activity_charge.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

class ChargeActivity : BaseActivity3<ChargeContract.Present>(), ChargeContract.View {

    /**
     * Holds the preset grid; its items' isChecked flags mark the current selection that getMoney_2
     * reads.
     */
    var adapter: ChargeAdapter? = null
    /**
     * The preset last chosen by getMoney_2; it is set back to null as soon as a typed amount takes
     * over.
     */
    var chargeBean: ChargeBean? = null
    /**
     * Stays 0 until processLogic clicks ll_wx and sets it to 1; userRecharge only acts on 1
     * (WeChat) or 2 (Alipay).
     */
    var pay_type = 0

    /**
     * The coin amount that will be submitted; an empty string means nothing is chosen, and submit
     * then only shows a prompt.
     */
    var money = ""

    /**
     * Divides the coin amount to get the price shown on the button; it stays 1.0 until the
     * goldRatio callback replaces it.
     */
    var ratio = 1.0

    override fun getMPresenter(): ChargeContract.Present {
        val present = ChargePresent()
        present.attachView(this)
        return present
    }

    override fun initAll() {
        EventBus.getDefault().register(this)
        tv_title.text = "充值"
        iv_right.visibility = View.VISIBLE
        iv_right.imageResource = R.drawable.recharge_icon_date
        rv.layoutManager = GridLayoutManager(mContext, 3)
        val list = ArrayList<ChargeBean>()
        adapter = ChargeAdapter(list)
        adapter?.bindToRecyclerView(rv)
        val list2 = ArrayList<ChargeBean>()

        val chargeBean = ChargeBean()
        chargeBean.name = "100金币"
        chargeBean.money = "100"
        list2.add(chargeBean)

        val chargeBean2 = ChargeBean()
        chargeBean2.name = "1000金币"
        chargeBean2.money = "1000"
        list2.add(chargeBean2)

        val chargeBean3 = ChargeBean()
        chargeBean3.name = "5000金币"
        chargeBean3.money = "5000"
        list2.add(chargeBean3)

        val chargeBean4 = ChargeBean()
        chargeBean4.name = "10000金币"
        chargeBean4.money = "10000"
        list2.add(chargeBean4)

        val chargeBean5 = ChargeBean()
        chargeBean5.name = "30000金币"
        chargeBean5.money = "30000"
        list2.add(chargeBean5)

        val chargeBean6 = ChargeBean()
        chargeBean6.name = "50000金币"
        chargeBean6.money = "50000"
        list2.add(chargeBean6)

        adapter?.setNewData(list2)
    }

    override fun setListener() {


        iv_left.setOnClickListener {
            onBackPressed()
        }

        iv_right.setOnClickListener {
            startActivity<ChargeListActivity>()
        }

        // Clearing et_money first fires onTextChanged and so getMoney_2 while the text is empty;
        // if it were cleared later, the typed-amount branch would uncheck the preset just chosen.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            et_money.setText("")

            val item = this@ChargeActivity.adapter?.getItem(position)
            this@ChargeActivity.adapter?.data?.forEachIndexed { index, chargeBean ->
                chargeBean.isChecked = index == position
            }
            this@ChargeActivity.adapter?.notifyDataSetChanged()
            getMoney_2()
        }
        et_money.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getMoney_2()
            }
        })

        ll_wx.setOnClickListener {
            iv_wx.setImageLevel(1)
            iv_ali.setImageLevel(0)
            pay_type = 1
        }

        ll_ali.setOnClickListener {
            iv_wx.setImageLevel(0)
            iv_ali.setImageLevel(1)
            pay_type = 2

        }

        btn_submit.setOnClickListener {
            // Only whole multiples of 100 are sent: 300 goes to the presenter, while 250 shows the
            // toast and nothing is sent.
            if (!money.isEmpty()) {
                var integer = money.toInt()
                if (integer % 100 == 0) {
                    mPresenter?.userRecharge(money, pay_type)
                } else {
                    ToastUtils.showShort("充值的金额必须是100的倍数")
                    return@setOnClickListener
                }
            } else {
                ToastUtils.showShort("请输入充值金额")
                return@setOnClickListener
            }
        }


    }

    override fun processLogic() {
        // The ratio request runs asynchronously, so the price shown for a selection may use 1.0
        // until the goldRatio callback arrives.
        mPresenter?.goldRatio()
        userMoney()
        // Simulates a tap so that WeChat starts selected, with pay_type 1 and matching image
        // levels.
        ll_wx.performClick()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_charge
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun onEmpty() {
    }

    override fun onError() {
    }

    fun userMoney() {
        // Writes the returned balance to tv_money and also stores it as the money of the
        // application's user object.
        Net.post(mContext, UrlUtils().getUserMoney(), mapOf(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                tv_money.text = t.toString()

                var user = MyApplication.getInstance().user
                user.money = t.toString()
                MyApplication.getInstance().user = user
            }

            override fun onError(apiException: Throwable?) {
            }

        })
    }

    // A typed amount overrides any preset selection; otherwise the checked preset is used.
    fun getMoney_2() {
        if (!et_money.text.toString().isNullOrEmpty()) {
            chargeBean = null
            adapter?.data?.forEachIndexed { index, chargeBean ->
                chargeBean.isChecked = false
            }
            adapter?.notifyDataSetChanged()

            money = et_money.text.toString()
            // With ratio 10 and an input of 1000, the button reads 支付100.00元, and money keeps the
            // raw text "1000".
            btn_submit.text = "支付" + "%.2f".format(et_money.text?.toString()?.toDouble()
                    ?.div(ratio)) + "元"
        } else {

            val list = adapter?.data?.filter {
                it.isChecked
            }
            // Neither typed text nor a checked preset: money is cleared, so submitting asks for an
            // amount.
            if (list == null || list.isEmpty()) {
                btn_submit.text = "支付0元"
                money = ""
                return
            }
            chargeBean = list[0]

            money = chargeBean?.money ?: ""
            btn_submit.text = "支付" + "%.2f".format(chargeBean?.money?.toDouble()?.div(ratio)) + "元"

        }

    }

    override fun goldRatio(s: String) {
        ratio = s.toDouble()
    }

    /**
     * The presenter calls this with the id of the created recharge, and the channel chosen at
     * submit time decides which payment request follows.
     */
    override fun userRecharge(id: String) {
        when (pay_type) {
            1 -> {
                mPresenter?.wxPayment(id, MyApplication.getInstance().user.user_id, 1)
            }
            2 -> {
                mPresenter?.aliPayment(id, MyApplication.getInstance().user.user_id, 1)
            }
        }

    }

    override fun aliPayment(s: String) {
        PaymentUtil.payAlipay(mContext, s)
    }

    override fun wxPayment(wxPayInfo: WxPayInfo?) {
        // Builds the WeChat API with the appid from the server response before handing off the
        // payment info.
        PaymentUtil.payWxPayment(WXAPIFactory.createWXAPI(mContext, wxPayInfo?.appid), wxPayInfo)
    }

    /**
     * Runs on the main thread; only a type 0 event closes the screen, and any other type leaves it
     * open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataSynEvent(event: PayEvent) {
        if (event.type == 0) {
            finish()
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
