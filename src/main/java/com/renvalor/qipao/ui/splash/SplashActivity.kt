/*
 * Startup screen: it makes the status bar transparent, asks for storage, camera and audio
 * permissions through RxPermissions, then opens LoginActivity when the application-wide token is
 * null or empty, or HomeActivity otherwise, and finishes itself. If this activity is not the root
 * of its task and was started by the launcher's MAIN intent, it finishes at once instead, so
 * tapping the launcher icon while the app's task already exists does not start the flow again.
 * SplashPresent is attached as its presenter but holds no logic.
 */
package com.renvalor.qipao.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.tbruyelle.rxpermissions2.RxPermissions
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity
import com.renvalor.qipao.util.utilcode.BarUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.xqipao.ui.home.activity.HomeActivity
import com.renvalor.xqipao.ui.login.activity.LoginActivity
import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity<SplashContract.Present>(), SplashContract.View {
    override fun getLayoutRes(): Int = R.layout.activity_splash

    /**
     * Each call makes a new SplashPresent and attaches this activity as its view before returning
     * it.
     */
    override fun getMPresenter(): SplashContract.Present {
            val present = SplashPresent()
            present.attachView(this)
            return present
        }

    override fun onEmpty() {
    }

    override fun onError() {
    }

    override fun initAll() {
        // Alpha 0 makes the status bar fully transparent over the splash layout.
        BarUtils.setStatusBarAlpha(this, 0)
        // Only a non-root instance started by the launcher's MAIN intent is finished here; every
        // other path, including a null intent, goes on to request permissions.
        if (!isTaskRoot) {
            val intent: Intent? = intent
            if (intent != null) {
                val action: String? = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                } else {
                    requestPermission()
                    return
                }
            } else {
                requestPermission()
                return
            }
        } else {
            requestPermission()
        }
    }

    override fun processLogic() {
    }

    override fun setListener() {
    }

    override fun getContext(): Context {
        return mContext
    }

    /**
     * The subscription is not kept, hence the lint suppression.
     */
    @SuppressLint("CheckResult")
    fun requestPermission() {
        RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe {
                    // RxPermissions emits true only when all four permissions are granted.
                    if (it) {
                        if (MyApplication.getInstance().token.isNullOrEmpty()) {
                            startActivity<LoginActivity>()
                        } else {
                            startActivity<HomeActivity>()
                        }
                        finish()
                    } else {
                        // On denial only a toast is shown and the splash stays open; no new
                        // request is made from here.
                        ToastUtils.showShort("请开启相应权限")

                    }
                }

    }
}
