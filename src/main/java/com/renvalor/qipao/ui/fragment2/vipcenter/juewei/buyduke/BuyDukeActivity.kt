/*
 * Buys a tier chosen from a three-column grid, using a payment type picked on the same screen.
 * initAll registers on EventBus, reads the "name" extra and asks the presenter for the list.
 * nobilityList then pre-checks the entry named like that extra, and getMoney fills the price
 * labels. Submit sends buyNobility; its success result comes back as an id, which starts a balance
 * payment, and that payment's success closes the screen. A PayEvent with type 0 closes it as well,
 * and the subscription lasts from initAll to onDestroy.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter.juewei.buyduke

import android.content.Context
import android.support.v7.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.mywallet.chargelist.ChargeListActivity
import com.renvalor.qipao.util.pay.PayEvent
import com.renvalor.qipao.util.pay.PaymentUtil
import com.renvalor.qipao.util.pay.WxPayInfo

import kotlinx.android.synthetic.main.activity_buy_duke.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class BuyDukeActivity : BaseActivity<BuyDukeContract.Present>(), BuyDukeContract.View {

    var adapter: BuyDukeAdapter? = null
    var buyDukeBean: BuyDukeBean? = null
    /**
     * Set to 1 by the WeChat row and to 2 by the Alipay row; it is sent unchanged as type in
     * buyNobility.
     */
    var pay_type = 0
    /**
     * Compared with each bean's name to pick the preselected entry and to choose between the renew
     * and price fields.
     */
    var name = ""
    /**
     * Sent as money on submit; it stays empty until getMoney finds a checked bean.
     */
    var price = ""

    override fun getLayoutRes(): Int = R.layout.activity_buy_duke
    override fun getMPresenter(): BuyDukeContract.Present {
        val present = BuyDukePresent()
        present.attachView(this)
        return present
    }

    override fun initAll() {
        // Lets a payment result arriving as a PayEvent close this screen, until onDestroy.
        EventBus.getDefault().register(this)
        tv_title.text = "购买爵位"
        // Falls back to an empty string when the extra is absent, so the name comparisons still
        // run.
        name = intent.getStringExtra("name") ?: ""
        rv.layoutManager = GridLayoutManager(mContext, 3)
        // Starts empty; setNewData in nobilityList replaces the data once the request returns.
        adapter = BuyDukeAdapter(ArrayList())
        adapter?.bindToRecyclerView(rv)

        // The result arrives asynchronously through nobilityList, not as a return value.
        getMPresenter()?.nobilityList()
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }

        iv_right.setOnClickListener {
            startActivity<ChargeListActivity>()
        }

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
                this@BuyDukeActivity.adapter?.getItem(position)
                // Keeps a single selection: tapping position 2 of four entries leaves the flags
                // false, false, true, false.
                this@BuyDukeActivity.adapter?.data?.forEachIndexed { index, bean ->
                    bean.isChecked = index == position
                }
                // A full refresh is used because any row's checked flag may have flipped.
                this@BuyDukeActivity.adapter?.notifyDataSetChanged()
                getMoney()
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
            // If no bean has been checked yet, the id goes out as an empty string, together with
            // whatever price getMoney last set.
            getMPresenter()?.buyNobility(buyDukeBean?.id ?: "", price, pay_type)
        }
    }

    override fun processLogic() {
        // The simulated tap makes WeChat the default, so pay_type and both icons agree before the
        // user chooses.
        ll_wx.performClick()
    }

    override fun onError() {
    }

    override fun onEmpty() {
    }

    override fun getContext(): Context = mContext

    /**
     * Takes the first checked bean. If its name equals the extra name, the renew field is used;
     * otherwise price is used. With name "A", tapping A shows A's renew value and tapping B shows
     * B's price. If nothing is checked, price and both labels keep their old values.
     */
    fun getMoney() {
        val list = adapter?.data?.filter { it.isChecked }
        if (list?.isNotEmpty() == true) {
            buyDukeBean = list[0]
            if (name != buyDukeBean?.name) {
                price = buyDukeBean?.price ?: ""

                tv_money.text = "￥$price"
                tv_jin_bi.text = price
            } else {
                price = buyDukeBean?.renew ?: ""
                tv_money.text = "￥$price"
                tv_jin_bi.text = price
            }
        }

    }

    /**
     * Every bean whose name equals the extra is flagged before setNewData, so the current tier
     * renders selected and getMoney can price it at once.
     */
    override fun nobilityList(mutableList: MutableList<BuyDukeBean>?) {
        if (mutableList != null) {
            for (mutable in mutableList) {
                if (mutable.name == name) {
                    mutable.isChecked = true
                }
            }
        }
        adapter?.setNewData(mutableList)

        getMoney()
    }

    /**
     * The id is the string form of buyNobility's server result, passed on to balancePayment.
     */
    override fun buyNobility(id: String) {
        //余额支付
        getMPresenter()?.balancePayment(id)
    }

    override fun aliPayment(payInfo: String) {
        PaymentUtil.payAlipay(mContext, payInfo)
    }

    override fun wxPayment(wxPayInfo: WxPayInfo?) {
        PaymentUtil.payWxPayment(WXAPIFactory.createWXAPI(mContext, wxPayInfo?.appid), wxPayInfo)
    }

    override fun balancePayment() {
        finish()
    }

    /**
     * Runs on the main thread, so finish is safe here; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataSynEvent(event: PayEvent) {
        if (event.type == 0) {
            finish()
        }
    }

    /**
     * Unregisters before super.onDestroy, pairing with the register call in initAll.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
