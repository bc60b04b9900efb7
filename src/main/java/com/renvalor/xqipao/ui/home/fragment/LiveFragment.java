/*
 * Fills the home rooms tab from four requests started in initData. The carousel, room types and
 * trumpet requests go through an Index0Present, which calls back the Index0Contract.View methods
 * here; the online count comes straight from ApiClient. Because bindPresenter gives the base class
 * no presenter, this class attaches its own Index0Present before any request. The callbacks build
 * the banner images, one ViewPager page and tab title per room type, and one text view per trumpet
 * message. Header taps open the ranking, hall, own-room and search screens.
 */
package com.renvalor.xqipao.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.ui.fragment0.BannerBean;
import com.renvalor.qipao.ui.fragment0.Index0Contract;
import com.renvalor.qipao.ui.fragment0.Index0Present;
import com.renvalor.qipao.ui.fragment0.RoomTypeBean;
import com.renvalor.qipao.ui.fragment0.rank.RankActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailBean;
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListFragment;
import com.renvalor.qipao.ui.fragment0.roomlistall.RoomListAllFragment;
import com.renvalor.qipao.ui.fragment0.roomlisthot.RoomListHotFragment;
import com.renvalor.qipao.ui.fragment0.search.SearchParentActivity;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.qipao.widget.CoustomSlidingTabLayout;
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.BaseFragment;
import com.renvalor.xqipao.data.XBannerImg;
import com.renvalor.xqipao.data.api.ApiClient;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.live.activity.RankingListActivity;
import com.renvalor.xqipao.utils.view.ImgPager;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms tab: banners, the trumpet, the online count, and a page of rooms for each room type.
 */
public class LiveFragment extends BaseFragment<IPresenter> implements Index0Contract.View {
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.coustom_sliding_tab_layout)
    CoustomSlidingTabLayout coustomSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.imp_ranking)
    ImgPager impRanking;
    @BindView(R.id.imp_leaflets)
    ImgPager impLeaflets;

    /**
     * Held here instead of being returned from bindPresenter, so it is not the base class's
     * presenter. initData attaches this view to it before sending any request.
     */
    private final Index0Present present = new Index0Present();

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No base-class presenter; every request in this tab goes through the present field or
        // ApiClient.
        return null;
    }

    @Override
    protected void initView(View view) {
        // Each banner item is an XBannerImg built in indexCarousel; the loader casts the model
        // back and loads its URL into the item's ImageView.
        banner.loadImage((xBanner, model, itemView, position) ->
                ImageLoader.loadImage(mContext, (ImageView) itemView, ((XBannerImg) model).getImgUrl()));
    }

    @Override
    protected void initData() {
        // Must come before the three requests below so that their callbacks have this view to
        // reach.
        present.attachView(this);
        present.indexCarousel();
        present.roomTypeList();
        present.trumpet();
        // The online count skips the presenter and is shown as the reply string with 人在线 appended,
        // so a reply of 128 shows 128人在线.
        ApiClient.getInstance().online(new BaseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String count) {
                tvOnline.setText(count + "人在线");
            }
        });
    }

    @Override
    public void indexCarousel(List<BannerBean> datas) {
        List<XBannerImg> images = new ArrayList<>();
        // A null list still calls setBannerData, with no images.
        if (datas != null) {
            for (BannerBean bean : datas) images.add(new XBannerImg(bean.getPicture()));
        }
        banner.setBannerData(images);
    }

    /** One page per room type, laid out as the type says. */
    @Override
    public void roomTypeList(List<RoomTypeBean> roomTypes) {
        // A null list leaves the pager as it was; an empty list gives an adapter with no pages.
        if (roomTypes == null) return;
        // pages and titles share the index i, so tab i is labelled with the name of the type that
        // built page i.
        Fragment[] pages = new Fragment[roomTypes.size()];
        String[] titles = new String[roomTypes.size()];
        for (int i = 0; i < pages.length; i++) {
            RoomTypeBean roomType = roomTypes.get(i);
            Bundle args = new Bundle();
            args.putString("type_id", roomType.getId());
            args.putInt("type", roomType.getType());
            // Type 2 gets the hot list page, type 3 the all-rooms page and any other type the
            // plain room list, each with type_id and type in its arguments. For example, types [1,
            // 2, 3] give RoomListFragment, RoomListHotFragment and RoomListAllFragment.
            pages[i] = roomType.getType() == 2 ? RoomListHotFragment.Companion.newInstance(args)
                    : roomType.getType() == 3 ? RoomListAllFragment.Companion.newInstance(args)
                    : RoomListFragment.Companion.newInstance(args);
            titles[i] = roomType.getName();
        }
        // The child fragment manager is used because the pages live inside this fragment. The tab
        // layout is bound after the adapter, with a titles array the same length as pages.
        viewPager.setAdapter(new CustomFragmentPagerAdapter(pages, getChildFragmentManager()));
        coustomSlidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void trumpet(RoomDetailBean trumpetBean) {
        // Each message adds a new TextView to impLeaflets instead of replacing the text; nickname
        // Tom and content hi show as Tom：hi.
        if (trumpetBean == null) return;
        TextView message = new TextView(mContext);
        message.setText(trumpetBean.getNickname() + "：" + trumpetBean.getContent());
        impLeaflets.addView(message);
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError() {
    }

    @OnClick({R.id.rl_list, R.id.rl_hall, R.id.iv_room, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_list:
                startActivity(new Intent(mContext, RankActivity.class));
                break;
            case R.id.rl_hall:
                startActivity(new Intent(mContext, RankingListActivity.class));
                break;
            case R.id.iv_room:
                // Opened by ARouter path, not by class, so this string must match the @Route path
                // of the target screen.
                ARouter.getInstance().build("/me/MeRoomActivity").navigation();
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchParentActivity.class));
                break;
        }
    }
}
