/*
 * Binds ShareRoomDialog's four LinearLayout fields and its close TextView, putting a debounced
 * click listener on each of the five and sending every click to the dialog's onClick(View). Each
 * clickable view is also kept in a private field so unbind can null the dialog's fields and remove
 * the listeners; a second unbind throws.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

public class ShareRoomDialog_ViewBinding implements Unbinder
{
    /**
     * Nulled by unbind; a null here makes any later unbind call throw.
     */
    private ShareRoomDialog target;

    /**
     * Kept so unbind can detach the listener from the R.id.ll_qq view; the four View fields below
     * do the same for the other clickable ids.
     */
    private View view7f090402;

    private View view7f090409;

    private View view7f09041f;

    private View view7f090403;

    private View view7f090228;

    /**
     * Binds against the dialog window's decor view, so ids are searched across the whole window
     * content.
     */
    @UiThread
    public ShareRoomDialog_ViewBinding(ShareRoomDialog target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fails with IllegalStateException if any of the five ids is absent under source or its view
     * does not match the cast class; the description string identifies which field or method was
     * affected.
     */
    @UiThread
    public ShareRoomDialog_ViewBinding(final ShareRoomDialog target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");

        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        view7f090402 = view;

        // The debouncing listener drops repeat clicks until the main thread runs its posted
        // re-enable, so one tap on a share option triggers a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq_kongjian, "field 'llQqKongjian' and method 'onClick'"
        );

        target.llQqKongjian = Utils.castView(view, R.id.ll_qq_kongjian, "field 'llQqKongjian'", LinearLayout.class
        );
        view7f090409 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClick'"
        );

        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class
        );
        view7f09041f = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pengyouquan, "field 'llPengyouquan' and method 'onClick'"
        );

        target.llPengyouquan = Utils.castView(view, R.id.ll_pengyouquan, "field 'llPengyouquan'", LinearLayout.class
        );
        view7f090403 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Unlike the four LinearLayout rows, this view is cast to TextView, so the close id must
        // refer to a TextView in the layout.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");

        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view7f090228 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears target first so a repeated call throws, then nulls the five dialog fields and removes
     * each listener before releasing the stored view.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        ShareRoomDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llQq = null;
        target.llQqKongjian = null;
        target.llWeixin = null;
        target.llPengyouquan = null;
        target.tvClose = null;

        view7f090402.setOnClickListener(null);
        view7f090402 = null;
        view7f090409.setOnClickListener(null);
        view7f090409 = null;
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f090403.setOnClickListener(null);
        view7f090403 = null;
        view7f090228.setOnClickListener(null);
        view7f090228 = null;
    }
}
