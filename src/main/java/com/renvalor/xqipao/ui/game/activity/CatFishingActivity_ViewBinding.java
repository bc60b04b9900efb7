/*
 * Connects a CatFishingActivity to its layout. The constructor looks up five views and stores them
 * in the activity's fields. It then finds nine clickable views and routes every click to the
 * activity's single onClick method, keeping its own reference to each of those nine views. unbind
 * undoes all of this once: it nulls the activity fields and detaches the click listeners. The
 * constructor must run before unbind, and each instance may be unbound only once.
 */
package com.renvalor.xqipao.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.utils.view.CircularProgressView;

public class CatFishingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CatFishingActivity target;

  /**
   * Each of these view fields keeps a clicked view so that unbind can remove its listener, because
   * the activity holds no reference to these views.
   */
  private View view2131297139;

  private View view2131296732;

  private View view2131296662;

  private View view2131296666;

  private View view2131296598;

  private View view2131296596;

  private View view2131296597;

  private View view2131297145;

  private View view2131296616;

  @UiThread
  public CatFishingActivity_ViewBinding(CatFishingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatFishingActivity_ViewBinding(final CatFishingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circular_progress_view, "field 'circularProgressView'", CircularProgressView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Clickable views are found without a type check, since only View.setOnClickListener is needed
    // on them.
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onClick'");
    view2131297139 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, and
    // that flag is shared by all such listeners, so rapid taps on any of these views reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine views call this same handler, so onClick must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ranking, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onClick'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jackpot, "method 'onClick'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_100, "method 'onClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_10, "method 'onClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start, "method 'onClick'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296616 = view;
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
    // The field is copied to a local before it is cleared, so the nulling below still reaches the
    // activity.
    CatFishingActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.circularProgressView = null;
    target.tvCount = null;
    target.tvText = null;
    target.ivImg = null;

    // Clearing each listener drops the anonymous listener's captured reference to target, so the
    // views no longer keep the activity reachable.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
