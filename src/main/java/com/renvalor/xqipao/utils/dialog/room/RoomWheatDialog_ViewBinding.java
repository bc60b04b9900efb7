/*
 * Binds five TextView fields of a RoomWheatDialog and attaches debounced click listeners to six
 * views, all forwarding to the dialog's one onClick(View). R.id.tv_clean_xd_all is bound for its
 * click only, so the dialog gets no field for it, but its view is still kept here so unbind can
 * remove its listener. unbind clears the five fields and all six listeners, and a second call
 * throws.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

public class RoomWheatDialog_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private RoomWheatDialog target;

    /**
     * Holds the R.id.tv_clean_xd view for listener removal in unbind; the five View fields below
     * serve the same purpose for the other clickable ids.
     */
    private View view7f0902f2;

    private View view7f0902f5;

    private View view7f0902f6;

    private View view7f0902ea;

    private View view7f0902f8;

    private View view7f0902f3;

    /**
     * Searches the dialog's whole window content by starting from its decor view.
     */
    @UiThread
    public RoomWheatDialog_ViewBinding(RoomWheatDialog target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws IllegalStateException from findRequiredView or castView if any of the six ids is
     * missing under source or a field's view is not a TextView; the description string names the
     * failing field or method.
     */
    @UiThread
    public RoomWheatDialog_ViewBinding(final RoomWheatDialog target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_clean_xd, "field 'tvCleanXd' and method 'onClick'"
        );

        target.tvCleanXd = Utils.castView(view, R.id.tv_clean_xd, "field 'tvCleanXd'", TextView.class
        );
        view7f0902f2 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                // Every listener calls the same onClick with the clicked view, so the dialog tells
                // the six apart from that argument.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forbidden, "field 'tvForbidden' and method 'onClick'"
        );

        target.tvForbidden = Utils.castView(view, R.id.tv_forbidden, "field 'tvForbidden'", TextView.class
        );
        view7f0902f5 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sealing_wheat, "field 'tvSealingWheat' and method 'onClick'"
        );

        target.tvSealingWheat = Utils.castView(view, R.id.tv_sealing_wheat, "field 'tvSealingWheat'",
                TextView.class);
        view7f0902f6 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");

        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view7f0902ea = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_xindong, "field 'tvShowXinDong' and method 'onClick'"
        );

        target.tvShowXinDong = Utils.castView(view, R.id.tv_show_xindong, "field 'tvShowXinDong'",
                TextView.class);
        view7f0902f8 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The description names only the method because no dialog field receives this view, which
        // is also why castView is skipped here.
        view = Utils.findRequiredView(source, R.id.tv_clean_xd_all, "method 'onClick'");

        view7f0902f3 = view;

        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears target before anything else so a repeated call throws, then nulls the five fields and
     * detaches the six listeners, including the field-less tv_clean_xd_all one.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        RoomWheatDialog target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCleanXd = null;
        target.tvForbidden = null;
        target.tvSealingWheat = null;
        target.tvClose = null;
        target.tvShowXinDong = null;

        // Removing each listener drops its captured reference to the dialog before the stored view
        // itself is released.
        view7f0902f2.setOnClickListener(null);
        view7f0902f2 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f0902f6.setOnClickListener(null);
        view7f0902f6 = null;
        view7f0902ea.setOnClickListener(null);
        view7f0902ea = null;
        view7f0902f8.setOnClickListener(null);
        view7f0902f8 = null;
        view7f0902f3.setOnClickListener(null);
        view7f0902f3 = null;
    }
}
