/*
 * Base OkGo callback that turns raw HTTP responses into the subclass's generic type and turns
 * failures into toast messages. convertResponse reads the type argument from the subclass's
 * declared superclass and parses the body with fastjson. For BaseBean replies it also checks the
 * status field and throws ApiException when that status is not a success value. OkGo routes such
 * throws to onError, which picks a message by exception class. Subclasses must be declared with a
 * parameterized type argument, such as BaseBean<X>.
 */
package com.renvalor.qipao.net

import com.alibaba.fastjson.JSON
import com.google.gson.JsonParseException
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.exception.StorageException
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.renvalor.qipao.R
import com.renvalor.qipao.base.BaseBean
import com.renvalor.qipao.util.utilcode.ToastUtils
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException

abstract class OkGoCallback<T> : AbsCallback<T>() {
    override fun onStart(request: Request<T, out Request<*, *>>?) {
        super.onStart(request)
    }

    override fun onSuccess(response: Response<T>) {
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onError(response: Response<T>) {
        super.onError(response)
        val throwable = response.exception
        if (throwable != null) {
            throwable.printStackTrace()
        }
        // HttpException shows no toast. Any class not listed falls to else, which shows the
        // exception's own message.
        when (throwable) {
            is ApiException -> {
                ToastUtils.showShort(throwable.message)
            }
            is HttpException -> {

            }
            is JsonParseException, is JSONException, is ParseException -> { //   解析错误
                ToastUtils.showShort(R.string.exception_parse)
            }
            is SocketTimeoutException -> { //   网络超时
                ToastUtils.showShort(R.string.exception_socket_time_out)
            }
            is UnknownHostException, is ConnectException -> { //   网络中断，请检查您的网络状态
                ToastUtils.showShort(R.string.exception_unkownhost)
            }
            is StorageException -> { //   存储失败
                ToastUtils.showShort(R.string.exception_storage)
            }
            else -> { //   其它错误
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    @Throws(Throwable::class)
    override fun convertResponse(response: okhttp3.Response): T? {
        // This works only on a concrete subclass, e.g. object : OkGoCallback<BaseBean<X>>(). A
        // bare type argument like String is not a ParameterizedType, so the code reaches the
        // IllegalStateException below.
        val genType = javaClass.genericSuperclass
        val params = (genType as ParameterizedType).actualTypeArguments
        val param = params[0]
        if (param is ParameterizedType) {
            val type = param.rawType
            val body = response.body()
            if (body != null) {
                // The body can be read only once, so the text is kept in s and parsed from there.
                val s = body.string()
                response.close()
                if (type != BaseBean::class.java) {
                    //非BaseBean的继承类返回
                    return JSON.parseObject(s, param)
                }
                // Example: {"status":2,"info":"bad"} becomes ApiException(2, "bad"), while status
                // 1 or 3 parses into the full type.
                val code = JSON.parseObject(s).getInteger("status")
                val msg = JSON.parseObject(s).getString("info")
                return if (code == 1 || code == 3) {
                    //成功的返回
                    JSON.parseObject(s, param)
                } else {
                    //自定义一个apiException异常，异常的message为后台定的错误提示语，统一抛出到onError回调
                    throw ApiException(code!!, msg!!)
                }
            }
            // A response without a body yields null rather than an error.
            return null
        }
        throw IllegalStateException("没有填写泛型参数")
    }
}
