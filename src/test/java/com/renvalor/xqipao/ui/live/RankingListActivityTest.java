/*
 * Signs in as the store user with mobile 13800000001 and opens the ranking screen for room 10001.
 * It checks the room board first: three named places plus a list of two more rooms. Tapping rb1
 * then hides that board and shows the weekly one. The weekly checks cover its top three for the
 * left gift, last week's winners of both gifts and the signed-in user's own rank and gap. Tapping
 * the right gift re-binds the same views to that gift's standings.
 */
package com.renvalor.xqipao.ui.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.ui.live.activity.RankingListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RankingListActivityTest extends AppTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView inside root, or the call
     * throws.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void roomRankingThenTheWeekStarsOfBothGiftsLastWeekAndMyRow() {
        // The token is set before the activity is built, so its first requests already run as this
        // user.
        MyApplication.getInstance().setToken(server.store.newToken(server.store.userByMobile("13800000001")));
        Intent intent = new Intent(MyApplication.getInstance(), RankingListActivity.class).putExtra("roomId", "10001");
        RankingListActivity activity = Robolectric.buildActivity(RankingListActivity.class, intent).setup().get();
        View rooms = activity.findViewById(R.id.ll_room);
        // Data arrives asynchronously, so the test waits until the first place is bound before
        // reading the other places.
        waitFor(() -> text(rooms, R.id.tv1).equals("交友大厅"));
        assertEquals("1314贡献", text(rooms, R.id.tv_wealth1));
        assertEquals("泡泡糖的小屋", text(rooms, R.id.tv0));
        assertEquals("深夜食堂", text(rooms, R.id.tv2));
        // Rooms beyond the top three go into this list; room 10001's ranking has two of them.
        assertEquals(2, ((RecyclerView) rooms.findViewById(R.id.rv)).getAdapter().getItemCount());

        // rb1 switches tabs: the room panel becomes GONE and the week panel becomes VISIBLE.
        click(activity, R.id.rb1);
        assertEquals(View.GONE, rooms.getVisibility());
        View week = activity.findViewById(R.id.fl_week);
        assertEquals(View.VISIBLE, week.getVisibility());
        waitFor(() -> text(week, R.id.tv_nickname_no1).equals("小鹿乱撞"));
        assertEquals("玫瑰", text(week, R.id.tv_gif_left));
        assertEquals("跑车", text(week, R.id.tv_gif_right));
        assertEquals("50个", text(week, R.id.tv_num_no1));
        assertEquals("小星星", text(week, R.id.tv_nickname_no2));
        assertEquals("泡泡糖", text(week, R.id.tv_nickname_no3));
        assertEquals(1, ((RecyclerView) week.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The user's own row shows rank 3, which is 3 gifts short of the place above it.
        assertEquals("3", text(week, R.id.tv_ranking_num));
        assertEquals("距上一名还差3个", text(week, R.id.tv_disparity));
        assertEquals("晚风", text(week, R.id.tv_no_nickname_left));
        assertEquals("夜猫子", text(week, R.id.tv_no_nickname_right));
        assertEquals("玫瑰", text(week, R.id.tv_gif_name_left));
        assertEquals("跑车", text(week, R.id.tv_gif_name_right));

        // Switching to the right-hand gift re-binds the top three. With only two senders, the
        // third place shows the placeholder "虚位以待". The user's own rank becomes 1, and view_right
        // marks the chosen side.
        week.findViewById(R.id.rl_gif_right).performClick();
        assertEquals("泡泡糖", text(week, R.id.tv_nickname_no1));
        assertEquals("晚风", text(week, R.id.tv_nickname_no2));
        assertEquals("虚位以待", text(week, R.id.tv_nickname_no3));
        assertEquals("1", text(week, R.id.tv_ranking_num));
        assertEquals(View.VISIBLE, week.findViewById(R.id.view_right).getVisibility());
    }
}
