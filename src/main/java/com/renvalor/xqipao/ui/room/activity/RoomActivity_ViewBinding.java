/*
 * Connects RoomActivity's fields to the room screen's views: the header, the host seat, eight
 * numbered seat views, contribution text, gift and animation overlays, background and layout
 * containers. It also wires twelve clickable views. Eleven of them call onCkilc with the clicked
 * view, and the iv_go_back view calls goBack. The constructor does all lookups in one pass and
 * throws on the first missing or mistyped id. unbind nulls the 25 activity fields and detaches all
 * twelve listeners, and it may run only once.
 */
package com.renvalor.xqipao.ui.room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.utils.view.room.DefaultWheatHostView;
import com.renvalor.xqipao.utils.view.room.DefaultWheatView;
import com.renvalor.xqipao.utils.view.room.FullGiftServiceView;
import com.renvalor.xqipao.utils.view.room.FullServiceView;
import com.renvalor.xqipao.utils.view.room.RoomHeadView;
import com.renvalor.xqipao.utils.view.room.animation.RoomGiftView;
import com.renvalor.xqipao.utils.view.room.animation.SvgaAnimationView;
import com.renvalor.xqipao.utils.view.room.animation.UserIntoView;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  /**
   * One holder per clickable view. For iv_mesg, iv_emoj, iv_gift, iv_game, tv_take and iv_go_back,
   * these holders are the only references, because RoomActivity has no field for those views.
   */
  private View btnMicUpView;
  private View ivWheatView;
  private View ivExternalReleaseView;
  private View ivMoresView;
  private View tvCountView;
  private View llRankingView;
  private View ivMesgView;
  private View ivEmojView;
  private View ivGiftView;
  private View ivGameView;
  private View tvTakeView;
  private View ivGoBackView;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    // Fields bound by type alone get no listener; findRequiredViewAsType throws if the id is
    // missing or the view is not of the given class.
    target.userIntoView = Utils.findRequiredViewAsType(source, R.id.userintoview, "field 'userIntoView'", UserIntoView.class);
    target.roomHeadView = Utils.findRequiredViewAsType(source, R.id.rv_roomheadview, "field 'roomHeadView'", RoomHeadView.class);
    target.dwhvHost = Utils.findRequiredViewAsType(source, R.id.dwhv_host, "field 'dwhvHost'", DefaultWheatHostView.class);
    target.tvDefContributionNum = Utils.findRequiredViewAsType(source, R.id.tv_def_contribution_num, "field 'tvDefContributionNum'", TextView.class);
    // Seat fields dfWheat1 to dfWheat8 map one-to-one onto ids df_wheat1 to df_wheat8, in that
    // order.
    target.dfWheat1 = Utils.findRequiredViewAsType(source, R.id.df_wheat1, "field 'dfWheat1'", DefaultWheatView.class);
    target.dfWheat2 = Utils.findRequiredViewAsType(source, R.id.df_wheat2, "field 'dfWheat2'", DefaultWheatView.class);
    target.dfWheat3 = Utils.findRequiredViewAsType(source, R.id.df_wheat3, "field 'dfWheat3'", DefaultWheatView.class);
    target.dfWheat4 = Utils.findRequiredViewAsType(source, R.id.df_wheat4, "field 'dfWheat4'", DefaultWheatView.class);
    target.dfWheat5 = Utils.findRequiredViewAsType(source, R.id.df_wheat5, "field 'dfWheat5'", DefaultWheatView.class);
    target.dfWheat6 = Utils.findRequiredViewAsType(source, R.id.df_wheat6, "field 'dfWheat6'", DefaultWheatView.class);
    target.dfWheat7 = Utils.findRequiredViewAsType(source, R.id.df_wheat7, "field 'dfWheat7'", DefaultWheatView.class);
    target.dfWheat8 = Utils.findRequiredViewAsType(source, R.id.df_wheat8, "field 'dfWheat8'", DefaultWheatView.class);
    // Clickable fields all follow the same steps: look the view up once, cast it to the field's
    // type, keep the raw view for unbind, then attach a debouncing listener that passes the
    // clicked view on so that onCkilc can branch on its id.
    view = Utils.findRequiredView(source, R.id.btn_mic_up, "field 'btnMicUp' and method 'onCkilc'");
    target.btnMicUp = Utils.castView(view, R.id.btn_mic_up, "field 'btnMicUp'", Button.class);
    btnMicUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wheat, "field 'ivWheat' and method 'onCkilc'");
    target.ivWheat = Utils.castView(view, R.id.iv_wheat, "field 'ivWheat'", ImageView.class);
    ivWheatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    // The field is named ivExternalReleas while its id and holder end in "release"; the
    // description string names the field as declared, so errors report the field's spelling.
    view = Utils.findRequiredView(source, R.id.iv_external_release, "field 'ivExternalReleas' and method 'onCkilc'");
    target.ivExternalReleas = Utils.castView(view, R.id.iv_external_release, "field 'ivExternalReleas'", ImageView.class);
    ivExternalReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mores, "field 'ivMores' and method 'onCkilc'");
    target.ivMores = Utils.castView(view, R.id.iv_mores, "field 'ivMores'", ImageView.class);
    ivMoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onCkilc'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    // These two animation views are only stored; this binder attaches no listener to them.
    target.roomGiftView = Utils.findRequiredViewAsType(source, R.id.roomgiftview, "field 'roomGiftView'", RoomGiftView.class);
    target.svgaAnimationView = Utils.findRequiredViewAsType(source, R.id.svgaanimationview, "field 'svgaAnimationView'", SvgaAnimationView.class);
    view = Utils.findRequiredView(source, R.id.ll_ranking, "field 'llRanking' and method 'onCkilc'");
    target.llRanking = Utils.castView(view, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    llRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    // The background, the two full-width service views and the two containers are plain lookups
    // with no click handling.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.fullServiceView = Utils.findRequiredViewAsType(source, R.id.fullserviceview, "field 'fullServiceView'", FullServiceView.class);
    target.fullGiftServiceView = Utils.findRequiredViewAsType(source, R.id.fullgiftserviceview, "field 'fullGiftServiceView'", FullGiftServiceView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here on the views are click-only; the description names just the method, so a missing
    // view's error mentions onCkilc or goBack rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_mesg, "method 'onCkilc'");
    ivMesgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoj, "method 'onCkilc'");
    ivEmojView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onCkilc'");
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game, "method 'onCkilc'");
    ivGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onCkilc'");
    tvTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCkilc(p0);
      }
    });
    // The only listener that calls a method with no argument, so goBack cannot tell which view
    // triggered it.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "method 'goBack'");
    ivGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in RoomActivity that reads these fields sees null, so such access must
    // not happen after unbind.
    target.userIntoView = null;
    target.roomHeadView = null;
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
    target.btnMicUp = null;
    target.ivWheat = null;
    target.ivExternalReleas = null;
    target.ivMores = null;
    target.tvCount = null;
    target.roomGiftView = null;
    target.svgaAnimationView = null;
    target.llRanking = null;
    target.ivBg = null;
    target.fullServiceView = null;
    target.fullGiftServiceView = null;
    target.rlContent = null;
    target.rlTitle = null;

    // Listeners are detached through the held views rather than the activity's fields, which also
    // covers the six views that have no field.
    btnMicUpView.setOnClickListener(null);
    btnMicUpView = null;
    ivWheatView.setOnClickListener(null);
    ivWheatView = null;
    ivExternalReleaseView.setOnClickListener(null);
    ivExternalReleaseView = null;
    ivMoresView.setOnClickListener(null);
    ivMoresView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    llRankingView.setOnClickListener(null);
    llRankingView = null;
    ivMesgView.setOnClickListener(null);
    ivMesgView = null;
    ivEmojView.setOnClickListener(null);
    ivEmojView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivGameView.setOnClickListener(null);
    ivGameView = null;
    tvTakeView.setOnClickListener(null);
    tvTakeView = null;
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
  }
}
