/*
 * Assigns the frame's single RelativeLayout child to the relativelayout field, and sets it back to
 * null on unbind.
 */
package com.renvalor.xqipao.utils.view.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

public class FullServiceView_ViewBinding implements Unbinder {
  private FullServiceView target;

  @UiThread
  public FullServiceView_ViewBinding(FullServiceView target) {
    this(target, target);
  }

  @UiThread
  public FullServiceView_ViewBinding(FullServiceView target, View source) {
    this.target = target;

    // Fails during construction if R.id.relativelayout is absent or is not a RelativeLayout.
    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullServiceView target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativelayout = null;
  }
}
