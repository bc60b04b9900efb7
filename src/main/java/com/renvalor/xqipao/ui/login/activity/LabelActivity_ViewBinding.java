/*
 * Binds LabelActivity's views and click handlers by resource id, and undoes them on unbind. The
 * constructor looks up each required view in the source hierarchy, stores two TextViews and two
 * RecyclerViews on the target, and gives four views a debouncing listener that forwards to the
 * single target.onClick. The listener-bearing views are also kept here so unbind can detach them.
 * unbind must run at most once, after construction.
 */
package com.renvalor.xqipao.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;

public class LabelActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private LabelActivity target;

  /**
   * Kept so unbind can remove the click listeners, including those for views the activity holds no
   * field for.
   */
  private View tvGameF5View;
  private View tvEmotionF5View;
  private View tvCommitView;
  private View ivSkipView;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target) {
    // Binding from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so a layout without
    // this view stops binding immediately.
    view = Utils.findRequiredView(source, R.id.tv_game_f5, "field 'tvGameF5' and method 'onClick'");
    target.tvGameF5 = Utils.castView(view, R.id.tv_game_f5, "field 'tvGameF5'", TextView.class);
    tvGameF5View = view;
    // All four click views share target.onClick, which must tell them apart by the clicked view;
    // the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewGame = Utils.findRequiredViewAsType(source, R.id.recyclerView_game, "field 'recyclerViewGame'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_emotion_f5, "field 'tvEmotionF5' and method 'onClick'");
    target.tvEmotionF5 = Utils.castView(view, R.id.tv_emotion_f5, "field 'tvEmotionF5'", TextView.class);
    tvEmotionF5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewEmotion = Utils.findRequiredViewAsType(source, R.id.recyclerView_emotion, "field 'recyclerViewEmotion'", RecyclerView.class);
    // tv_commit and iv_skip only get a click handler; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_skip, "method 'onClick'");
    ivSkipView = view;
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
    LabelActivity target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call hits the check above.
    this.target = null;

    target.tvGameF5 = null;
    target.recyclerViewGame = null;
    target.tvEmotionF5 = null;
    target.recyclerViewEmotion = null;

    // Removing listeners drops the anonymous classes' reference to the activity.
    tvGameF5View.setOnClickListener(null);
    tvGameF5View = null;
    tvEmotionF5View.setOnClickListener(null);
    tvEmotionF5View = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivSkipView.setOnClickListener(null);
    ivSkipView = null;
  }
}
