/*
 * Connects RoomSettingActivity's annotated fields and its onClick method to the views under a
 * given root. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. The five clickable views get a debouncing listener that forwards to
 * target.onClick, and they are also kept in private fields here. unbind undoes both; it can run
 * only once, and a second call throws IllegalStateException.
 */
package com.renvalor.xqipao.ui.room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RoomSettingActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove them. In order they are the back
   * image, the right title text, the replace text, and the public and private rows.
   */
  private View view2131296616;

  private View view2131297569;

  private View view2131297564;

  private View view2131296880;

  private View view2131296879;

  @UiThread
  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomSettingActivity_ViewBinding(final RoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // Every view here is required, so a missing id throws an exception naming the field and method
    // it was meant for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296616 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a target
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.edRoomName = Utils.findRequiredViewAsType(source, R.id.ed_room_name, "field 'edRoomName'", EditText.class);
    target.rivRoomCover = Utils.findRequiredViewAsType(source, R.id.riv_room_cover, "field 'rivRoomCover'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_replace, "field 'tvReplace' and method 'onClick'");
    target.tvReplace = Utils.castView(view, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    view2131297564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewRoomBg = Utils.findRequiredViewAsType(source, R.id.recyclerView_room_bg, "field 'recyclerViewRoomBg'", RecyclerView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", SwitchCompat.class);
    target.ivPublic = Utils.findRequiredViewAsType(source, R.id.iv_public, "field 'ivPublic'", ImageView.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.ivPrivate = Utils.findRequiredViewAsType(source, R.id.iv_private, "field 'ivPrivate'", ImageView.class);
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.llRoomPassword = Utils.findRequiredViewAsType(source, R.id.ll_room_password, "field 'llRoomPassword'", LinearLayout.class);
    target.edTakeName = Utils.findRequiredViewAsType(source, R.id.ed_take_name, "field 'edTakeName'", EditText.class);
    target.recyclerViewRoomType = Utils.findRequiredViewAsType(source, R.id.recyclerView_room_type, "field 'recyclerViewRoomType'", RecyclerView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.edWelcom = Utils.findRequiredViewAsType(source, R.id.ed_welcom, "field 'edWelcom'", EditText.class);
    target.recyclerViewRoom = Utils.findRequiredViewAsType(source, R.id.recyclerView_room, "field 'recyclerViewRoom'", RecyclerView.class);
    // The public and private rows have no field in the activity; they are only wired to onClick.
    view = Utils.findRequiredView(source, R.id.ll_public, "method 'onClick'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onClick'");
    view2131296879 = view;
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
    RoomSettingActivity target = this.target;
    // The target is cleared first, so any later call fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be freed even if the activity object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivAdd = null;
    target.viewLine = null;
    target.edRoomName = null;
    target.rivRoomCover = null;
    target.tvReplace = null;
    target.recyclerViewRoomBg = null;
    target.sc = null;
    target.ivPublic = null;
    target.tvPublic = null;
    target.ivPrivate = null;
    target.tvPrivate = null;
    target.edPassword = null;
    target.llRoomPassword = null;
    target.edTakeName = null;
    target.recyclerViewRoomType = null;
    target.llPassword = null;
    target.edWelcom = null;
    target.recyclerViewRoom = null;

    // Removing the listeners drops each view's reference to the activity held through the
    // anonymous listener.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297564.setOnClickListener(null);
    view2131297564 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
