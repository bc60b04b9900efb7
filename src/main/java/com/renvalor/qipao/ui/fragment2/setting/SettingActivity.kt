/*
 * Shows the account settings screen and routes each row tap to its sub-screen or action. The
 * screen reads the app-wide user held by MyApplication; onResume asks the presenter for fresh user
 * info, and userInfo stores the result back into MyApplication before setData redraws the status
 * labels. initAll fills the labels once from the cached user, so the screen shows values before
 * the request returns. Clearing the cache and logging out each wait behind a confirmation dialog.
 */
package com.renvalor.qipao.ui.fragment2.setting

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.ui.fragment2.setting.aboutus.AboutUsActivity
import com.renvalor.qipao.ui.fragment2.setting.blacklist.BlackListActivity
import com.renvalor.qipao.ui.fragment2.setting.feedback.FeedBackActivity
import com.renvalor.qipao.ui.fragment2.setting.invisiblesetting.InvisibleSettingActivity
import com.renvalor.qipao.ui.fragment2.setting.messagesetting.MessageSettingActivity
import com.renvalor.qipao.ui.fragment2.setting.mobilebind.MobileBindActivity
import com.renvalor.qipao.ui.fragment2.setting.moblieverify.MobileVerifyActivity
import com.renvalor.qipao.ui.fragment2.setting.nameverify.NameVerifyActivity
import com.renvalor.qipao.ui.fragment2.setting.pwdreset.PwdResetActivity
import com.renvalor.qipao.ui.fragment2.setting.unionjoin.UnionJoinActivity
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.utilcode.FileUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.xqipao.ui.me.activity.SecondLevelPasswordActivity
import io.agora.rtc.RtcEngine
import org.jetbrains.anko.startActivity

class SettingActivity: BaseActivity<SettingContract.Present>(), SettingContract.View,View.OnClickListener{
    override fun getMPresenter(): SettingContract.Present {
        // Creates the presenter and attaches this activity as its view, so presenter results come
        // back through userInfo.
        return SettingPresent().apply { attachView(this@SettingActivity) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the labels pick up changes made in the
        // sub-screens it opens, such as a newly set password.
        mPresenter.userInfo()
    }
    override fun onEmpty() {
    }

    override fun onError() {
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_setting
    }

    override fun initAll() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.setText("设置")
        // Draws from the cached user first; userInfo redraws once the fetch started in onResume
        // answers.
        setData()
    }

    override fun setListener() {
        val ivLeft = findViewById<ImageView>(R.id.iv_left)
        ivLeft.setOnClickListener(this)
        val llMoblileVerify = findViewById<LinearLayout>(R.id.ll_moblile_verify)//手机认证
        llMoblileVerify.setOnClickListener(this)
        val llPwdReset = findViewById<LinearLayout>(R.id.ll_pwd_reset)//登录密码设置
        llPwdReset.setOnClickListener(this)
        val llNameVerify = findViewById<LinearLayout>(R.id.ll_name_verify)//实名认证
        llNameVerify.setOnClickListener(this)
        val llUnionJoin = findViewById<LinearLayout>(R.id.ll_union_join)//工会管理入驻
        llUnionJoin.setOnClickListener(this)
        val llMessageSetting = findViewById<LinearLayout>(R.id.ll_message_setting)//查看消息提醒设置
        llMessageSetting.setOnClickListener(this)
        val llInvisibleSettng = findViewById<LinearLayout>(R.id.ll_invisible_setting)//隐身设置
        llInvisibleSettng.setOnClickListener(this)
        val llBlackList = findViewById<LinearLayout>(R.id.ll_black_list)//黑名单设置
        llBlackList.setOnClickListener(this)
        val llCache = findViewById<LinearLayout>(R.id.ll_clear_cache)//清理缓存
        llCache.setOnClickListener(this)
        val llFeedBack = findViewById<LinearLayout>(R.id.ll_feed_back)//意见反馈
        llFeedBack.setOnClickListener(this)
        val llAboutUs = findViewById<LinearLayout>(R.id.ll_about_us)//关于我们
        llAboutUs.setOnClickListener(this)
        val btnExit = findViewById<Button>(R.id.btn_exit)
        btnExit.setOnClickListener(this)
        //paypwd
        findViewById<LinearLayout>(R.id.ll_pwd_assets).setOnClickListener(this)
    }

    override fun processLogic() {

    }


