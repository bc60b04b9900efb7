/*
 * Checks the room rank screen against the test server. A signed-in user opens it for a room id.
 * The first tab's first page must show the loaded wealth ranking. After switching tabs, the second
 * tab's page must show the charm ranking. dayPage finds a page fragment by the tag
 * FragmentPagerAdapter gives it, and text reads a TextView on that page.
 */
package com.renvalor.qipao.ui.fragment0.rankroom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.rankroom.left.RankFragment;
import com.renvalor.qipao.ui.fragment0.rankroom.right.RankRightFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RankRoomActivityTest extends AppTest {

    /**
     * The tab index picks from the activity's fragment list, so it depends on the tabs being added
     * in order. The page is found by the pager tag "android:switcher:" + pager id + ":0", so it is
     * null until the pager has created its first page.
     */
    static Fragment dayPage(RankRoomActivity activity, int tab) {
        Fragment parent = activity.getSupportFragmentManager().getFragments().get(tab);
        ViewPager vp = parent.getView().findViewById(R.id.vp);
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":0");
    }

    static String text(Fragment page, int id) {
        // The cast fails if the id is not a TextView. A null view, before the page is created,
        // throws.
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void wealthAndCharmOfTheRoomItIsGiven() {
        // The token must be set before setup(), so that the screen's first requests run as this
        // user.
        MyApplication.getInstance().setToken(server.store.newToken(server.store.userByMobile("13800000002")));
        Intent intent = new Intent(MyApplication.getInstance(), RankRoomActivity.class).putExtra("id", "10003");
        RankRoomActivity activity = Robolectric.buildActivity(RankRoomActivity.class, intent).setup().get();
        RankFragment wealth = (RankFragment) dayPage(activity, 0);
        assertEquals("10003", wealth.getRoomId());
        // Loading is asynchronous, so the test waits here once and then reads the other views of
        // the same page directly.
        waitFor(() -> text(wealth, R.id.tv1).equals("泡泡糖"));
        assertEquals("520财富", text(wealth, R.id.tv_wealth1));
        assertEquals("小星星", text(wealth, R.id.tv0));
        assertEquals("50财富", text(wealth, R.id.tv_wealth2));
        assertEquals("2", text(wealth, R.id.tv_rank));
        assertEquals(0, wealth.getAdapter().getData().size());

        click(activity, R.id.rb1);
        // The second tab's page is looked up only after the click has switched to it.
        RankRightFragment charm = (RankRightFragment) dayPage(activity, 1);
        waitFor(() -> text(charm, R.id.tv1).equals("晚风"));
        assertEquals("570魅力", text(charm, R.id.tv_wealth1));
        assertEquals("未上榜", text(charm, R.id.tv_rank));
    }
}
