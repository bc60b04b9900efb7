/*
 * Wires LiveFragment's views to a layout root: the constructor looks up six views by id and stores
 * them in the fragment's fields, then attaches click listeners to four more views that all forward
 * to the fragment's single onClick. Those four clicked views are kept in this object's own fields
 * so unbind can detach their listeners and drop every reference. unbind must run once, after the
 * constructor; a second call fails.
 */
package com.renvalor.xqipao.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lnkj.renvalor.R;
import com.stx.xhb.xbanner.XBanner;
import com.renvalor.qipao.widget.CoustomSlidingTabLayout;
import com.renvalor.xqipao.utils.view.ImgPager;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment holds no field for these four
   * clickable views.
   */
  private View rlListView;

  private View rlHallView;

  private View ivRoomView;

  private View ivSearchView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.coustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.coustom_sliding_tab_layout, "field 'coustomSlidingTabLayout'", CoustomSlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.impRanking = Utils.findRequiredViewAsType(source, R.id.imp_ranking, "field 'impRanking'", ImgPager.class);
    target.impLeaflets = Utils.findRequiredViewAsType(source, R.id.imp_leaflets, "field 'impLeaflets'", ImgPager.class);
    view = Utils.findRequiredView(source, R.id.rl_list, "method 'onClick'");
    rlListView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has finished
    // dispatching, so a quick double tap acts once; every clickable view calls the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hall, "method 'onClick'");
    rlHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room, "method 'onClick'");
    ivRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    LiveFragment target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind fails here
    // instead of dereferencing views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOnline = null;
    target.banner = null;
    target.coustomSlidingTabLayout = null;
    target.viewPager = null;
    target.impRanking = null;
    target.impLeaflets = null;

    rlListView.setOnClickListener(null);
    rlListView = null;
    rlHallView.setOnClickListener(null);
    rlHallView = null;
    ivRoomView.setOnClickListener(null);
    ivRoomView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
