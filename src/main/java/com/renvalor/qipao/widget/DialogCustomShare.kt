/*
 * Shows a share sheet anchored to the bottom of the screen that sends a title, text, image and
 * link to WeChat, WeChat Moments, QQ or QZone through ShareSDK, or passes two further choices back
 * to the caller. initLogic fills any empty title, content or url with defaults and picks the image
 * source: a logo URL on the API host, or a local JPEG written from the passed bitmap. The click
 * handlers set up in setListener read those fields, so they see whatever initLogic left in them.
 * Each handler dismisses the dialog before it acts.
 */
package com.renvalor.qipao.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseDialog
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.Constants
import com.renvalor.qipao.util.utilcode.ImageUtils

import java.io.File
import java.util.HashMap

/**
 * mActionListener receives 4 or 5 from the last two entries; when it is null, those entries only
 * close the dialog.
 */
class DialogCustomShare(var mContext: Context, var type:Int, var title:String, var content:String, var bitmap: Bitmap?, var url:String, var mActionListener:((Int)->Unit)?): BaseDialog(mContext, R.style.custom_dialog){
    /**
     * Used only while imagePath is empty, which is when there is no bitmap or saving it failed.
     */
    var imageUrl = ""
    /**
     * Set only after the bitmap was saved, so a non-empty value also means bitmap is non-null.
     */
    var imagePath = ""
    override fun show(){
        super.show()
        // The window attributes are changed after super.show(): the width becomes the full display
        // width, the height wraps the content, and the window sits at the bottom with the
        // ShowDialogBottom animation.
        val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = display.width //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.ShowDialogBottom)
    }

    override fun initLogic(){
        // Type 0 hides the ll_cotainer1 row and type 1 shows it; any other value leaves the
        // visibility set in the layout.
        when(type){
            0 -> findViewById<LinearLayout>(R.id.ll_cotainer1).visibility = View.GONE
            1 -> findViewById<LinearLayout>(R.id.ll_cotainer1).visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(title)) {
            title = "我在"+mContext.resources.getString(R.string.app_name)+"玩呢，大家都在玩，快来展示您的精彩~"
        }
        if (TextUtils.isEmpty(content)) {
            // The default content embeds the current user's user_no, read from the application
            // instance.
            val user = MyApplication.getInstance().user
            content = "添加我的邀请码："+user.user_no+" 和您互动"
        }
        // With no bitmap, imageUrl points at /static/logo.png on the API host. With a bitmap, it
        // is written as share_img.jpg under Constants.IMAGE_PATH, and if that save fails the same
        // logo URL is used instead.
        if (null == bitmap) {
            imageUrl = UrlUtils().APIHTTP + "/static/logo.png"
        } else {
            val file = File(Constants.IMAGE_PATH + "share_img.jpg")
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                imagePath = file.path
            } else {
                imageUrl = UrlUtils().APIHTTP + "/static/logo.png"
            }
        }
        if (TextUtils.isEmpty(url)) {
            // An empty url falls back to the server's share page, so each platform branch below
            // has a link to send.
            url = UrlUtils().APIHTTP + "/api/AboutApi/share"
        }
    }

    override fun processLogic(){
    }

    override fun getLayoutRes(): Int{
        return R.layout.dialog_custom_share
    }

    override fun setListener(){
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<LinearLayout>(R.id.ll0).setOnClickListener {
            dismiss()
            val platform = ShareSDK.getPlatform(Wechat.NAME)
            val sp = Platform.ShareParams()
            sp.shareType = 4
            sp.title = title
            sp.text = content
            // WeChat is given the bitmap itself as imageData, not the saved file path; both come
            // from the same bitmap.
            if (TextUtils.isEmpty(imagePath)){
                sp.imageUrl = imageUrl
            }else {
                sp.imageData = bitmap
            }
            sp.url = url
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String,Any>?) {
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    Log.e("a","xx")
                }

                override fun onCancel(platform: Platform?, i: Int) {
                }
            }
            platform.share(sp)
        }
        findViewById<LinearLayout>(R.id.ll1).setOnClickListener {
            dismiss()
            val platform = ShareSDK.getPlatform(WechatMoments.NAME)
            val sp = Platform.ShareParams()
            sp.shareType = 4
            // Moments gets title and content joined with a comma in both fields; for example,
            // title "Hi" and content "Join" give "Hi,Join".
            sp.title = title+","+content
            sp.text = title+","+content
            if (TextUtils.isEmpty(imagePath)){
                sp.imageUrl = imageUrl
            }else {
                sp.imageData = bitmap
            }
            sp.url = url
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String,Any>?) {
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                }

                override fun onCancel(platform: Platform?, i: Int) {
                }
            }
            platform.share(sp)
        }
        findViewById<LinearLayout>(R.id.ll2).setOnClickListener {
            dismiss()
            val platform = ShareSDK.getPlatform(QQ.NAME)
            val sp = Platform.ShareParams()
            sp.title = title
            // QQ takes the link as titleUrl and, when a local image exists, the saved file through
            // imagePath rather than raw bitmap data.
            sp.titleUrl = url
            sp.text = content
            if (TextUtils.isEmpty(imagePath)){
                sp.imageUrl = imageUrl
            }else {
                sp.imagePath = imagePath
            }
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String,Any>?) {
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                }

                override fun onCancel(platform: Platform?, i: Int) {
                }
            }
            platform.share(sp)
        }
        findViewById<LinearLayout>(R.id.ll3).setOnClickListener {
            dismiss()
            val platform = ShareSDK.getPlatform(QZone.NAME)
            val sp = Platform.ShareParams()
            sp.title = title
            sp.titleUrl = url
            sp.text = content
            if (TextUtils.isEmpty(imagePath)){
                sp.imageUrl = imageUrl
            }else {
                sp.imagePath = imagePath
            }
            // QZone also names the app as the site and reuses url as siteUrl, besides the same
            // fields QQ gets.
            sp.site = mContext.getString(R.string.app_name)
            sp.siteUrl = url
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String,Any>?) {
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                }

                override fun onCancel(platform: Platform?, i: Int) {
                }
            }
            platform.share(sp)
        }
        findViewById<LinearLayout>(R.id.ll4).setOnClickListener {
            dismiss()
            // These last two entries share nothing themselves; the caller decides what 4 and 5
            // mean.
            mActionListener?.invoke(4)
        }
        findViewById<LinearLayout>(R.id.ll5).setOnClickListener {
            dismiss()
            mActionListener?.invoke(5)
        }
    }
}
