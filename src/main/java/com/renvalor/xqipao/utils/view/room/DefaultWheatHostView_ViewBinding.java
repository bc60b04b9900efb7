/*
 * Binds the five child views of a DefaultWheatHostView to its fields by looking each one up by ID
 * under a source view, and clears them again on unbind. The constructor must run before unbind,
 * and each binding can be unbound only once.
 */
package com.renvalor.xqipao.utils.view.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class DefaultWheatHostView_ViewBinding implements Unbinder {
  private DefaultWheatHostView target;

  @UiThread
  public DefaultWheatHostView_ViewBinding(DefaultWheatHostView target) {
    // Uses the view itself as the root to search, for when the bound views are its own children.
    this(target, target);
  }

  @UiThread
  public DefaultWheatHostView_ViewBinding(DefaultWheatHostView target, View source) {
    this.target = target;

    // Each lookup fails during construction if the ID is absent or the view has a different type;
    // the quoted field name goes into that error.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.iv_ripple1, "field 'svgaImageView'", SVGAImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.rivHeadPortrat = Utils.findRequiredViewAsType(source, R.id.riv, "field 'rivHeadPortrat'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultWheatHostView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaImageView = null;
    target.ivAdd = null;
    target.ivCrown = null;
    target.rlUser = null;
    target.rivHeadPortrat = null;
  }
}
