/*
 * Shows one button whose colour and label depend on whether the cached user's profile has every
 * required field filled, and sends an incomplete profile to MyInfoActivity. The check runs in
 * onResume against the user held by MyApplication, not through the presenter. The presenter is
 * only built and attached in getMPresenter, initAll sets the title, and setListener wires the back
 * arrow.
 */
package com.renvalor.qipao.ui.fragment2.verify

import android.content.Context
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.myinfo.MyInfoActivity
import com.renvalor.qipao.ui.main.UserBean
import kotlinx.android.synthetic.main.activity_verify.*
import org.jetbrains.anko.startActivity

@com.alibaba.android.arouter.facade.annotation.Route(path = "/me/QualificationAuditActivity")
class VerifyActivity : BaseActivity<VerifyContract.Present>(), VerifyContract.View {


    /**
     * Runs on every resume, so the button reflects edits made in MyInfoActivity once the user
     * comes back. If the user is null the button keeps its layout defaults.
     */
    override fun onResume() {
        super.onResume()
        val user: UserBean? = MyApplication.getInstance().user
        if (user != null) {
            // Any one of nine checks marks the profile incomplete: a null or empty text field, or
            // a photo_count of exactly zero. For example, all text set but photo_count 0 still
            // gives the blue button.
            if (user.head_picture.isNullOrEmpty() || user.photo_count == 0 ||
                    user.nickname.isNullOrEmpty() || user.signature.isNullOrEmpty() ||
                    user.birthday.isNullOrEmpty() || user.constellation.isNullOrEmpty() ||
                    user.profession.isNullOrEmpty() || user.county.isNullOrEmpty() ||
                    user.county_id.isNullOrEmpty()) {//待完善
                // mContext must be non-null by resume, or the force unwrap throws here.
                btn.setBackgroundColor(mContext!!.resources.getColor(R.color.color_33aefc))
                btn.text = "去完善"
                btn.setOnClickListener {
                    startActivity<MyInfoActivity>()
                }
            } else {//已完善
                btn.setBackgroundColor(mContext!!.resources.getColor(R.color.color_cc))
                btn.text = "已完善"
                btn.setOnClickListener {
                    startActivity<MyInfoActivity>()
                }
                btn.setOnClickListener {

                }
            }
        }
    }

    /**
     * Each call builds a new VerifyPresent and attaches this activity as its view before returning
     * it.
     */
    override fun getMPresenter(): VerifyContract.Present = VerifyPresent().apply { attachView(this@VerifyActivity) }

    override fun getLayoutRes() = R.layout.activity_verify


    /**
     * Throws if mContext is null, since the non-null return type cannot pass a null on.
     */
    override fun getContext(): Context = mContext!!

    override fun initAll() {
        tv_title.text = "资质认证"
    }

    override fun setListener() {
        iv_left.setOnClickListener {
            onBackPressed()
        }
    }


    override fun processLogic() {
    }

    override fun onError() {

    }

    override fun onEmpty() {

    }
}
