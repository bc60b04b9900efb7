package com.renvalor.xqipao.base.presenter;

import android.content.Context;

import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.api.ApiClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * A presenter holding its view weakly, the server's api, and the requests it has running.
 */
public class BasePresenter<V extends IView> implements IPresenter {
    protected WeakReference<V> MvpRef;
    protected ApiClient api = ApiClient.getInstance();
    protected Context mContext;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view, Context context) {
        MvpRef = new WeakReference<>(view);
        mContext = context;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Stops the requests still running; the view is gone. */
    public void detachView() {
        disposables.clear();
        MvpRef.clear();
    }
}
