// Stand-in for OkGo (not served): base request callback, as OkGoCallback extends it.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Turns the raw OkHttp response into the body; a throw makes the call an error. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
