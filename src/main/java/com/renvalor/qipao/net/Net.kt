/*
 * Builds a form or multipart POST from a parameter map and queues it on OkHttp's threads, with the
 * saved token in a header. The Callback's start shows an optional loading dialog before the call
 * is queued. succeed or fail then run on the main thread through one shared Handler: each
 * dismisses the dialog, hands the result to the reader, and calls onMessage, then onSuccess or
 * onError, and last onComplete.
 */
package com.renvalor.qipao.net

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lzy.okgo.model.Response
import com.renvalor.qipao.MyApplication
import com.renvalor.qipao.base.BaseBean
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.IOException

/**
 * Posts to the server with the user's token and reads the answer through OkGoCallback; the
 * callback hears of it on the main thread.
 */
object Net {
    private val client = OkHttpClient()
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(context: Context?, url: String, params: Map<String, Any?>, callback: Callback) {
        // A single File value turns the whole body into multipart, and plain values then go as
        // text parts. A null value is sent as an empty string in either body.
        val body: RequestBody = if (params.values.any { it is File }) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            params.forEach { (k, v) ->
                if (v is File) multipart.addFormDataPart(k, v.name, RequestBody.create(MediaType.parse("application/octet-stream"), v))
                else multipart.addFormDataPart(k, v?.toString() ?: "")
            }
            multipart.build()
        } else {
            val form = FormBody.Builder()
            params.forEach { (k, v) -> form.add(k, v?.toString() ?: "") }
            form.build()
        }
        // With no saved token, the header is sent empty rather than left out.
        val request = Request.Builder().url(url).header("token", MyApplication.getInstance().token ?: "").post(body).build()
        callback.start(context)
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.fail(e) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                try {
                    // Parsing runs on OkHttp's thread; any Throwable it raises goes to fail
                    // instead of succeed.
                    val bean = callback.reader.convertResponse(response)
                    main.post { callback.succeed(bean) }
                } catch (e: Throwable) {
                    main.post { callback.fail(e) }
                }
            }
        })
    }

    /**
     * What a request reports: onMessage with the server's status and info, then onSuccess with the
     * data, or onError; with loading set, a loading dialog shows meanwhile.
     */
    abstract class Callback @JvmOverloads constructor(private val context: Context? = null, private val loading: Boolean = false) {
        internal val reader = object : OkGoCallback<BaseBean<Any?>>() {}
        private var dialog: ProgressDialog? = null

        abstract fun onSuccess(t: Any?)

        abstract fun onError(apiException: Throwable?)

        open fun onMessage(status: Int, msg: String) {
        }

        /** Runs last, after onSuccess or onError. */
        open fun onComplete() {
        }

        internal fun start(context: Context?) {
            if (loading && context is Activity && !context.isFinishing) {
                dialog = ProgressDialog.show(context, null, "加载中...")
            }
        }

        internal fun succeed(bean: BaseBean<Any?>?) {
            dialog?.dismiss()
            reader.onSuccess(Response.success(bean))
            // A null bean is reported as status 1 with an empty message, and onSuccess then gets
            // null.
            onMessage(bean?.status ?: 1, bean?.info ?: "")
            onSuccess(bean?.data)
            onComplete()
        }

        internal fun fail(e: Throwable) {
            dialog?.dismiss()
            reader.onError(Response.error(e))
            // Only an ApiException reaches onMessage, with its code; other failures go straight to
            // onError.
            if (e is ApiException) onMessage(e.code, e.message ?: "")
            onError(e)
            onComplete()
        }
    }
}
