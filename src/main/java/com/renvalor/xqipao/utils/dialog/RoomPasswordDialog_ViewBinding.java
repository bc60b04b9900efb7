/*
 * Connects a RoomPasswordDialog's close icon, title, password grid and submit button to its
 * fields, with a root view that defaults to the dialog window's decor view. The close and submit
 * views also forward debounced clicks to the dialog's onClick method. unbind clears the fields and
 * both listeners and throws if it is called a second time.
 */
package com.renvalor.xqipao.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.lnkj.renvalor.R;

public class RoomPasswordDialog_ViewBinding implements Unbinder {
  private RoomPasswordDialog target;

  private View closeViewRef;
  private View submitViewRef;

  @UiThread
  public RoomPasswordDialog_ViewBinding(RoomPasswordDialog target) {
    // The dialog's content view must already be set, because each lookup fails when its id is
    // missing from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomPasswordDialog_ViewBinding(final RoomPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The password grid gets no click listener here, so any input handling has to be attached
    // elsewhere.
    target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitViewRef = view;
    // Close and submit both go to the same onClick, which has to branch on v's id.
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
    RoomPasswordDialog target = this.target;
    // Setting target to null on the next line is what makes a repeat call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.pswView = null;
    target.btnSubmit = null;

    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;
  }
}