    override fun getContext(): Context {
        return mContext
    }
    /**
     * Matches the tapped view against each row by looking it up again with findViewById and
     * comparing; the first match wins, and a view that matches none does nothing.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.iv_left)){
            onBackPressed()
        }else if (v== findViewById<LinearLayout>(R.id.ll_moblile_verify)){
            // A user with no mobile number is sent to bind one; a user with a number is sent to
            // verify it.
            if (MyApplication.getInstance().user.mobile.isNullOrEmpty()) {
                startActivity<MobileBindActivity>()
            } else {
                startActivity<MobileVerifyActivity>()
            }
        }else if (v== findViewById<LinearLayout>(R.id.ll_pwd_reset)){
            val mobile = MyApplication.getInstance().user.mobile
            // Without a mobile number the tap is ignored and no screen opens.
            if (mobile.isNullOrEmpty()) {
                return
            }
            startActivity<PwdResetActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_pwd_assets)){
            val mobile : String?= MyApplication.getInstance().user.mobile
            // With second_password 0 the screen opens regardless of mobile; otherwise it opens
            // only when a mobile number exists.
            if(MyApplication.getInstance().user.second_password==0){
                startActivity<SecondLevelPasswordActivity>()
            } else {
                if (mobile.isNullOrEmpty()) {
                    return
                }
                startActivity<SecondLevelPasswordActivity>()
            }
        }else if (v== findViewById<LinearLayout>(R.id.ll_name_verify)){
            startActivity<NameVerifyActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_union_join)){
            startActivity<UnionJoinActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_message_setting)){
            startActivity<MessageSettingActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_invisible_setting)){
            startActivity<InvisibleSettingActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_black_list)){
            startActivity<BlackListActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_clear_cache)){
            // Nothing is deleted unless the user confirms; the cancel button just closes the
            // dialog.
            AlertDialog.Builder(this)
                .setMessage("确认清理缓存？")
                .setPositiveButton("确定", object:DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        ToastUtils.showShort("开始清理...")
                        // Both the internal and the external cache directories are emptied, but
                        // the label below is refreshed from the internal directory's size only.
                        FileUtils.deleteAllInDir(cacheDir)
                        FileUtils.deleteAllInDir(externalCacheDir)
                        ToastUtils.showShort("缓存清理成功!")
                        val tvCache = findViewById<TextView>(R.id.tv_cache)
                        tvCache.setText(FileUtils.getDirSize(cacheDir))
                    }
                })
                .setNegativeButton("取消",null)
                .show()
        }else if (v== findViewById<LinearLayout>(R.id.ll_feed_back)){
            startActivity<FeedBackActivity>()
        }else if (v== findViewById<LinearLayout>(R.id.ll_about_us)){
            startActivity<AboutUsActivity>()
        }else if (v== findViewById<Button>(R.id.btn_exit)){
            AlertDialog.Builder(mContext)
                .setMessage("确定要退出登录吗？")
                .setPositiveButton("确定", object:DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The Agora engine is destroyed first, so it is released before reLogin
                        // runs.
                        RtcEngine.destroy()
                        MyApplication.getInstance().reLogin()
                    }
                })
                .setNegativeButton("取消",null)
                .show()
        }
    }

    override fun userInfo(userBean: UserBean?) {
        // The fetched user replaces the app-wide one, so other screens also read the fresh data; a
        // reply that parses to no user changes nothing.
        MyApplication.getInstance().user=userBean ?: return
        setData()
    }

    /**
     * Redraws the status labels from MyApplication's user; it can run before or after the fetch,
     * and each run overwrites every label it touches.
     */
    fun setData(){
        try{
            val tvMobile = findViewById<TextView>(R.id.tv_mobile)
            // Masks the characters at indexes 3 to 6 with four stars, e.g. 12345678901 becomes
            // 123****8901; a missing or too short number throws, the catch swallows it and the
            // label keeps its previous text.
            tvMobile.setText(MyApplication.getInstance().user.mobile.replaceRange(3,7,"****"))
        }catch (e:Exception){}
        val tvCache = findViewById<TextView>(R.id.tv_cache)
        // Shows the size of the internal cache directory only, as the cache-clear dialog does.
        tvCache.setText(FileUtils.getDirSize(cacheDir))
        // Any non-empty identity_number counts as verified.
        if(MyApplication.getInstance().user.identity_number.isNullOrEmpty()){
            val tvIdentity = findViewById<TextView>(R.id.tv_identity)
            tvIdentity.setText("未认证")
        }else{
            val tvIdentity = findViewById<TextView>(R.id.tv_identity)
            tvIdentity.setText("已认证")
        }
        // is_password must be exactly 1 to show as set, while second_password below shows as set
        // for any value but 0.
        if(MyApplication.getInstance().user.is_password==1){
            val tvIsPassword = findViewById<TextView>(R.id.tv_is_password)
            tvIsPassword.setText("已设置")
        }else{
            val tvIsPassword = findViewById<TextView>(R.id.tv_is_password)
            tvIsPassword.setText("未设置")
        }
        if(MyApplication.getInstance().user.second_password==0){
            val tvIsPasswordAssets = findViewById<TextView>(R.id.tv_is_password_assets)
            tvIsPasswordAssets.setText("未设置")
        }else{
            val tvIsPasswordAssets = findViewById<TextView>(R.id.tv_is_password_assets)
            tvIsPasswordAssets.setText("已设置")
        }
    }
}
