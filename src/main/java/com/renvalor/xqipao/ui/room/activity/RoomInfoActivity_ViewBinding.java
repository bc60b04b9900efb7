package com.renvalor.xqipao.ui.room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds RoomInfoActivity's view fields and its shared onClick handler to views found under a root
 * view. unbind() undoes this and may run only once.
 */
public class RoomInfoActivity_ViewBinding implements Unbinder {
  private RoomInfoActivity target;

  /**
   * These four views are kept only so unbind() can detach their click listeners after the target's
   * fields are cleared.
   */
  private View ivBackView;
  private View tvSettingView;
  private View ivAddAdminView;
  private View ivAddBlackView;

  @UiThread
  public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomInfoActivity_ViewBinding(final RoomInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here at bind time with an exception naming the field and method, not
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a further click on any debounced view until the main thread
    // has run once more, so quick taps do not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Bound as a plain View, so no type cast is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rivHostUser = Utils.findRequiredViewAsType(source, R.id.riv_host_user, "field 'rivHostUser'", RoundedImageView.class);
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
    target.recyclerviewAdmin = Utils.findRequiredViewAsType(source, R.id.recyclerview_admin, "field 'recyclerviewAdmin'", RecyclerView.class);
    target.tvBlackCount = Utils.findRequiredViewAsType(source, R.id.tv_black_count, "field 'tvBlackCount'", TextView.class);
    target.recyclerviewBlacklist = Utils.findRequiredViewAsType(source, R.id.recyclerview_blacklist, "field 'recyclerviewBlacklist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_admin, "field 'ivAddAdmin' and method 'onClick'");
    target.ivAddAdmin = Utils.castView(view, R.id.iv_add_admin, "field 'ivAddAdmin'", ImageView.class);
    ivAddAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_black, "field 'ivAddBlack' and method 'onClick'");
    target.ivAddBlack = Utils.castView(view, R.id.iv_add_black, "field 'ivAddBlack'", ImageView.class);
    ivAddBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAdd = null;
    target.viewLine = null;
    target.riv = null;
    target.tvRoomName = null;
    target.tvRoomId = null;
    target.tvPopularity = null;
    target.tvSetting = null;
    target.rivHostUser = null;
    target.tvManagerCount = null;
    target.recyclerviewAdmin = null;
    target.tvBlackCount = null;
    target.recyclerviewBlacklist = null;
    target.ivAddAdmin = null;
    target.ivAddBlack = null;

    // Each anonymous listener holds the activity, so leaving it on the view would keep the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivAddAdminView.setOnClickListener(null);
    ivAddAdminView = null;
    ivAddBlackView.setOnClickListener(null);
    ivAddBlackView = null;
  }
}
