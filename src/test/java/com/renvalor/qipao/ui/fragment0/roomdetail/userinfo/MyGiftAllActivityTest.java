/*
 * Opens user 2's gift wall from the profile, sends one gift from the panel the wall shows, and
 * checks that the first gift's count rises by one and the sender's stored balance.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomdetail.gift.FragmentRoomDetailGift3;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** From user 2's profile, the whole gift wall; a gift sent from it reloads it. */
public class MyGiftAllActivityTest extends AppTest {
    @Test
    public void sendsAGiftFromTheWallWhichThenShowsIt() {
        logIn();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_id", "2")).setup().get();
        // Waits for the bean and also for btn_all, which the profile adds only after it has
        // loaded.
        waitFor(() -> profile.getBean() != null && profile.findViewById(R.id.btn_all) != null);
        click(profile, R.id.btn_all);
        MyGiftAllActivity wall = Robolectric.buildActivity(MyGiftAllActivity.class, waitForStart(profile, MyGiftAllActivity.class)).setup().get();
        RecyclerView gifts = wall.findViewById(R.id.rv);
        waitFor(() -> gifts.getChildCount() > 0);
        assertEquals("玫瑰", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The first gift's tv_price text is read as a number so the rise after sending can be
        // checked.
        int before = Integer.parseInt(((TextView) gifts.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        click(wall, R.id.btn_send);
        // The gift panel is a fragment tagged "dialogRoomDetailGift"; both the fragment and its
        // view must exist before its grid is read.
        waitFor(() -> wall.getSupportFragmentManager().findFragmentByTag("dialogRoomDetailGift") != null
                && wall.getSupportFragmentManager().findFragmentByTag("dialogRoomDetailGift").getView() != null);
        FragmentRoomDetailGift3 panel = (FragmentRoomDetailGift3) wall.getSupportFragmentManager().findFragmentByTag("dialogRoomDetailGift");
        waitFor(() -> panel.getView().findViewById(R.id.gv) != null && ((RecyclerView) panel.getView().findViewById(R.id.gv)).getChildCount() == 3);
        RecyclerView grid = panel.getView().findViewById(R.id.gv);
        // Picks the first of the three gifts in the grid and pays for it.
        grid.getChildAt(0).performClick();
        panel.getView().findViewById(R.id.btn_pay).performClick();
        // The wall must reload and show the count increased by exactly one.
        waitFor(() -> String.valueOf(before + 1).equals(((TextView) gifts.getChildAt(0).findViewById(R.id.tv_price)).getText().toString()));
        // The sender's balance is read back from the server's user record as a formatted string.
        assertEquals("90.00", server.store.user("1").getString("money"));
    }
}
