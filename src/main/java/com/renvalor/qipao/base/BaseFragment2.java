package com.renvalor.qipao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page without a presenter: inflates its layout, then runs initAll, setListener, processLogic.
 */
public abstract class BaseFragment2 extends Fragment {
    protected Context mContext;

    protected abstract int getLayoutRes();

    protected abstract void initAll();

    protected abstract void setListener();

    protected abstract void processLogic();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        beforeInit();
        initAll();
        setListener();
        processLogic();
    }

    /** Runs after the view exists and before initAll. */
    protected void beforeInit() {
    }

    public Context getMContext() {
        return mContext;
    }

    /** Pages read their view only while it exists, some without a null check. */
    @NonNull
    @Override
    public View getView() {
        return super.getView();
    }

    /** As in later support libraries. */
    @NonNull
    public View requireView() {
        return getView();
    }
}
