package com.renvalor.xqipao.ui.room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds seven views with no click handling, so unbind only nulls fields. Each view is required and
 * must match its declared type, RoundedImageView and SmartRefreshLayout included, or the
 * constructor throws IllegalStateException.
 */
public class MeRoomFragment_ViewBinding implements Unbinder {
  private MeRoomFragment target;

  @UiThread
  public MeRoomFragment_ViewBinding(MeRoomFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvJostNum = Utils.findRequiredViewAsType(source, R.id.tv_jost_num, "field 'tvJostNum'", TextView.class);
    target.rlMe = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes any later unbind call throw instead of nulling the fields
    // twice.
    MeRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.riv = null;
    target.tvRoomName = null;
    target.tvIdentity = null;
    target.tvJostNum = null;
    target.rlMe = null;
  }
}
