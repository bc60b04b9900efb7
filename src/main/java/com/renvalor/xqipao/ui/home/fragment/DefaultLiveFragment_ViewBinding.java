package com.renvalor.xqipao.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the DefaultLiveFragment views when constructed and clears them in unbind. It keeps a
 * reference to the fragment until unbind runs.
 */
public class DefaultLiveFragment_ViewBinding implements Unbinder {
  private DefaultLiveFragment target;

  @UiThread
  public DefaultLiveFragment_ViewBinding(DefaultLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The layout must
    // therefore contain all seventeen views, or binding fails at construction.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.riv1 = Utils.findRequiredViewAsType(source, R.id.riv1, "field 'riv1'", RoundedImageView.class);
    target.tvHostNum1 = Utils.findRequiredViewAsType(source, R.id.tv_host_num1, "field 'tvHostNum1'", TextView.class);
    target.tvRoomName1 = Utils.findRequiredViewAsType(source, R.id.tv_room_name1, "field 'tvRoomName1'", TextView.class);
    target.riv2 = Utils.findRequiredViewAsType(source, R.id.riv2, "field 'riv2'", RoundedImageView.class);
    target.tvHostNum2 = Utils.findRequiredViewAsType(source, R.id.tv_host_num2, "field 'tvHostNum2'", TextView.class);
    target.tvRoomName2 = Utils.findRequiredViewAsType(source, R.id.tv_room_name2, "field 'tvRoomName2'", TextView.class);
    target.riv3 = Utils.findRequiredViewAsType(source, R.id.riv3, "field 'riv3'", RoundedImageView.class);
    target.tvHostNum3 = Utils.findRequiredViewAsType(source, R.id.tv_host_num3, "field 'tvHostNum3'", TextView.class);
    target.tvRoomName3 = Utils.findRequiredViewAsType(source, R.id.tv_room_name3, "field 'tvRoomName3'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
  }

  /**
   * A subclass overriding this must call super so the fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DefaultLiveFragment target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referencing the fragment even before its fields are
    // reset.
    this.target = null;

    // After this point the fragment holds no references to the bound views, so any use of them
    // throws a NullPointerException.
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.riv1 = null;
    target.tvHostNum1 = null;
    target.tvRoomName1 = null;
    target.riv2 = null;
    target.tvHostNum2 = null;
    target.tvRoomName2 = null;
    target.riv3 = null;
    target.tvHostNum3 = null;
    target.tvRoomName3 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
  }
}
