/*
 * Wraps an OSS client built from a context and the app's API address. It starts an asynchronous
 * upload of a local file into the bucket named in code under the given key, reporting to
 * completed.
 */
package com.renvalor.qipao.util.oss

import android.content.Context
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.renvalor.qipao.net.UrlUtils

/** Uploads a local file to the app's bucket under an object key. */
class OSSOperUtils private constructor(private val client: OSSClient) {

    fun putObjectMethod(objectKey: String, localPath: String, progress: OSSProgressCallback<PutObjectRequest>,
                        completed: OSSCompletedCallback<PutObjectRequest, PutObjectResult>) {
        client.asyncPutObject(PutObjectRequest("app-bucket", objectKey, localPath), completed)
    }

    /**
     * newInstance builds a new client on each call; the constructor is private, so this is the
     * only way in.
     */
    companion object {
        @JvmStatic
        fun newInstance(context: Context?): OSSOperUtils = OSSOperUtils(OSSClient(context, UrlUtils().APIHTTP))
    }
}
