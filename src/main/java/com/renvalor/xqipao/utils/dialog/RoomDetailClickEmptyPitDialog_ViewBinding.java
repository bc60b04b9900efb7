package com.renvalor.xqipao.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

/**
 * Binds the empty-seat dialog's three action labels and cancel control. All four clicks go through
 * the dialog's single onClick.
 */
public class RoomDetailClickEmptyPitDialog_ViewBinding implements Unbinder {
  private RoomDetailClickEmptyPitDialog target;

  private View clearXinDongViewRef;
  private View jinMaiViewRef;
  private View prohibitViewRef;
  private View cancelViewRef;

  @UiThread
  public RoomDetailClickEmptyPitDialog_ViewBinding(RoomDetailClickEmptyPitDialog target) {
    // Needs the dialog's window content set before construction, since lookup starts at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDetailClickEmptyPitDialog_ViewBinding(final RoomDetailClickEmptyPitDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_xin_dong, "field 'tvClearXinDong' and method 'onClick'");
    target.tvClearXinDong = Utils.castView(view, R.id.tv_clear_xin_dong, "field 'tvClearXinDong'", TextView.class);
    clearXinDongViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jin_mai, "field 'tvJinMai' and method 'onClick'");
    target.tvJinMai = Utils.castView(view, R.id.tv_jin_mai, "field 'tvJinMai'", TextView.class);
    jinMaiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prohibit, "field 'tvProhibit' and method 'onClick'");
    target.tvProhibit = Utils.castView(view, R.id.tv_prohibit, "field 'tvProhibit'", TextView.class);
    prohibitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel is bound for clicks only and has no field on the dialog. Its listener is removed
    // through cancelViewRef.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelViewRef = view;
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
    RoomDetailClickEmptyPitDialog target = this.target;
    // A second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearXinDong = null;
    target.tvJinMai = null;
    target.tvProhibit = null;

    // Detaching listeners stops the views from keeping the dialog reachable after unbind.
    clearXinDongViewRef.setOnClickListener(null);
    clearXinDongViewRef = null;
    jinMaiViewRef.setOnClickListener(null);
    jinMaiViewRef = null;
    prohibitViewRef.setOnClickListener(null);
    prohibitViewRef = null;
    cancelViewRef.setOnClickListener(null);
    cancelViewRef = null;
  }
}
