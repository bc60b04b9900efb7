/*
 * Looks up the views of a weekly ranking screen inside a given root view, stores each one in a
 * field of a WeekStartFragment, and sends clicks on two regions to that fragment's onClick. The
 * constructor does all lookups and wiring at once. unbind later clears every field and detaches
 * both listeners. The two calls must run in that order, and unbind may run only once per binder.
 */
package com.renvalor.xqipao.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeekStartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, kept so unbind can clear its fields; null marks a binder whose
   * bindings are already cleared.
   */
  private WeekStartFragment target;

  /**
   * Holds the clickable rl_gift_left view so unbind can remove the listener attached to it.
   */
  private View view2131297107;

  /**
   * Holds the clickable rl_gif_right view for the same listener removal in unbind.
   */
  private View view2131297106;

  @UiThread
  public WeekStartFragment_ViewBinding(final WeekStartFragment target, View source) {
    this.target = target;

    View view;
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedimageview, "field 'roundedImageView'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRankingNum = Utils.findRequiredViewAsType(source, R.id.tv_ranking_num, "field 'tvRankingNum'", TextView.class);
    target.tvDisparity = Utils.findRequiredViewAsType(source, R.id.tv_disparity, "field 'tvDisparity'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and cast separately, so the same instance both fills the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_gift_left, "field 'rlGiftLeft' and method 'onClick'");
    target.rlGiftLeft = Utils.castView(view, R.id.rl_gift_left, "field 'rlGiftLeft'", RelativeLayout.class);
    view2131297107 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so one tap yields at most one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both regions call the same onClick and pass the clicked view, so onClick can tell the
        // left region from the right.
        target.onClick(v);
      }
    });
    target.tvGiftLeft = Utils.findRequiredViewAsType(source, R.id.tv_gif_left, "field 'tvGiftLeft'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.rl_gif_right, "field 'rlGiftRight' and method 'onClick'");
    target.rlGiftRight = Utils.castView(view, R.id.rl_gif_right, "field 'rlGiftRight'", RelativeLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGiftRight = Utils.findRequiredViewAsType(source, R.id.tv_gif_right, "field 'tvGiftRight'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    // The three top entries are bound the same way: for each, a head image, a nickname and a
    // number.
    target.rivHeadNo1 = Utils.findRequiredViewAsType(source, R.id.riv_no1_head_no1, "field 'rivHeadNo1'", RoundedImageView.class);
    target.tvNickNameNo1 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_no1, "field 'tvNickNameNo1'", TextView.class);
    target.tvNumNo1 = Utils.findRequiredViewAsType(source, R.id.tv_num_no1, "field 'tvNumNo1'", TextView.class);
    target.rivHeadNo2 = Utils.findRequiredViewAsType(source, R.id.riv_no1_head_no2, "field 'rivHeadNo2'", RoundedImageView.class);
    target.tvNickNameNo2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_no2, "field 'tvNickNameNo2'", TextView.class);
    target.tvNumNo2 = Utils.findRequiredViewAsType(source, R.id.tv_num_no2, "field 'tvNumNo2'", TextView.class);
    target.rivHeadNo3 = Utils.findRequiredViewAsType(source, R.id.riv_no1_head_no3, "field 'rivHeadNo3'", RoundedImageView.class);
    target.tvNickNameNo3 = Utils.findRequiredViewAsType(source, R.id.tv_nickname_no3, "field 'tvNickNameNo3'", TextView.class);
    target.tvNumNo3 = Utils.findRequiredViewAsType(source, R.id.tv_num_no3, "field 'tvNumNo3'", TextView.class);
    target.rivNo1HeadLeft = Utils.findRequiredViewAsType(source, R.id.riv_no1_head_left, "field 'rivNo1HeadLeft'", RoundedImageView.class);
    target.tvNoNickNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_no_nickname_left, "field 'tvNoNickNameLeft'", TextView.class);
    target.tvGifNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_gif_name_left, "field 'tvGifNameLeft'", TextView.class);
    target.ivGiftLeft = Utils.findRequiredViewAsType(source, R.id.iv_gif_left, "field 'ivGiftLeft'", ImageView.class);
    target.rivNo1HeadRight = Utils.findRequiredViewAsType(source, R.id.riv_no1_head_right, "field 'rivNo1HeadRight'", RoundedImageView.class);
    target.tvNoNickNameRight = Utils.findRequiredViewAsType(source, R.id.tv_no_nickname_right, "field 'tvNoNickNameRight'", TextView.class);
    target.tvGifNameRight = Utils.findRequiredViewAsType(source, R.id.tv_gif_name_right, "field 'tvGifNameRight'", TextView.class);
    target.ivGiftRight = Utils.findRequiredViewAsType(source, R.id.iv_gif_right, "field 'ivGiftRight'", ImageView.class);
    // The refresh container and the bottom layout are the last lookups; as with every other one, a
    // missing id here fails the whole constructor.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'rlButtom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so its views can still be
    // nulled below.
    WeekStartFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views that belong to a layout no
    // longer in use.
    target.roundedImageView = null;
    target.tvUserName = null;
    target.tvRankingNum = null;
    target.tvDisparity = null;
    target.recyclerView = null;
    target.rlGiftLeft = null;
    target.tvGiftLeft = null;
    target.viewLeft = null;
    target.rlGiftRight = null;
    target.tvGiftRight = null;
    target.viewRight = null;
    target.rivHeadNo1 = null;
    target.tvNickNameNo1 = null;
    target.tvNumNo1 = null;
    target.rivHeadNo2 = null;
    target.tvNickNameNo2 = null;
    target.tvNumNo2 = null;
    target.rivHeadNo3 = null;
    target.tvNickNameNo3 = null;
    target.tvNumNo3 = null;
    target.rivNo1HeadLeft = null;
    target.tvNoNickNameLeft = null;
    target.tvGifNameLeft = null;
    target.ivGiftLeft = null;
    target.rivNo1HeadRight = null;
    target.tvNoNickNameRight = null;
    target.tvGifNameRight = null;
    target.ivGiftRight = null;
    target.smartRefreshLayout = null;
    target.rlButtom = null;

    // Listeners are removed before the saved views are dropped, because each listener holds the
    // fragment.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
