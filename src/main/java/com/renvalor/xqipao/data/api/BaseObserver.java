package com.renvalor.xqipao.data.api;

import com.renvalor.qipao.net.ApiException;
import com.renvalor.qipao.util.utilcode.ToastUtils;

import io.reactivex.Observer;

/**
 * Hears one request's data; a failure shows the server's message, or that the network failed.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e instanceof ApiException ? e.getMessage() : "网络错误");
    }

    @Override
    public void onComplete() {
    }
}
