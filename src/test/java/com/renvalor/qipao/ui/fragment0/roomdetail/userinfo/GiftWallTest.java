package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The profile's gift wall: "全部" opens every gift the user got; a gift sent from there shows on it. */
public class GiftWallTest extends AppTest {
    @Test
    public void allGiftsOpenFromTheProfileAndASentGiftReloadsTheWall() {
        logIn();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_id", "3")).setup().get();
        waitFor(() -> profile.findViewById(R.id.btn_all) != null);
        click(profile, R.id.btn_all);
        MyGiftAllActivity wall = Robolectric.buildActivity(MyGiftAllActivity.class, waitForStart(profile, MyGiftAllActivity.class)).setup().get();
        waitFor(() -> wall.getAdapter().getData().size() == 2);
        assertEquals("45", wall.getAdapter().getData().get(0).getNumber());

        click(wall, R.id.btn_send);
        DialogFragment panel = (DialogFragment) wall.getSupportFragmentManager().findFragmentByTag("dialogRoomDetailGift");
        RecyclerView grid = panel.getView().findViewById(R.id.gv);
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        panel.getView().findViewById(R.id.btn_pay).performClick();
        waitFor(() -> "46".equals(wall.getAdapter().getData().get(0).getNumber()));
        assertEquals("90.00", server.store.user("1").getString("money"));
    }
}
