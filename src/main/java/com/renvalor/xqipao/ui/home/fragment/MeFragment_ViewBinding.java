/*
 * Looks up the views of the fragment's root layout and stores them in 21 fields on MeFragment. It
 * also sends taps on 13 of those views, one of which has no field, to the fragment's single
 * onClick method. The constructor does all the binding in one pass, and unbind undoes it. A
 * binding therefore goes from construction to exactly one unbind, and the shared target field
 * marks whether the bindings are still live.
 */
package com.renvalor.xqipao.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.utils.view.GradeView;
import com.hyphenate.easeui.utils.view.JueView;
import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null here means the bindings
   * were already released.
   */
  private MeFragment target;

  /**
   * Each click field keeps the view that got a listener, so unbind can detach it after the
   * fragment's own fields are nulled.
   */
  private View clickRiv;

  private View clickRlGoFriend;

  private View clickRlFollow;

  private View clickRlFans;

  private View clickRlVisit;

  private View clickRlWallet;

  private View clickRlDressUp;

  private View clickRlVip;

  private View clickRlAuth;

  private View clickRlService;

  private View clickRlProblem;

  private View clickRlSystemSetting;

  private View clickTvCopy;

  /**
   * source is the inflated root that every id is searched under. A layout missing any of these ids
   * makes the lookup throw IllegalStateException, and the exception text names the field or
   * method, so ids in the layout and here must stay in step.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, then cast, because the same View is needed both as
    // the typed field and as the listener host. castView throws if the layout's view is not a
    // RoundedImageView.
    view = Utils.findRequiredView(source, R.id.riv, "field 'riv' and method 'onClick'");
    target.riv = Utils.castView(view, R.id.riv, "field 'riv'", RoundedImageView.class);
    clickRiv = view;
    // Every listener forwards to the same target.onClick, so that method has to tell sources apart
    // by the clicked view's id. The debouncing wrapper drops a further click that arrives before
    // the previous one has been let through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Display-only views are bound with a typed lookup and get no listener, so they need no entry
    // in the click fields.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_go_friend, "field 'rlGoFriend' and method 'onClick'");
    target.rlGoFriend = Utils.castView(view, R.id.rl_go_friend, "field 'rlGoFriend'", RelativeLayout.class);
    clickRlGoFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onClick'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    clickRlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fans, "field 'rlFans' and method 'onClick'");
    target.rlFans = Utils.castView(view, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
    clickRlFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_visit_count, "field 'tvVisitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_visit, "field 'rlVisit' and method 'onClick'");
    target.rlVisit = Utils.castView(view, R.id.rl_visit, "field 'rlVisit'", RelativeLayout.class);
    clickRlVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From wallet onward the rows are bound and made clickable with no count text bound next to
    // them.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onClick'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    clickRlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dress_up, "field 'rlDressUp' and method 'onClick'");
    target.rlDressUp = Utils.castView(view, R.id.rl_dress_up, "field 'rlDressUp'", RelativeLayout.class);
    clickRlDressUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'rlVip' and method 'onClick'");
    target.rlVip = Utils.castView(view, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    clickRlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth, "field 'rlAuth' and method 'onClick'");
    target.rlAuth = Utils.castView(view, R.id.rl_auth, "field 'rlAuth'", RelativeLayout.class);
    clickRlAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onClick'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    clickRlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem, "field 'rlProblem' and method 'onClick'");
    target.rlProblem = Utils.castView(view, R.id.rl_problem, "field 'rlProblem'", RelativeLayout.class);
    clickRlProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_setting, "field 'rlSystemSetting' and method 'onClick'");
    target.rlSystemSetting = Utils.castView(view, R.id.rl_system_setting, "field 'rlSystemSetting'", RelativeLayout.class);
    clickRlSystemSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The custom GradeView and JueView types are checked by the cast as well, so swapping in
    // another widget class in the layout fails here at bind time.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.gradeView = Utils.findRequiredViewAsType(source, R.id.view_grade, "field 'gradeView'", GradeView.class);
    target.jueView = Utils.findRequiredViewAsType(source, R.id.view_jue, "field 'jueView'", JueView.class);
    // tv_copy is bound only for its click and is never stored on the fragment, so clickTvCopy is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    clickTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called once, after which the fragment's bound fields are null and its views no longer
   * call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment object
    // lives on, for example with its views destroyed but the instance retained.
    target.riv = null;
    target.tvNickName = null;
    target.tvId = null;
    target.tvFriendCount = null;
    target.rlGoFriend = null;
    target.tvFollowCount = null;
    target.rlFollow = null;
    target.tvFansCount = null;
    target.rlFans = null;
    target.tvVisitCount = null;
    target.rlVisit = null;
    target.rlWallet = null;
    target.rlDressUp = null;
    target.rlVip = null;
    target.rlAuth = null;
    target.rlService = null;
    target.rlProblem = null;
    target.rlSystemSetting = null;
    target.ivPicture = null;
    target.gradeView = null;
    target.jueView = null;

    // Each anonymous listener captures target, so removing it from the view stops the view tree
    // from keeping the fragment reachable and from calling onClick after unbind.
    clickRiv.setOnClickListener(null);
    clickRiv = null;
    clickRlGoFriend.setOnClickListener(null);
    clickRlGoFriend = null;
    clickRlFollow.setOnClickListener(null);
    clickRlFollow = null;
    clickRlFans.setOnClickListener(null);
    clickRlFans = null;
    clickRlVisit.setOnClickListener(null);
    clickRlVisit = null;
    clickRlWallet.setOnClickListener(null);
    clickRlWallet = null;
    clickRlDressUp.setOnClickListener(null);
    clickRlDressUp = null;
    clickRlVip.setOnClickListener(null);
    clickRlVip = null;
    clickRlAuth.setOnClickListener(null);
    clickRlAuth = null;
    clickRlService.setOnClickListener(null);
    clickRlService = null;
    clickRlProblem.setOnClickListener(null);
    clickRlProblem = null;
    clickRlSystemSetting.setOnClickListener(null);
    clickRlSystemSetting = null;
    clickTvCopy.setOnClickListener(null);
    clickTvCopy = null;
  }
}
