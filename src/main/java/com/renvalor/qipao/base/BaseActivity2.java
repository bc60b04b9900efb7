package com.renvalor.qipao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen without a presenter: sets its layout, then runs initAll, setListener, processLogic.
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    protected Context mContext;

    protected abstract int getLayoutRes();

    protected abstract void initAll();

    protected abstract void setListener();

    protected abstract void processLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutRes());
        beforeInit();
        initAll();
        setListener();
        processLogic();
    }

    /** Runs after the layout is set and before initAll. */
    protected void beforeInit() {
    }

    public Context getMContext() {
        return mContext;
    }
}
