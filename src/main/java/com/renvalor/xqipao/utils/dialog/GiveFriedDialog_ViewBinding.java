package com.renvalor.xqipao.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

/**
 * Butter Knife binder for GiveFriedDialog. It fills the dialog's view fields and sends clicks on
 * rlClean and rlRecharge to target.onClick.
 */
public class GiveFriedDialog_ViewBinding implements Unbinder {

    private GiveFriedDialog target;

    private View cleanClickView;
    private View rechargeClickView;

    @UiThread
    public GiveFriedDialog_ViewBinding(GiveFriedDialog target) {
        // Binds against the window's decor view, so the dialog's window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiveFriedDialog_ViewBinding(final GiveFriedDialog target, View view) {
        this.target = target;

        View view2;
        target.tvTips = Utils.findRequiredViewAsType(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.rl_clean, "field 'rlClean' and method 'onClick'");
        target.rlClean = Utils.castView(view2, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
        // Kept so unbind can detach this listener after the dialog's fields are nulled.
        cleanClickView = view2;
        // The debouncing listener drops repeat taps that arrive before it resets on the main
        // thread.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
        target.rlRecharge = Utils.castView(view2, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
        rechargeClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveFriedDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
        target.rlClean = null;
        target.rlRecharge = null;

        cleanClickView.setOnClickListener(null);
        cleanClickView = null;
        rechargeClickView.setOnClickListener(null);
        rechargeClickView = null;
    }
}
