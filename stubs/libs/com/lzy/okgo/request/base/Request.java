// Stand-in for OkGo (not served): base type of a request, only named by callbacks.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
