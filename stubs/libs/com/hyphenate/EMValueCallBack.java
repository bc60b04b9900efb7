// Stand-in for the Hyphenate chat SDK (not served): result callback of an SDK call that yields a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
