/*
 * Shows the user's album and adds photos in three steps: pick one image from the gallery, upload
 * it to OSS under a generated key, then post that key's URL as user_photo to the profile update
 * endpoint. The album is read from the user info endpoint in processLogic. Both the first load and
 * each successful save run it, so the strip is always rebuilt from the server rather than appended
 * locally. The upload callbacks switch to the UI thread before posting or showing a toast.
 */
package com.renvalor.qipao.ui.fragment2.myinfo.photo

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseActivity2
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.util.ImageLoader
import com.renvalor.qipao.util.oss.OSSOperUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import kotlinx.android.synthetic.main.activity_photo.*
import java.io.File

/** My album: the photos on the server; "添加" picks one, uploads it and adds it. */
class PhotoActivity : BaseActivity2() {
    override fun getLayoutRes() = R.layout.activity_photo

    override fun initAll() {
        tv_title.text = "我的相册"
    }

    override fun setListener() {
        iv_left.setOnClickListener { onBackPressed() }
        // Opens the gallery for images only, in single-selection mode; the pick comes back in
        // onActivityResult.
        btn_add.setOnClickListener { PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).selectionMode(1).forResult(PictureConfig.CHOOSE_REQUEST) }
    }

    override fun processLogic() {
        Net.post(mContext, UrlUtils().userInfo, emptyMap(), object : Net.Callback(mContext, false) {
            override fun onSuccess(t: Any?) {
                // A reply without user_photo gives an empty album.
                val photos = JSON.parseObject(JSON.toJSONString(t)).getJSONArray("user_photo")?.toJavaList(String::class.java) ?: listOf()
                // Keeps the cached user's photo count in step with the server; with no cached user
                // this is skipped.
                MyApplication.getInstance().user?.photo_count = photos.size
                // Cleared first, so a reload after a save does not duplicate the photos.
                ll_photos.removeAllViews()
                photos.forEach {
                    val iv = ImageView(mContext)
                    // Each photo gets a fixed 200 by 200 pixel cell.
                    ll_photos.addView(iv, LinearLayout.LayoutParams(200, 200))
                    ImageLoader.loadImage(mContext, iv, it)
                }
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other requests and a cancelled pick.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) return
        // Takes only the first selected image; an empty result does nothing.
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        // For user 42 and a picked file /x/a.jpg, the key is android_images/42/<current
        // millis>_a.jpg. The timestamp keeps repeated uploads of the same file apart.
        val key = "android_images/" + MyApplication.getInstance().user?.user_id + "/" + System.currentTimeMillis() + "_" + File(media.path).name
        // Progress is not reported.
        OSSOperUtils.newInstance(mContext).putObjectMethod(key, media.path, OSSProgressCallback { _, _, _ -> },
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // The save is posted on the UI thread, and the same key is reused to build
                        // the stored URL.
                        runOnUiThread { save(key) }
                    }

                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                        runOnUiThread { ToastUtils.showShort("上传失败") }
                    }
                })
    }

    private fun save(key: String) {
        // The stored value is the bucket's base address followed by the upload key.
        Net.post(mContext, UrlUtils().perfectionUserData, mapOf("user_photo" to "https://app-bucket.oss.example/$key"), object : Net.Callback(mContext, true) {
            override fun onSuccess(t: Any?) {
                // Reloads the album so the new photo appears and the cached count updates.
                processLogic()
            }

            override fun onError(apiException: Throwable?) {
            }
        })
    }
}
