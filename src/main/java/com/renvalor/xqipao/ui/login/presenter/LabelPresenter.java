/*
 * Fetches one page of labels for a category and submits the user's chosen label ids, passing each
 * server result to the view held in MvpRef. Both requests register their Disposable through
 * addDisposable in onSubscribe, so the base presenter keeps track of them.
 */
package com.renvalor.xqipao.ui.login.presenter;

import android.content.Context;

import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.LabelModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.login.contacter.LabelContacts;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LabelPresenter extends BasePresenter<LabelContacts.View> implements LabelContacts.ILabelPre {

    public LabelPresenter(LabelContacts.View view, Context context) {
        super(view, context);
    }

    @Override
    public void indexLabel(String categoryId, int page) {
        api.indexLabel(categoryId, page, new BaseObserver<List<LabelModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<LabelModel> list) {
                // categoryId goes back with the list so the view can tell which category this page
                // belongs to.
                MvpRef.get().labelSuccess(categoryId, list);
            }
        });
    }

    @Override
    public void addLabel(String ids) {
        // ids is sent as one string, exactly as given; the reply body is ignored and only success
        // is reported.
        api.addLabel(ids, new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                MvpRef.get().addLabelSuccess();
            }
        });
    }
}
