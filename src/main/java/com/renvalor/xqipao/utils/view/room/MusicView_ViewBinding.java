package com.renvalor.xqipao.utils.view.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.utils.view.MarqueeTextView;

/**
 * Binds MusicView's fields and sends clicks on six buttons to target.onClick.
 */
public class MusicView_ViewBinding implements Unbinder {
  private MusicView target;

  /**
   * These fields keep each clickable view so unbind can detach its listener.
   */
  private View view2131296689;

  private View view2131296708;

  private View view2131296671;

  private View view2131296701;

  private View view2131296668;

  private View view2131296705;

  @UiThread
  public MusicView_ViewBinding(MusicView target) {
    this(target, target);
  }

  @UiThread
  public MusicView_ViewBinding(final MusicView target, View source) {
    this.target = target;

    View view;
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", MarqueeTextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tvSinger'", TextView.class);
    // The view is found once, then cast into the typed field and also kept untyped for the
    // listener. The message names both the field and onClick for the error.
    view = Utils.findRequiredView(source, R.id.iv_minx, "field 'ivMinx' and method 'onClick'");
    target.ivMinx = Utils.castView(view, R.id.iv_minx, "field 'ivMinx'", ImageView.class);
    view2131296689 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons share one handler, so MusicView.onClick must tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pattern, "field 'ivPattern' and method 'onClick'");
    target.ivPattern = Utils.castView(view, R.id.iv_pattern, "field 'ivPattern'", ImageView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_play_state, "field 'ivMusicPlayState' and method 'onClick'");
    target.ivMusicPlayState = Utils.castView(view, R.id.iv_music_play_state, "field 'ivMusicPlayState'", ImageView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onClick'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // seekbar is bound without a listener here.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMusicTitle = null;
    target.tvSinger = null;
    target.ivMinx = null;
    target.ivPattern = null;
    target.ivList = null;
    target.ivMusicPlayState = null;
    target.ivLast = null;
    target.ivNext = null;
    target.seekbar = null;

    // Clearing the listeners drops their captured reference to target along with the views.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
