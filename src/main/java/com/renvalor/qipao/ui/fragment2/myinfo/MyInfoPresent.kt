/*
 * Uploads picked images to object storage in parallel and then posts a profile update built only
 * from the fields the caller supplied. uploadFiles builds one storage key per file and starts
 * every upload at once. It tracks completion in a shared flag list guarded by a lock, and when the
 * last callback arrives it hops to the UI thread and hands the view the keys that did not fail.
 * perfectionUserData accepts such keys as headPictureKeys, turns them into full addresses, sends
 * the form with Net.post and echoes the accepted values to the view.
 */
package com.renvalor.qipao.ui.fragment2.myinfo

import android.annotation.SuppressLint
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.luck.picture.lib.entity.LocalMedia
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.net.Net
import com.renvalor.qipao.net.UrlUtils
import com.renvalor.qipao.ui.fragment2.myinfo.location.RegionListBean
import com.renvalor.qipao.util.oss.OSSOperUtils
import com.renvalor.qipao.util.utilcode.FileUtils
import com.renvalor.qipao.util.utilcode.ToastUtils
import com.renvalor.qipao.util.utilcode.TimeUtils
import java.io.File
import java.text.SimpleDateFormat
import org.jetbrains.anko.runOnUiThread

class MyInfoPresent : MyInfoContract.Present() {
    override fun perfectionUserData(
        headPictureKeys: List<String>?,  user_photo: List<File>?,
        nickname: String?,
        signature: String?,
        birthday: String?,
        constellation: String?,
        profession: String?,
        province: RegionListBean?,
        city: RegionListBean?,
        county: RegionListBean?
    )
    {
        // Null or empty arguments are left out of the map entirely, so the request carries only
        // the fields given a value; an empty nickname is skipped rather than sent as blank.
        val map = mutableMapOf<String, Any>()
        if (!headPictureKeys.isNullOrEmpty()) {
            var headPicture = ""
            headPictureKeys.forEach {
                // Each key gets the fixed bucket prefix plus a trailing comma; for keys a and b
                // this gives prefix+a,prefix+b, and the next line drops the final comma.
                headPicture += "https://app-bucket.oss.example/" + it + ","
            }
            headPicture = headPicture.substring(0, headPicture.length - 1)
            map["head_picture"] = headPicture
        }
        if (!user_photo.isNullOrEmpty()) {
            // Photos are sent as numbered entries starting at 1, so two files become user_photo1
            // and user_photo2.
            user_photo.forEachIndexed { i, file ->
                map["user_photo${i+1}"] = file
            }

        }
        if (!nickname.isNullOrEmpty())
            map["nickname"] = nickname
        if (!signature.isNullOrEmpty())
            map["signature"] = signature
        if (!birthday.isNullOrEmpty())
            map["birthday"] = birthday
        if (!constellation.isNullOrEmpty())
            map["constellation"] = constellation
        if (!profession.isNullOrEmpty())
            map["profession"] = profession
        if (province != null)
            // Regions are sent by id only, while the whole RegionListBean objects are passed back
            // to the view on success.
            map["province_id"] = province.id
        if (city != null)
            map["city_id"] = city.id
        if (county != null)
            map["county_id"] = county.id

        Net.post(mContext, UrlUtils().perfectionUserData, map,
            object : Net.Callback(mContext, true) {
                override fun onSuccess(t: Any?) {
                    // Echoes the values that were submitted, not data read from the server's
                    // reply; head_picture is the joined address string built above, or null when
                    // no keys were given.
                    mView?.perfectionUserData(
                        map["head_picture"]?.toString(),
                        user_photo,
                        nickname,
                        signature,
                        birthday,
                        constellation,
                        profession,
                        province,
                        city,
                        county
                    )
                }

                override fun onError(apiException: Throwable?) {
                    mView?.onError()
                }

                override fun onMessage(status: Int, msg: String) {
                    super.onMessage(status, msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    @SuppressLint("SimpleDateFormat")
    override fun uploadFiles(arrayList: List<LocalMedia>) {
        // The view is told before any file is read or key built; with an empty list no upload
        // starts and no callback ever fires, so onUploadFinish is never called.
        mView?.onUploadStart()
        val files = mutableListOf<File>()
        val urls = arrayListOf<String>()
        val isDones = mutableListOf<Boolean>()
        val failed = mutableListOf<String>()
        arrayList.forEach({ media ->
            val file = File(if (media.isCompressed) media.compressPath else media.path)
            files.add(file)
            urls.add(
                "android_images/" + MyApplication.getInstance().user.user_id + "/"
                        + TimeUtils.getNowString(SimpleDateFormat("yyyyMMddHHmmss")) + "_" + FileUtils.getFileName(
                    file
                )
            )
            isDones.add(false)
        })
        // All uploads start together without waiting on each other; index i ties each callback to
        // its own file, key and flag.
        arrayList.forEachIndexed { i, it ->
            OSSOperUtils.newInstance(mContext)
                .putObjectMethod(urls[i], files[i].path,
                    OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize -> },
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                            // A flag is set by this upload's own callback, whichever upload
                            // finishes first. The callbacks run on other threads, so the flags are
                            // set, checked and cleared under one lock.
                            synchronized(isDones) {
                                isDones[i] = true
                                // once every upload has reported back, reset the flags and notify the view
                                if (isDones.all { it == true }) {
                                    isDones.forEachIndexed { index, _ ->
                                        isDones[index] = false
                                    }
                                    mContext?.runOnUiThread {
                                        mView?.onUploadFinish()
                                        // When the last callback is a success, at least that
                                        // upload's key remains after the failed keys are removed.
                                        mView?.uploadFiles(urls - failed)
                                    }
                                }
                            }
                        }

                        override fun onFailure(
                            request: PutObjectRequest?, clientException: ClientException?,
                            serviceException: ServiceException?
                        ) {
                            // A failed upload is shown and also counts as finished, so the batch
                            // still completes. The view then gets the other files' keys, not this one.
                            mContext?.runOnUiThread { ToastUtils.showShort("上传失败") }
                            synchronized(isDones) {
                                failed.add(urls[i])
                                isDones[i] = true
                                if (isDones.all { it == true }) {
                                    isDones.forEachIndexed { index, _ ->
                                        isDones[index] = false
                                    }
                                    mContext?.runOnUiThread {
                                        mView?.onUploadFinish()
                                        // If every upload failed, the view gets onUploadFinish but
                                        // no uploadFiles call, so an empty key list never reaches
                                        // it.
                                        if (failed.size < urls.size) mView?.uploadFiles(urls - failed)
                                    }
                                }
                            }
                        }
                    })
        }
    }
}
