package com.renvalor.xqipao.ui.room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Looks up the dialog's views inside source, stores them on the target's fields and sends every
 * click on the ten clickable views to target.onClick. unbind() undoes both.
 */
public class RoomUserInfoDialogFragment_ViewBinding implements Unbinder {
  private RoomUserInfoDialogFragment target;

  private View view2131297565;

  private View view2131297096;

  private View view2131297141;

  private View view2131297134;

  private View view2131297109;

  private View view2131297099;

  private View view2131297158;

  private View view2131297127;

  private View view2131297119;

  private View view2131297150;

  /**
   * Must run on the main thread. Every lookup is required, so a layout missing any of these ids,
   * or holding one of the wrong type, throws here instead of leaving a null field.
   */
  @UiThread
  public RoomUserInfoDialogFragment_ViewBinding(final RoomUserInfoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string only shows up in the exception message when the view is missing, so
    // it has to keep naming the real field and handler.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view2131297565 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten views share one handler that gets the clicked view, so onClick has to tell them
        // apart by that view.
        target.onClick(v);
      }
    });
    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.viewGrade = Utils.findRequiredViewAsType(source, R.id.view_grade, "field 'viewGrade'", GradeView.class);
    target.viewJue = Utils.findRequiredViewAsType(source, R.id.view_jue, "field 'viewJue'", JueView.class);
    view = Utils.findRequiredView(source, R.id.rl_data, "field 'rlData' and method 'onClick'");
    target.rlData = Utils.castView(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rollow, "field 'rlRollow' and method 'onClick'");
    target.rlRollow = Utils.castView(view, R.id.rl_rollow, "field 'rlRollow'", RelativeLayout.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onClick'");
    target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_giving_gifts, "field 'rlGivingGifts' and method 'onClick'");
    target.rlGivingGifts = Utils.castView(view, R.id.rl_giving_gifts, "field 'rlGivingGifts'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down_wheat, "field 'rlDownWheat' and method 'onClick'");
    target.rlDownWheat = Utils.castView(view, R.id.rl_down_wheat, "field 'rlDownWheat'", RelativeLayout.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWheatBan = Utils.findRequiredViewAsType(source, R.id.iv_wheat_ban, "field 'ivWheatBan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wheat_bean, "field 'rlWheatBean' and method 'onClick'");
    target.rlWheatBean = Utils.castView(view, R.id.rl_wheat_bean, "field 'rlWheatBean'", RelativeLayout.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBanned = Utils.findRequiredViewAsType(source, R.id.iv_banned, "field 'ivBanned'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_msg, "field 'rlNoMsg' and method 'onClick'");
    target.rlNoMsg = Utils.castView(view, R.id.rl_no_msg, "field 'rlNoMsg'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kick_out, "field 'rlKickOut' and method 'onClick'");
    target.rlKickOut = Utils.castView(view, R.id.rl_kick_out, "field 'rlKickOut'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'llAdmin'", LinearLayout.class);
    target.ivWheat = Utils.findRequiredViewAsType(source, R.id.iv_wheat, "field 'ivWheat'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
    // This view has a click handler but no field on the target. The reference kept below is the
    // only one, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onClick'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomUserInfoDialogFragment target = this.target;
    // A second call fails here. The target is cleared before anything else, so even a partly
    // failed unbind cannot run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment's views be collected after the dialog's view
    // is destroyed.
    target.tvReport = null;
    target.riv = null;
    target.ivPicture = null;
    target.tvNickname = null;
    target.tvId = null;
    target.ivSex = null;
    target.tvAge = null;
    target.llSex = null;
    target.viewGrade = null;
    target.viewJue = null;
    target.rlData = null;
    target.ivFollow = null;
    target.rlRollow = null;
    target.rlPrivate = null;
    target.rlGivingGifts = null;
    target.rlDownWheat = null;
    target.ivWheatBan = null;
    target.rlWheatBean = null;
    target.ivBanned = null;
    target.rlNoMsg = null;
    target.rlKickOut = null;
    target.llAdmin = null;
    target.ivWheat = null;
    target.linearLayout = null;

    // Each listener captures the target, so a view that outlives unbind would keep the fragment
    // reachable until its listener is removed.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
  }
}
