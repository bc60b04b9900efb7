package com.renvalor.xqipao.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

/**
 * Binder for HomeRoomDialog. All three views share one onClick, which must tell them apart by the
 * view passed in.
 */
public class HomeRoomDialog_ViewBinding implements Unbinder {

    private HomeRoomDialog target;

    private View collectionClickView;
    private View reportClickView;
    private View cleanClickView;

    @UiThread
    public HomeRoomDialog_ViewBinding(HomeRoomDialog target) {
        // Uses the window's decor view, so this must run after the dialog window is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeRoomDialog_ViewBinding(final HomeRoomDialog target, View view) {
        this.target = target;

        View view2;
        // findRequiredView throws if the id is absent from the layout, and names the field and
        // method in the message.
        view2 = Utils.findRequiredView(view, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
        target.tvCollection = Utils.castView(view2, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        collectionClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view2, R.id.tv_report, "field 'tvReport'", TextView.class);
        reportClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
        target.tvClean = Utils.castView(view2, R.id.tv_clean, "field 'tvClean'", TextView.class);
        cleanClickView = view2;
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
        HomeRoomDialog target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCollection = null;
        target.tvReport = null;
        target.tvClean = null;

        // Each anonymous listener captures the dialog. Clearing them stops the views from keeping
        // the dialog reachable after unbind.
        collectionClickView.setOnClickListener(null);
        collectionClickView = null;
        reportClickView.setOnClickListener(null);
        reportClickView = null;
        cleanClickView.setOnClickListener(null);
        cleanClickView = null;
    }
}
