/*
 * Adds stored headers to each outgoing OkHttp request, refreshing the token header from
 * MyApplication on every call.
 */
package com.renvalor.xqipao.data.api;

import com.renvalor.qipao.MyApplication;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccessTokenInterceptor implements Interceptor {

    public static String token = "";

    //用于保存更新的Header
    private static final Map<String, String> mHeaderMap = new ConcurrentHashMap<>();

    /**
     * mHeaderMap is static, so every instance merges into one shared map, and a later value for
     * the same key replaces the earlier one.
     */
    public AccessTokenInterceptor(Map<String, String> headers) {
        mHeaderMap.putAll(headers);
    }

    public Map<String, String> getHeaders() {
        return mHeaderMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mRequest = chain.request();
        mHeaderMap.put("token", MyApplication.getInstance().getToken());
        // headers(...) replaces the request's whole header set, so headers the request carried
        // that are not in mHeaderMap are dropped.
        mRequest = mRequest.newBuilder().headers(Headers.of(mHeaderMap)).build();
        return chain.proceed(mRequest);
    }

}
