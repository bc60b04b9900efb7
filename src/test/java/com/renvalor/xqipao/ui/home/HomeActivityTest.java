/*
 * Checks the home screen's two bottom tabs and the rooms tab's content and shortcuts. Switching
 * tabs hides and shows fragments in the activity's support FragmentManager, where the rooms tab is
 * LiveFragment at index 0. The room-type pager lives inside LiveFragment, so pageShown finds the
 * current page in LiveFragment's child manager using the android:switcher tag that
 * FragmentPagerAdapter gives its pages. The test also waits for the online count, the leaflets and
 * the banners, and checks that the search, rank, hall and my-room buttons each start their
 * activity.
 */
package com.renvalor.xqipao.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.ui.fragment0.rank.RankActivity;
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListFragment;
import com.renvalor.qipao.ui.fragment0.roomlisthot.RoomListHotFragment;
import com.renvalor.qipao.ui.fragment0.search.SearchParentActivity;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.home.fragment.LiveFragment;
import com.renvalor.xqipao.ui.home.fragment.MeFragment;
import com.renvalor.xqipao.ui.live.activity.RankingListActivity;
import com.renvalor.xqipao.ui.room.activity.MeRoomActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends AppTest {

    @Test
    public void roomsTabShowsBannersTrumpetOnlineCountAndAPagePerRoomType() {
        logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 0 is the rooms tab. The me tab hides it without removing it, and going back shows
        // it again.
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof LiveFragment);
        click(home, R.id.rb_me);
        assertTrue(home.getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment && !f.isHidden()));
        click(home, R.id.rb_live);
        assertFalse(home.getSupportFragmentManager().getFragments().get(0).isHidden());
        ViewPager pager = home.findViewById(R.id.viewpager);
        TextView online = home.findViewById(R.id.tv_online);
        ViewGroup leaflets = home.findViewById(R.id.imp_leaflets);
        // The pager adapter, the online count and the leaflet children must all be present before
        // any of them is checked.
        waitFor(() -> pager.getAdapter() != null && online.length() > 0 && leaflets.getChildCount() > 0);
        assertEquals("1人在线", online.getText().toString());
        assertEquals(6, pager.getAdapter().getCount());
        // The sliding tab layout's first child is the strip holding one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.coustom_sliding_tab_layout)).getChildAt(0);
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The first page is a RoomListFragment, and clicking the second tab shows a
        // RoomListHotFragment.
        assertTrue(pageShown(home) instanceof RoomListFragment);
        tabs.getChildAt(1).performClick();
        waitFor(() -> pageShown(home) instanceof RoomListHotFragment);
        XBanner banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getChildCount() > 0);
        click(home, R.id.iv_search);
        waitForStart(home, SearchParentActivity.class);
        click(home, R.id.rl_list);
        waitForStart(home, RankActivity.class);
        click(home, R.id.rl_hall);
        waitForStart(home, RankingListActivity.class);
        click(home, R.id.iv_room);
        waitForStart(home, MeRoomActivity.class);
    }

    private static Fragment pageShown(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The tag is android:switcher:<pager id>:<position>, so position 1 of a pager with id 5
        // would be android:switcher:5:1.
        return home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }
}
