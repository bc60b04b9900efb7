package com.renvalor.xqipao.ui.room.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.utils.view.room.DefaultWheatHostView;
import com.renvalor.xqipao.utils.view.room.DefaultWheatView;

/**
 * Binds the views of one EmotionRoomFragment layout to the fragment's fields and routes ten
 * clickable views to its handler methods. An instance serves one bind only; after unbind it cannot
 * be used again.
 */
public class EmotionRoomFragment_ViewBinding implements Unbinder {
  private EmotionRoomFragment target;

  /**
   * Each *ClickView field keeps its own reference to a clickable view, so unbind can still remove
   * the listener after the matching target field has been set to null.
   */
  private View mesgClickView;

  private View emojClickView;

  private View externalReleaseClickView;

  private View wheatClickView;

  private View moresClickView;

  private View countClickView;

  private View giftClickView;

  private View gameClickView;

  private View micUpClickView;

  private View qiuGameClickView;

  @UiThread
  public EmotionRoomFragment_ViewBinding(final EmotionRoomFragment target, View source) {
    this.target = target;

    View view;
    target.dwhvHost = Utils.findRequiredViewAsType(source, R.id.dwhv_host, "field 'dwhvHost'", DefaultWheatHostView.class);
    target.tvDefContributionNum = Utils.findRequiredViewAsType(source, R.id.tv_def_contribution_num, "field 'tvDefContributionNum'", TextView.class);
    target.dfWheat1 = Utils.findRequiredViewAsType(source, R.id.df_wheat1, "field 'dfWheat1'", DefaultWheatView.class);
    target.dfWheat2 = Utils.findRequiredViewAsType(source, R.id.df_wheat2, "field 'dfWheat2'", DefaultWheatView.class);
    target.dfWheat3 = Utils.findRequiredViewAsType(source, R.id.df_wheat3, "field 'dfWheat3'", DefaultWheatView.class);
    target.dfWheat4 = Utils.findRequiredViewAsType(source, R.id.df_wheat4, "field 'dfWheat4'", DefaultWheatView.class);
    target.dfWheat5 = Utils.findRequiredViewAsType(source, R.id.df_wheat5, "field 'dfWheat5'", DefaultWheatView.class);
    target.dfWheat6 = Utils.findRequiredViewAsType(source, R.id.df_wheat6, "field 'dfWheat6'", DefaultWheatView.class);
    target.dfWheat7 = Utils.findRequiredViewAsType(source, R.id.df_wheat7, "field 'dfWheat7'", DefaultWheatView.class);
    target.dfWheat8 = Utils.findRequiredViewAsType(source, R.id.df_wheat8, "field 'dfWheat8'", DefaultWheatView.class);
    target.rlPublicScreen = Utils.findRequiredViewAsType(source, R.id.rl_public_screen, "field 'rlPublicScreen'", RelativeLayout.class);
    // The same view instance fills ivMesg and carries the listener; the quoted description is used
    // only in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_mesg, "field 'ivMesg' and method 'onMesg'");
    target.ivMesg = Utils.castView(view, R.id.iv_mesg, "field 'ivMesg'", ImageView.class);
    mesgClickView = view;
    // Debounced: after one click fires, further clicks on this or any other debounced view are
    // dropped until the main thread runs its next queued message, so a double tap calls onMesg
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMesg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj, "field 'ivEmoj' and method 'onEmoj'");
    target.ivEmoj = Utils.castView(view, R.id.iv_emoj, "field 'ivEmoj'", ImageView.class);
    emojClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmoj();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_external_release, "field 'ivExternalRelease' and method 'equipmentMute'");
    target.ivExternalRelease = Utils.castView(view, R.id.iv_external_release, "field 'ivExternalRelease'", ImageView.class);
    externalReleaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.equipmentMute();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wheat, "field 'ivWheat' and method 'closedWheat'");
    target.ivWheat = Utils.castView(view, R.id.iv_wheat, "field 'ivWheat'", ImageView.class);
    wheatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closedWheat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mores, "field 'ivMores' and method 'showMores'");
    target.ivMores = Utils.castView(view, R.id.iv_mores, "field 'ivMores'", ImageView.class);
    moresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMores();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'paiMai'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paiMai();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'gift'");
    target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    giftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gift();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game, "field 'ivGame' and method 'kittyGame'");
    target.ivGame = Utils.castView(view, R.id.iv_game, "field 'ivGame'", ImageView.class);
    gameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kittyGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mic_up, "field 'tvMicUp' and method 'upWheat'");
    target.tvMicUp = Utils.castView(view, R.id.tv_mic_up, "field 'tvMicUp'", TextView.class);
    micUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upWheat();
      }
    });
    // relativeLayout takes no click handler. Its place among the handled views only decides which
    // missing view gets reported first.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativelayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qiu_game, "field 'ivQiuGame' and method 'qiuGame'");
    target.ivQiuGame = Utils.castView(view, R.id.iv_qiu_game, "field 'ivQiuGame'", ImageView.class);
    qiuGameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiuGame();
      }
    });
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException,
   * because target is cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    EmotionRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any of the bound views.
    target.dwhvHost = null;
    target.tvDefContributionNum = null;
    target.dfWheat1 = null;
    target.dfWheat2 = null;
    target.dfWheat3 = null;
    target.dfWheat4 = null;
    target.dfWheat5 = null;
    target.dfWheat6 = null;
    target.dfWheat7 = null;
    target.dfWheat8 = null;
    target.rlPublicScreen = null;
    target.ivMesg = null;
    target.ivEmoj = null;
    target.ivExternalRelease = null;
    target.ivWheat = null;
    target.ivMores = null;
    target.tvCount = null;
    target.ivGift = null;
    target.ivGame = null;
    target.tvMicUp = null;
    target.relativeLayout = null;
    target.ivQiuGame = null;

    // Each listener captures the fragment, so clearing them stops the views from keeping it
    // reachable. These fields are never null here, since the constructor either set every one or
    // threw.
    mesgClickView.setOnClickListener(null);
    mesgClickView = null;
    emojClickView.setOnClickListener(null);
    emojClickView = null;
    externalReleaseClickView.setOnClickListener(null);
    externalReleaseClickView = null;
    wheatClickView.setOnClickListener(null);
    wheatClickView = null;
    moresClickView.setOnClickListener(null);
    moresClickView = null;
    countClickView.setOnClickListener(null);
    countClickView = null;
    giftClickView.setOnClickListener(null);
    giftClickView = null;
    gameClickView.setOnClickListener(null);
    gameClickView = null;
    micUpClickView.setOnClickListener(null);
    micUpClickView = null;
    qiuGameClickView.setOnClickListener(null);
    qiuGameClickView = null;
  }
}
