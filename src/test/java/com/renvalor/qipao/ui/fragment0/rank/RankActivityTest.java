/*
 * Drives the ranking screen against the stub server's seeded data: the wealth day page's podium,
 * the rest of the list and the user's own rank, then the week page before and after a new gift is
 * logged and the page refreshed, then the charm tab, a tap on an avatar and the profile that tap
 * opens. Every check after a load first waits for the text, since the answers arrive on other
 * threads.
 */
package com.renvalor.qipao.ui.fragment0.rank;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.rank.left.RankFragment;
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RankActivityTest extends AppTest {

    /** The period page (0 day, 1 week, 2 month) of the wealth (0) or charm (1) tab. */
    static Fragment page(RankActivity activity, int tab, int period) {
        // Each tab's fragment sits at its tab index in the activity's list, and a page is found by
        // the "android:switcher:<pager id>:<position>" tag, so a page not yet made gives null.
        Fragment parent = activity.getSupportFragmentManager().getFragments().get(tab);
        ViewPager vp = parent.getView().findViewById(R.id.vp);
        return parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + period);
    }

    static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void wealthAndCharmByPeriodWithPodiumRowsMyRowRefreshAndProfile() {
        // The user signs in before the activity starts, so its first requests carry a token the
        // server knows.
        MyApplication.getInstance().setToken(server.store.newToken(server.store.userByMobile("13800000001")));
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankFragment day = (RankFragment) page(activity, 0, 0);
        waitFor(() -> text(day, R.id.tv1).equals("泡泡糖"));
        assertEquals("520财富", text(day, R.id.tv_wealth1));
        assertEquals("夜猫子", text(day, R.id.tv0));
        assertEquals("橘子汽水", text(day, R.id.tv2));
        assertEquals(1, day.getAdapter().getData().size());
        assertEquals("小星星", day.getAdapter().getData().get(0).getNickname());
        assertEquals("1", text(day, R.id.tv_rank));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.stl)).getChildAt(0);
        // The second tab of the period strip moves the pager to the week page.
        tabs.getChildAt(1).performClick();
        Fragment week = page(activity, 0, 1);
        waitFor(() -> text(week, R.id.tv1).equals("夜猫子"));
        assertEquals("1514财富", text(week, R.id.tv_wealth1));

        // The gift's time is in seconds and set to now, so it counts towards this week; the
        // refresh must then put a different user on top.
        JSONObject gift = new JSONObject();
        gift.put("from", "2");
        gift.put("to", "4");
        gift.put("room_id", "10004");
        gift.put("gift_id", "3");
        gift.put("number", 2);
        gift.put("time", System.currentTimeMillis() / 1000);
        // The store is locked while it is changed, because the server reads it on its own threads.
        synchronized (server.store) {
            server.store.giftLog.add(gift);
        }
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) week.getView().findViewById(R.id.srl)).autoRefresh();
        waitFor(() -> text(week, R.id.tv1).equals("小星星"));
        assertEquals("2678财富", text(week, R.id.tv_wealth1));

        // rb1 moves the outer pager to the charm tab, whose day page loads by itself.
        click(activity, R.id.rb1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.svp)).getCurrentItem());
        Fragment charm = page(activity, 1, 0);
        waitFor(() -> text(charm, R.id.tv1).equals("晚风"));
        assertEquals("570魅力", text(charm, R.id.tv_wealth1));
        // Tapping riv1 starts the profile screen with user_id "3", and the test then opens that
        // screen from the captured intent.
        charm.getView().findViewById(R.id.riv1).performClick();
        Intent profile = waitForStart(activity, UserInfoActivity.class);
        assertEquals("3", profile.getStringExtra("user_id"));

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        // The test waits for the profile to load before it reads the name and the room block.
        waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("晚风", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_room).getVisibility());
        assertEquals("深夜食堂", ((TextView) info.findViewById(R.id.tv_room_name)).getText().toString());
    }
}
