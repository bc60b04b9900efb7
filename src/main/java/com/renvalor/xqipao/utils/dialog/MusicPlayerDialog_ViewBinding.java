/*
 * Connects a MusicPlayerDialog to the views in its layout using ButterKnife. The constructor looks
 * up each view by id under a root view, which defaults to the dialog window's decor view, and
 * stores it in the matching dialog field. Clickable views also get a debounced listener that
 * forwards to the dialog's single onClick method. Those views are kept in private references so
 * that unbind can later remove the listeners and clear the dialog's fields. unbind works only once
 * per binding instance.
 */
package com.renvalor.xqipao.utils.dialog;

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

public class MusicPlayerDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind runs; a null value means the bindings are already cleared.
   */
  private MusicPlayerDialog target;

  /**
   * Keeps each clickable view so unbind can detach its listener; the mute view is reachable only
   * through its reference here.
   */
  private View closeViewRef;
  private View playModeViewRef;
  private View playListViewRef;
  private View playStateViewRef;
  private View playUpViewRef;
  private View playDownViewRef;
  private View uploadViewRef;
  private View muteViewRef;

  @UiThread
  public MusicPlayerDialog_ViewBinding(MusicPlayerDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicPlayerDialog_ViewBinding(final MusicPlayerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // description string names the missing field or method in the message.
    view = Utils.findRequiredView(source, R.id.iv_music_close, "field 'ivMusicClose' and method 'onClick'");
    target.ivMusicClose = Utils.castView(view, R.id.iv_music_close, "field 'ivMusicClose'", ImageView.class);
    closeViewRef = view;
    // Every listener in this class calls the same target.onClick, so onClick must tell the views
    // apart by v's id; the debouncing listener drops a repeat click that arrives while an earlier
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title and name views receive no listener, so they need only a typed lookup and no stored
    // reference.
    target.tvMusicTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tvMusicTitle'", MarqueeTextView.class);
    target.tvMusicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tvMusicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_play_mode, "field 'ivMusicPlayMode' and method 'onClick'");
    target.ivMusicPlayMode = Utils.castView(view, R.id.iv_music_play_mode, "field 'ivMusicPlayMode'", ImageView.class);
    playModeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_play_list, "field 'ivMusicPlayList' and method 'onClick'");
    target.ivMusicPlayList = Utils.castView(view, R.id.iv_music_play_list, "field 'ivMusicPlayList'", ImageView.class);
    playListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_play_state, "field 'ivMusicPlayState' and method 'onClick'");
    target.ivMusicPlayState = Utils.castView(view, R.id.iv_music_play_state, "field 'ivMusicPlayState'", ImageView.class);
    playStateViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_play_up, "field 'ivMusicPlayUp' and method 'onClick'");
    target.ivMusicPlayUp = Utils.castView(view, R.id.iv_music_play_up, "field 'ivMusicPlayUp'", ImageView.class);
    playUpViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_play_down, "field 'ivMusicPlayDown' and method 'onClick'");
    target.ivMusicPlayDown = Utils.castView(view, R.id.iv_music_play_down, "field 'ivMusicPlayDown'", ImageView.class);
    playDownViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    // The mute view gets click forwarding only and is assigned to no dialog field, so its single
    // reference is muteViewRef.
    view = Utils.findRequiredView(source, R.id.iv_music_mute, "method 'onClick'");
    muteViewRef = view;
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
    MusicPlayerDialog target = this.target;
    // Makes a second unbind call fail fast instead of dereferencing the nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMusicClose = null;
    target.tvMusicTitle = null;
    target.tvMusicName = null;
    target.ivMusicPlayMode = null;
    target.ivMusicPlayList = null;
    target.ivMusicPlayState = null;
    target.ivMusicPlayUp = null;
    target.ivMusicPlayDown = null;
    target.tvUpload = null;
    target.seekBar = null;

    // Removing the listeners stops these views from holding anonymous listeners that still
    // reference the dialog.
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
    playModeViewRef.setOnClickListener(null);
    playModeViewRef = null;
    playListViewRef.setOnClickListener(null);
    playListViewRef = null;
    playStateViewRef.setOnClickListener(null);
    playStateViewRef = null;
    playUpViewRef.setOnClickListener(null);
    playUpViewRef = null;
    playDownViewRef.setOnClickListener(null);
    playDownViewRef = null;
    uploadViewRef.setOnClickListener(null);
    uploadViewRef = null;
    muteViewRef.setOnClickListener(null);
    muteViewRef = null;
  }
}
