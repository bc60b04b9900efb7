/*
 * Connects MeRoomActivity's annotated view fields to views found under a root view, and sends
 * clicks on the back icon and the right-hand text to the activity's onClick. The constructor does
 * every lookup at once, and each lookup throws if its id is absent or its view has the wrong type.
 * unbind undoes the work: it clears the activity's fields, then detaches the two click listeners
 * through the views kept for that purpose.
 */
package com.renvalor.xqipao.ui.room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lnkj.renvalor.R;

public class MeRoomActivity_ViewBinding implements Unbinder {
  private MeRoomActivity target;

  /**
   * Held only so that unbind can remove their click listeners after the activity's own fields have
   * been nulled.
   */
  private View ivBackView;
  private View tvRightView;

  @UiThread
  public MeRoomActivity_ViewBinding(MeRoomActivity target) {
    // Searches the whole window from its decor view, so this must run after the activity's content
    // view has been set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeRoomActivity_ViewBinding(final MeRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error thrown when the view is missing, naming both
    // the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeRoomActivity target = this.target;
    // A binder can be unbound only once; a second call throws instead of acting on views it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAdd = null;
    target.viewLine = null;
    target.viewpager = null;
    target.slidingtablayout = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
