package com.renvalor.xqipao.utils.view.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

/**
 * Links FullGiftServiceView's relativelayout field to its layout, failing if the id is missing.
 */
public class FullGiftServiceView_ViewBinding implements Unbinder {
  private FullGiftServiceView target;

  @UiThread
  public FullGiftServiceView_ViewBinding(FullGiftServiceView target) {
    this(target, target);
  }

  @UiThread
  public FullGiftServiceView_ViewBinding(FullGiftServiceView target, View source) {
    this.target = target;

    target.relativelayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the field once; a second call throws IllegalStateException.
    FullGiftServiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativelayout = null;
  }
}
