/*
 * Shows the current user's avatar above two pages, the frame catalogue and the user's own frames,
 * with tabs "头像框" and "我的装扮". The activity is registered with ARouter under its route path.
 * setDuke only redraws the frame image over the avatar and saves nothing. The avatar itself is
 * loaded once, in initAll.
 */
package com.renvalor.qipao.ui.fragment2.dress

import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.ui.fragment2.dress.dressleft.DressLeftFragment
import com.renvalor.qipao.ui.fragment2.dress.dressright.DressRightFragment
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_dress.*

/** Dress-up: my avatar with a frame previewed on it, above the catalogue and my frames. */
@Route(path = "/me/ShopActivity")
class DressActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_dress

    override fun initAll() {
        tv_title.text = "个性装扮"
        // With no current user, a null picture is passed to the loader.
        ImageLoader.loadHead(mContext, riv, MyApplication.getInstance().user?.head_picture)
        val fragments = arrayOf<Fragment>(DressLeftFragment.newInstance(null), DressRightFragment.newInstance(null))
        vp.adapter = CustomFragmentPagerAdapter(fragments, supportFragmentManager)
        // Tab titles follow the order of the fragments array.
        ctl.setViewPager(vp, arrayOf("头像框", "我的装扮"))
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
    }

    override fun processLogic() {
    }

    /** Shows the frame at headPicture around my avatar. */
    fun setDuke(headPicture: String) {
        ImageLoader.loadImageDress(mContext, iv_dress, headPicture)
    }
}
