package com.renvalor.xqipao.ui.room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

/**
 * Binds the game dialog's views. All four clickable views call the same onClick, which has to tell
 * them apart by the id of the view passed in.
 */
public class GameDialogFragment_ViewBinding implements Unbinder {
  private GameDialogFragment target;

  private View startClickView;

  private View overClickView;

  private View stopClickView;

  private View closeClickView;

  @UiThread
  public GameDialogFragment_ViewBinding(final GameDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivGlobel1 = Utils.findRequiredViewAsType(source, R.id.iv_globe1, "field 'ivGlobel1'", ImageView.class);
    target.ivGlobel2 = Utils.findRequiredViewAsType(source, R.id.iv_globe2, "field 'ivGlobel2'", ImageView.class);
    target.ivGlobel3 = Utils.findRequiredViewAsType(source, R.id.iv_globe3, "field 'ivGlobel3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onClick'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    startClickView = view;
    // Debounced: a rapid second tap on any debounced view, made before the main thread's next
    // message runs, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_over, "field 'ivOver' and method 'onClick'");
    target.ivOver = Utils.castView(view, R.id.iv_over, "field 'ivOver'", ImageView.class);
    overClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stop, "field 'ivStop' and method 'onClick'");
    target.ivStop = Utils.castView(view, R.id.iv_stop, "field 'ivStop'", ImageView.class);
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBox1 = Utils.findRequiredViewAsType(source, R.id.rl_box1, "field 'rlBox1'", RelativeLayout.class);
    target.rlBox2 = Utils.findRequiredViewAsType(source, R.id.rl_box2, "field 'rlBox2'", RelativeLayout.class);
    target.rlBox3 = Utils.findRequiredViewAsType(source, R.id.rl_box3, "field 'rlBox3'", RelativeLayout.class);
    // iv_close gets a listener but no field on target. closeClickView is the only reference to it
    // and the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeClickView = view;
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
    GameDialogFragment target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGlobel1 = null;
    target.ivGlobel2 = null;
    target.ivGlobel3 = null;
    target.ivStart = null;
    target.ivOver = null;
    target.ivStop = null;
    target.rlBox1 = null;
    target.rlBox2 = null;
    target.rlBox3 = null;

    // Listeners capture the fragment; removing them drops the views' hold on it.
    startClickView.setOnClickListener(null);
    startClickView = null;
    overClickView.setOnClickListener(null);
    overClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
