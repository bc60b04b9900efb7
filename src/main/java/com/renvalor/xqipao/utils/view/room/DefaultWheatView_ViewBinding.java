/*
 * Links DefaultWheatView to its layout for ButterKnife. The constructor looks up each bound id in
 * source, casts it and stores it in the target's package-private field. It gives the add, avatar
 * and lock views click listeners that call target.onClick. unbind clears those fields, detaches
 * the three listeners and can run only once.
 */
package com.renvalor.xqipao.utils.view.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.renvalor.xqipao.utils.view.GameImgView;

public class DefaultWheatView_ViewBinding implements Unbinder {
  private DefaultWheatView target;

  /**
   * Held only so unbind can remove the click listeners it set.
   */
  private View ivAddView;
  private View rivView;
  private View ivLockView;

  @UiThread
  public DefaultWheatView_ViewBinding(DefaultWheatView target) {
    // The view is its own lookup root, which is what ButterKnife.bind(this) in initView uses.
    this(target, target);
  }

  @UiThread
  public DefaultWheatView_ViewBinding(final DefaultWheatView target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivRipple = Utils.findRequiredViewAsType(source, R.id.iv_ripple, "field 'ivRipple'", SVGAImageView.class);
    View view;
    // The text is used in the error thrown when the id is missing; the view is found first and
    // then cast, because it also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv, "field 'riv' and method 'onClick'");
    target.riv = Utils.castView(view, R.id.riv, "field 'riv'", RoundedImageView.class);
    rivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.svga = Utils.findRequiredViewAsType(source, R.id.svga, "field 'svga'", ImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvCover1 = Utils.findRequiredViewAsType(source, R.id.tv_cover1, "field 'tvCover1'", TextView.class);
    target.ivMic1 = Utils.findRequiredViewAsType(source, R.id.iv_mic1, "field 'ivMic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onClick'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    ivLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.gameImgView = Utils.findRequiredViewAsType(source, R.id.game_imgview, "field 'gameImgView'", GameImgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultWheatView target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivRipple = null;
    target.ivAdd = null;
    target.riv = null;
    target.svga = null;
    target.ivCrown = null;
    target.tvCover1 = null;
    target.ivMic1 = null;
    target.ivLock = null;
    target.rlUser = null;
    target.tvUserName = null;
    target.gameImgView = null;

    // Detaching the listeners stops the views from calling a target whose fields are now null.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    rivView.setOnClickListener(null);
    rivView = null;
    ivLockView.setOnClickListener(null);
    ivLockView = null;
  }
}
