/*
 * Lists friends, followed users and fans as three pages under tabs, and is registered with ARouter
 * under its route path. The intent's "index" extra picks the opening page and defaults to 0. It is
 * applied after the adapter and tab strip are wired, so the tabs show the same page.
 */
package com.renvalor.qipao.ui.fragment2.friends

import android.support.v4.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.ui.fragment2.friends.fans.FansFragment
import com.renvalor.qipao.ui.fragment2.friends.focus.FocusFragment
import com.renvalor.qipao.ui.fragment2.friends.friend.FriendFragment
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_friends.*

/** Friends, following and fans in three tabs; extra "index" 0/1/2 picks the first one shown. */
@Route(path = "/me/MeFriendActivity")
class FriendsActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_friends

    override fun initAll() {
        tv_title.text = "好友"
        val fragments = arrayOf<Fragment>(FriendFragment.newInstance(null), FocusFragment.newInstance(null), FansFragment.newInstance(null))
        vp.adapter = CustomFragmentPagerAdapter(fragments, supportFragmentManager)
        ctl.setViewPager(vp, arrayOf("好友", "关注", "粉丝"))
        // ViewPager clamps the value to the page range, so an index of 5 opens fans.
        vp.currentItem = intent.getIntExtra("index", 0)
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
    }

    override fun processLogic() {
    }
}
