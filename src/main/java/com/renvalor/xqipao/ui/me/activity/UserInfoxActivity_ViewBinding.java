/*
 * Connects UserInfoxActivity's annotated fields to views in its layout and routes six clickable
 * views to its onClick method. The constructor looks up each view by id under a root view and
 * fails if a required view is missing or has the wrong type. It gives the clickable views a
 * debouncing listener and keeps a reference to each of them. unbind undoes this: it nulls every
 * field on the activity, detaches each stored listener, and may run only once.
 */
package com.renvalor.xqipao.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.utils.view.GradeView;
import com.hyphenate.easeui.utils.view.JueView;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.renvalor.xqipao.utils.view.MarqueeTextView;

public class UserInfoxActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
     */
    private UserInfoxActivity target;

    /**
     * These six references point to the views that received click listeners and are kept only so
     * unbind can detach them. The one for iv_bak has no matching field on the activity.
     */
    private View view2131296622;
    private View view2131296649;
    private View view2131297469;
    private View view2131296616;
    private View view2131296844;
    private View view2131296617;

    @UiThread
    public UserInfoxActivity_ViewBinding(UserInfoxActivity target) {
        // Searching from the window's decor view covers the whole activity layout, so this needs
        // the content view to exist already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoxActivity_ViewBinding(final UserInfoxActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // only names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.tvNuickName = Utils.findRequiredViewAsType(source, R.id.tv_nuick_name, "field 'tvNuickName'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Each clickable view is looked up once, cast for its field, stored for unbind, then given
        // a listener that forwards to the shared onClick, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
        target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        view2131296622 = view;
        // Butter Knife's debouncing listener filters out rapid repeat clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClick'");
        target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
        target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onClick'");
        target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ctlTitle = Utils.findRequiredViewAsType(source, R.id.ctlTitle, "field 'ctlTitle'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        // viewLine is kept as a plain View, so no type check is made.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_find_her, "field 'llFindHer' and method 'onClick'");
        target.llFindHer = Utils.castView(view, R.id.ll_find_her, "field 'llFindHer'", LinearLayout.class);
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
        target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", MarqueeTextView.class);
        target.viewGrade = Utils.findRequiredViewAsType(source, R.id.view_grade, "field 'viewGrade'", GradeView.class);
        target.viewJue = Utils.findRequiredViewAsType(source, R.id.view_jue, "field 'viewJue'", JueView.class);
        // iv_bak is bound only for its click; onClick treats it like iv_back and closes the
        // screen.
        view = Utils.findRequiredView(source, R.id.iv_bak, "method 'onClick'");
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoxActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared right after the check
        // so a later call fails it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.viewPager = null;
        target.banner = null;
        target.tvNuickName = null;
        target.tvVip = null;
        target.tvTime = null;
        target.ivChat = null;
        target.ivFollow = null;
        target.tvFollowCount = null;
        target.tvFansCount = null;
        target.tvLive = null;
        target.ctlTitle = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivAdd = null;
        target.viewLine = null;
        target.recyclerView = null;
        target.coordinatorLayout = null;
        target.rlLoad = null;
        target.llFindHer = null;
        target.riv = null;
        target.tvAutograph = null;
        target.viewGrade = null;
        target.viewJue = null;

        // Removing each listener breaks the path from the view back to the activity through the
        // forwarding listener.
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
    }
}
