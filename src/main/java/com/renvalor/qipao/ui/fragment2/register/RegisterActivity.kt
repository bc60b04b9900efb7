/*
 * Signs a user in by phone number with either a password or an SMS code, or through QQ or WeChat
 * authorization, and passes each request to a RegisterPresent built and attached in getMPresenter.
 * The presenter answers through the view callbacks: smsCode starts the resend countdown,
 * dialogShow, dialogDismiss and onError drive the progress dialog, and login receives the
 * resulting UserBean. A user whose sex is 0 is first asked to choose one; the choice goes to the
 * presenter, and setUserSex applies it to the bean before the chat login. Otherwise the activity
 * signs straight into the Hyphenate EMClient chat service. After a chat sign-in goes through, the
 * user and token are stored on MyApplication, the number is saved for next time, a JPush alias is
 * set, and the home screen replaces this one.
 */
package com.renvalor.qipao.ui.fragment2.register

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import cn.jpush.android.api.JPushInterface
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.lzy.okgo.utils.HttpUtils
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.base.WebViewActivity
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.xqipao.ui.home.activity.HomeActivity as MainActivity
import com.renvalor.qipao.ui.main.UserBean
import com.renvalor.qipao.util.PreferencesUtils
import com.renvalor.qipao.util.utilcode.LogUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.qipao.widget.DialogSexChoose

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseActivity<RegisterContract.Present>(), RegisterContract.View {
    override fun getMPresenter(): RegisterContract.Present {
        // The view is attached before the presenter is returned, so the presenter's callbacks
        // reach this activity from its first request on.
        var present = RegisterPresent()
        present.attachView(this)
        return present
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_register
    }

    override fun processLogic() {

    }

    override fun initAll() {
        initDialog()
        // Prefills the number that a successful sign-in saved under the "mobile" key.
        et_mobile.setText(PreferencesUtils.getString(mContext, "mobile"))
        // time is already 60000 here, because field initializers run at construction, before
        // initAll. Ticks come each second: with 59999 ms left, integer division shows "59s".
        timer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (tv_smsCode != null) {
                    tv_smsCode.text = "${millisUntilFinished / 1000}s"
                }
            }

            override fun onFinish() {
                // Restores the label and re-enables the button, so a new code can be requested
                // once the countdown ends.
                tv_smsCode.text = "获取验证码"
                tv_smsCode.isEnabled = true
            }
        }

    }

    override fun onEmpty() {

    }

    override fun onError() {
        if (dialog != null) dialog.dismiss()
    }

    override fun smsCode() {
        // The button stays disabled until the timer's onFinish, which blocks repeat requests
        // during the countdown.
        tv_smsCode.isEnabled = false
        if (timer != null) timer!!.start()
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        tv_type.setOnClickListener {
            // Each click swaps the visible input: code mode hides et_pwd and shows the ll_code
            // row, and password mode does the reverse. Text matching neither label changes
            // nothing.
            when (tv_type.text.toString()) {
                "验证码登录" -> {
                    et_pwd.visibility = View.GONE
                    ll_code.visibility = View.VISIBLE
                    tv_type.text = "密码登录"
                }

                "密码登录" -> {
                    et_pwd.visibility = View.VISIBLE
                    ll_code.visibility = View.GONE
                    tv_type.text = "验证码登录"
                }
            }


        }
        tv_smsCode.setOnClickListener {
            // Sends the number as typed, without trimming; the countdown starts only when the
            // presenter calls smsCode back.
            mPresenter.smsCode(et_mobile.text.toString(), "1")
        }
        // Opens the user agreement in WebViewActivity, passing the "url" and "title" extras.
        tv_pro.setOnClickListener { startActivity<WebViewActivity>("url" to UrlUtils().protocol, "title" to "气泡语音用户协议") }
        btn_submit.setOnClickListener {
            when {
                // The number is checked before the mode-specific field, so an empty number is
                // reported first.
                et_mobile.text.isNullOrEmpty() -> {
                    ToastUtils.showShort("请输入手机号")
                    return@setOnClickListener
                }
            }
            // tv_type shows the mode to switch to, so "验证码登录" means password mode is active
            when (tv_type.text.toString()) {
                "验证码登录" -> {
                    // type 1 marks a password login and 2 a code login; this is the value given to
                    // the presenter.
                    type = 1
                    when {
                        et_pwd.text.isNullOrEmpty() -> {
                            ToastUtils.showShort("请输入密码")
                            return@setOnClickListener
                        }
                    }
                }
                else -> {
                    type = 2
                    when {
                        et_code.text.isNullOrEmpty() -> {
                            ToastUtils.showShort("请输入验证码")
                            return@setOnClickListener
                        }
                    }
                }

            }
            // All three fields are sent whatever the mode, including the hidden one; type tells
            // the presenter which one applies.
            mPresenter?.login(et_mobile.text.toString(), et_pwd.text.toString(), et_code.text.toString(), type)
        }
        ll_qq.setOnClickListener {
            var qq = ShareSDK.getPlatform(QQ.NAME)
            qq.showUser(null)   //授权，获取用户信息
            qq.removeAccount(true)  //移除授权状态和本地缓存，下次授权回重新授权
            qq.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>?) {
                    // The result is posted to the main thread before the presenter is called,
                    // because the presenter's callbacks touch views.
                    HttpUtils.runOnUiThread {
                        var userId: String? = platform.db.userId    //获取用户账号
                        var userName: String? = platform.db.userName //获取用户名字
                        var userIcon: String? = platform.db.userIcon //获取用户头像
                        com.renvalor.xqipao.utils.LogUtils.e("qq数据：", "$userId    $userName  $userIcon")
                        // QQ is sent as platform 2, while WeChat below is sent as 1.
                        mPresenter.thirdPartyLogin(platform.db.userId, 2, platform.db.userName, platform.db.userIcon)
                    }
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    // Shows a toast only; no dialog is open at this point that would need
                    // dismissing.
                    ToastUtils.showShort("登录失败")
                }

                override fun onCancel(platform: Platform?, i: Int) {
                }
            })

        }
        ll_wx.setOnClickListener {
            var wx = ShareSDK.getPlatform(Wechat.NAME)
            wx.showUser(null)   //授权，获取用户信息
            wx.removeAccount(true)  //移除授权状态和本地缓存，下次授权回重新授权
            wx.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>?) {
                    HttpUtils.runOnUiThread {
                        // Same flow as QQ, without logging, with platform value 1.
                        mPresenter.thirdPartyLogin(platform.db.userId, 1, platform.db.userName, platform.db.userIcon)
                    }
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    ToastUtils.showShort("登录失败")
                }

                override fun onCancel(platform: Platform?, i: Int) {

                }
            })
        }
    }

    override fun dialogShow() {
        if (dialog != null) dialog.show()
    }

    override fun dialogDismiss() {
        if (dialog != null) dialog.dismiss()
    }

    override fun getContext(): Context {
        return mContext
    }

    override fun login(userBean: UserBean?) {
        // A non-null bean with sex 0 gets the sex dialog. A null bean or any other sex goes
        // straight to the chat login.
        if (userBean != null && userBean.sex == 0) {
            DialogSexChoose(mContext) {
                mPresenter?.setUserSex(userBean, userBean.user_id, it)
            }.show()
        } else {
            // Any earlier chat session is ended first, as in setUserSex.
            EMClient.getInstance().logout(true)
            EMClient.getInstance().login(userBean?.emchat_username, userBean?.emchat_password, object : EMCallBack {
                override fun onSuccess() {
                    // Groups and conversations are loaded into memory after sign-in, before the
                    // home screen opens.
                    EMClient.getInstance().groupManager().loadAllGroups()
                    EMClient.getInstance().chatManager().loadAllConversations()
                    val emPushConfigs = EMClient.getInstance().pushManager()
                    // A failed nickname update is only logged; the sign-in still goes on.
                    if (!emPushConfigs.updatePushNickname(userBean?.emchat_username)) {
                        LogUtils.e("LoginActivity", "update current user nick fail")
                    }
                    dialogDismiss()
                    MyApplication.getInstance().user = userBean
                    MyApplication.getInstance().token = userBean?.token
                    // Saved trimmed; initAll reads it back to prefill the field next time.
                    PreferencesUtils.putString(mContext, "mobile", et_mobile.text.toString().trim())
                    // user_id is parsed to an Int and back to a String, so a non-numeric id throws
                    // NumberFormatException here and stops the steps that follow.
                    JPushInterface.setAlias(mContext, 0, Integer.parseInt(MyApplication.getInstance().user.user_id).toString())
                    startActivity<MainActivity>()
                    // finish removes this screen, so Back from home does not return to sign-in.
                    finish()
                }

                override fun onError(code: Int, error: String?) {
                    dialogDismiss()
                    // Error code 200 runs the same steps as onSuccess. Any other code shows the
                    // SDK's message and leaves the user on this screen.
                    if (code == 200) {
                        EMClient.getInstance().groupManager().loadAllGroups()
                        EMClient.getInstance().chatManager().loadAllConversations()
                        val emPushConfigs = EMClient.getInstance().pushManager()
                        if (!emPushConfigs.updatePushNickname(userBean?.emchat_username)) {
                            LogUtils.e("LoginActivity", "update current user nick fail")
                        }
                        dialogDismiss()
                        MyApplication.getInstance().user = userBean
                        MyApplication.getInstance().token = userBean?.token
                        PreferencesUtils.putString(mContext, "mobile", et_mobile.text.toString().trim())
                        JPushInterface.setAlias(mContext, 0, Integer.parseInt(MyApplication.getInstance().user.user_id).toString())
                        startActivity<MainActivity>()
                        finish()
                    } else {
                        ToastUtils.showLong(error)
                    }
                }

                override fun onProgress(progress: Int, status: String?) {
                }
            })
        }
    }

    override fun setUserSex(userBean: UserBean?, sex: Int) {
        if (userBean != null)
            // The sex is set on the bean before the chat login, so the user stored on
            // MyApplication carries the chosen value.
            userBean.sex = sex
        // As in login, any earlier chat session ends first, so this user's sign-in is not refused.
        EMClient.getInstance().logout(true)
        EMClient.getInstance().login(userBean?.emchat_username, userBean?.emchat_password, object : EMCallBack {
            override fun onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups()
                EMClient.getInstance().chatManager().loadAllConversations()
                val emPushConfigs = EMClient.getInstance().pushManager()
                if (!emPushConfigs.updatePushNickname(userBean?.emchat_username)) {
                    LogUtils.e("LoginActivity", "update current user nick fail")
                }
                dialogDismiss()
                MyApplication.getInstance().user = userBean
                MyApplication.getInstance().token = userBean?.token
                PreferencesUtils.putString(mContext, "mobile", et_mobile.text.toString().trim())
                JPushInterface.setAlias(mContext, 0, Integer.parseInt(MyApplication.getInstance().user.user_id).toString())
                startActivity<MainActivity>()
                finish()
            }

            override fun onError(code: Int, error: String?) {
                dialogDismiss()
                // Unlike login, every error code here only shows the message.
                ToastUtils.showLong(error)
            }

            override fun onProgress(progress: Int, status: String?) {
            }
        })
    }

    /**
     * Built in initAll; it stays null until then, which is why smsCode checks it.
     */
    var timer: CountDownTimer? = null
    /**
     * Holds the mode of the last submit (1 or 2); it is 0 until the first valid submit.
     */
    var type = 0
    /**
     * Countdown length in milliseconds, read only when initAll builds the timer.
     */
    var time = 60000L

    override fun onDestroy() {
        // Cancels the countdown so no tick or finish runs against views of a destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }
}
