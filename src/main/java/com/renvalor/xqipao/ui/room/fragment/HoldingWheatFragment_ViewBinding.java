package com.renvalor.xqipao.ui.room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

/**
 * Binds no fields, only two click listeners that both go to onClick, so the handler must branch on
 * the clicked view's id. The binding's own fields are the only references unbind can use to detach
 * them.
 */
public class HoldingWheatFragment_ViewBinding implements Unbinder {
  private HoldingWheatFragment target;

  private View removeClickView;

  private View upWheatClickView;

  @UiThread
  public HoldingWheatFragment_ViewBinding(final HoldingWheatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onClick'");
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_wheat, "method 'onClick'");
    upWheatClickView = view;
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
    HoldingWheatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    removeClickView.setOnClickListener(null);
    removeClickView = null;
    upWheatClickView.setOnClickListener(null);
    upWheatClickView = null;
  }
}
