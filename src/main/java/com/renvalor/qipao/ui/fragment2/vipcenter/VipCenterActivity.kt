/*
 * Hosts two pages in a view pager, the VIP fragment and then the nobility-title fragment, with a
 * tab strip bound to it. It is reachable through its route path and wires up a presenter, but
 * loads nothing itself.
 */
package com.renvalor.qipao.ui.fragment2.vipcenter

import android.content.Context
import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.vipcenter.juewei.JueWeiFragment
import com.renvalor.qipao.ui.fragment2.vipcenter.vip.VIPFragment
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_vip_center.*

/** The VIP centre: my VIP level in one tab, my nobility title in the other. */
@Route(path = "/me/GradeActivity")
class VipCenterActivity : BaseActivity<VipCenterContract.Present>(), VipCenterContract.View {
    override fun getLayoutRes() = R.layout.activity_vip_center

    override fun getMPresenter(): VipCenterContract.Present {
        val present = VipCenterPresent()
        // The view is attached before the presenter is returned, so the presenter holds this
        // screen from its first use.
        present.attachView(this)
        return present
    }

    override fun initAll() {
        tv_title.text = "VIP中心"
        val fragments = arrayOf<Fragment>(VIPFragment.newInstance(null), JueWeiFragment.newInstance(null))
        vp.adapter = CustomFragmentPagerAdapter(fragments, supportFragmentManager)
        // Tab titles pair with the fragments by index, so reordering one array needs the same
        // change in the other.
        ctl.setViewPager(vp, arrayOf("VIP", "爵位"))
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
    }

    override fun processLogic() {
    }

    override fun getContext(): Context = mContext

    override fun onEmpty() {
    }

    override fun onError() {
    }
}
