/*
 * Shows a user's profile screen: it reads a user id or chat username from the launching intent,
 * asks the presenter for the profile, and fills the header, the follow, chat and room buttons, and
 * a two-page pager from the returned bean. The presenter's callbacks (userInfo, followRoomUser,
 * checkRoomPasswordSuccess) write back into the shared bean and user_id fields. The click handlers
 * read those fields, so before userInfo has run they either do nothing or send default arguments.
 * A password-protected room is opened only after the presenter has checked the password typed into
 * a dialog.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo

import android.content.Context
import android.os.Bundle
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.hyphenate.easeui.domain.EaseUser
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity3
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.LevelUtils
import com.renvalor.qipao.util.utilcode.BarUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter
import com.renvalor.xqipao.utils.dialog.RoomPasswordDialog
import org.jetbrains.anko.startActivity

import kotlinx.android.synthetic.main.activity_user_info.*

class UserInfoActivity : BaseActivity3<UserInfoContract.Present>(), UserInfoContract.View {

    private var mFragments: MutableList<Fragment> = ArrayList()
    // Starts as the intent extra and is overwritten with the bean's id in userInfo, so a profile
    // opened by chat username still gets an id for later follow calls.
    var user_id = ""
    var emchat_username = ""
    private val title = ArrayList<String>()
    private var adapter: CustomFragmentPagerAdapter? = null
    // Stays null until userInfo delivers a profile, which is why every handler checks it before
    // use.
    var bean: UserInfoBean? = null
    override fun getContext(): Context {
        return mContext
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_info
    }

    override fun getMPresenter(): UserInfoContract.Present {
        // A new presenter is created and attached to this view on every call.
        val present = UserInfoPresent()
        present.attachView(this)
        return present
    }

    override fun initAll() {
        // A missing extra becomes "", so processLogic can pick the lookup by testing for
        // emptiness.
        user_id = intent.getStringExtra("user_id") ?: ""
        emchat_username = intent.getStringExtra("emchat_username") ?: ""
        // The status bar is made fully transparent, so the toolbar is pushed down by the status
        // bar height to keep it from drawing under it.
        BarUtils.setStatusBarAlpha(this, 0)
        val params = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        toolbar.layoutParams = params
        setSupportActionBar(toolbar)
        ctlTitle.setCollapsedTitleGravity(Gravity.CENTER)
        ctlTitle.setExpandedTitleGravity(Gravity.CENTER)
        // The expanded title is transparent, so the nickname set in userInfo shows only when the
        // toolbar is collapsed.
        ctlTitle.setExpandedTitleColor(mContext.resources.getColor(R.color.transparent))
        ctlTitle.setCollapsedTitleTextColor(mContext.resources.getColor(R.color.color_text))
        ctlTitle.title = ""

        // Tab titles must stay in the same order as the two fragments built in userInfo.
        title.add("资料")
        title.add("礼物墙")

    }

    override fun setListener() {
        iv_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@UserInfoActivity.onBackPressed()
            }
        })
        iv_right.setOnClickListener(RightIconClickListener(this))
        btn_focus?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Sends type 1 only when the profile is loaded and not yet followed; anything
                // else, including a null bean, sends type 2, which followRoomUser treats as
                // unfollowed.
                if (bean != null && bean!!.is_follow == 0) {
                    mPresenter?.followRoomUser(user_id, 1)
                } else {
                    mPresenter?.followRoomUser(user_id, 2)
                }
            }
        })
        btn_submit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val user = EaseUser(bean?.emchat_username)
                user.avatar = bean?.head_picture
                user.nickname = bean?.nickname
                // Opens the chat route with the peer's chat username, nickname and avatar; all
                // three are null if no profile has loaded yet.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/ChatActivity").withString("userId", user.username).withString("nickname", user.nickname).withString("avatar", user.avatar).navigation()
            }
        })

        ll_room?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A toast is shown only when the user is offline or unknown; tapping while they
                // are live does nothing here.
                if (bean == null || bean!!.on_line != 1) {
                    ToastUtils.showShort("该用户未开播")
                }
            }
        })

        btn_room?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (bean != null && bean!!.own_room_password == 1) {
                    // The dialog is built once and reused; its listener sends the room id and the
                    // typed password to the presenter, and a match comes back through
                    // checkRoomPasswordSuccess.
                    if (roomPasswordDialog == null) {
                        roomPasswordDialog = RoomPasswordDialog(context)
                        roomPasswordDialog?.addRoomPasswordListener { mPresenter?.checkRoomPassword(bean?.own_room_id ?: "", it) }
                    }
                    roomPasswordDialog?.show()
                } else if (bean != null) {
                    // Rooms without a password open directly; with no profile loaded, the tap is
                    // ignored.
                    startActivity<RoomDetailActivity>("id" to bean?.own_room_id)
                }
            }
        })


    }

    var roomPasswordDialog: RoomPasswordDialog? = null

    override fun processLogic() {
        // Relies on initAll having read the intent; with no user id, the profile is looked up by
        // chat username instead.
        if (user_id.isNullOrEmpty()) {
            mPresenter?.emchatUserInfo(emchat_username)
        } else {
            mPresenter?.userInfo(user_id)
        }
    }

    override fun onEmpty() {
    }

    override fun onError() {
    }

    override fun addBlackUser(type: Int) {
    }

    // Only types 1 and 2 are handled; other values change nothing. The bean is updated as well, so
    // the next tap on btn_focus sends the opposite type.
    override fun followRoomUser(type: Int) {
        when (type) {
            1 -> {
                btn_focus.text = "已关注"
                bean?.is_follow = 1
            }
            2 -> {
                btn_focus.text = "+关注"
                bean?.is_follow = 0
            }
        }
    }

    override fun userInfo(userInfoBean: UserInfoBean?) {
        bean = userInfoBean
        // A null profile resets user_id to "".
        user_id = bean?.user_id ?: ""
        if (userInfoBean != null) {
            // Sex 2 selects "她"; any other value, including unknown, selects "他".
            tv_hint.text = (if (userInfoBean.sex == 2) {
                "她"
            } else {
                "他"
            }) + "的聊天室"
            tv_name.text = userInfoBean.nickname
            ctlTitle.title = userInfoBean.nickname
            // The counter reads "0/0" with no photos and otherwise "1/N", e.g. 5 photos gives
            // "1/5".
            if (userInfoBean.user_photo?.size ?: 0 == 0) {
                tv_count.text = "0/" + (userInfoBean.user_photo?.size ?: 0)
            } else {
                tv_count.text = "1/" + (userInfoBean.user_photo?.size ?: 0)
            }

            when (userInfoBean.sex) {
                1 -> {
                    iv_sex.setImageResource(R.drawable.bang_icon_man)
                    // The background's drawable level selects its state; sex values other than 1
                    // or 2 leave both the icon and the level unchanged.
                    var sexDrawable = ll_sex?.background
                    if (sexDrawable != null) {
                        sexDrawable.level = 1
                    }
                }
                2 -> {
                    iv_sex.setImageResource(R.drawable.bang_icon_women)
                    var sexDrawable = ll_sex?.background
                    if (sexDrawable != null) {
                        sexDrawable.level = 2
                    }
                }
            }
            tv_age.text = userInfoBean.age.toString()


            LevelUtils().setlevel(userInfoBean.rank_id, ll_level, iv_level, tv_level)

            // For city "A", online and fans_count "12" this builds "A丨在线丨12粉丝"; an empty city
            // drops the first segment.
            var info = if (userInfoBean.city.isNullOrEmpty()) {
                ""
            } else {
                userInfoBean?.city + "丨"
            }
            info += (if (userInfoBean.on_line == 1) {
                "在线"
            } else {
                "离线"
            }) + '丨'
            info += userInfoBean.fans_count + "粉丝"

            when (userInfoBean.is_follow) {
                0 -> {
                    btn_focus.text = "+关注"
                }
                1 -> {
                    btn_focus.text = "已关注"
                }
            }


            // The room card and its info line appear only when room_id is set; the cover image
            // falls back to the head picture when no cover is given.
            if (userInfoBean.room_id.isNullOrEmpty()) {
                ll_room?.visibility = View.GONE
            } else {
                ll_room?.visibility = View.VISIBLE
                tv_status.text = if (userInfoBean.on_line == 1) {
                    "开播中"
                } else {
                    "未开播"
                }
                tv_info.text = info
                ImageLoader.loadHead(mContext, riv, if (userInfoBean.cover_picture.isNullOrEmpty()) {
                    userInfoBean.head_picture
                } else {
                    userInfoBean.cover_picture
                })
                tv_room_name.text = userInfoBean.room_name
            }


        }

        //装fragment的集合
        mFragments = mutableListOf(UserInfoLeftFragment.newInstance(Bundle().apply {
            // The bean is passed as-is, so the left page may receive null.
            putSerializable("bean", userInfoBean)
        }), UserInfoRightFragment.newInstance(Bundle().apply {
            // Uses user_id as overwritten above, not the intent extra.
            putString("user_id", user_id)
        }))


        adapter = CustomFragmentPagerAdapter(mFragments.toTypedArray(), supportFragmentManager)
        sp_main.adapter = adapter
        ctl.setViewPager(sp_main, title.toTypedArray())
        //设置页面的缓存
        sp_main.offscreenPageLimit = 3
        sp_main.setScroll(true)
        //-----------mViewPager的监听------------------
        sp_main.addOnPageChangeListener(UserInfoPageChangeListener())




        // The chat button is hidden when the viewed profile's id matches the logged-in user's.
        if (MyApplication.getInstance().user?.user_id == userInfoBean?.user_id) {
            btn_submit.visibility = View.GONE
        } else {
            btn_submit.visibility = View.VISIBLE
        }

        // The room button depends on own_room_id, a separate field from the room_id that controls
        // the room card.
        if (TextUtils.isEmpty(userInfoBean?.own_room_id ?: "")) {
            btn_room.visibility = View.GONE
        } else {
            btn_room.visibility = View.VISIBLE
        }

    }


    override fun checkRoomPasswordSuccess(roomId: String, password: String) {
        // The dialog is closed before the checked password is forwarded with the room id to
        // RoomDetailActivity.
        roomPasswordDialog?.dismiss()
        startActivity<RoomDetailActivity>("id" to roomId, "password" to password)
    }
}
