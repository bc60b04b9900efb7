/*
 * Plays the fishing game from a voice room while a second user listens in another room over the
 * room socket. The test sets user 1's balance, enters room 10002, opens the game from it and draws
 * ten times. It then checks the balance, the prize text, the stored bag and the message heard in
 * room 10005. Finally it tries a hundred draws that the balance cannot cover. leave tears down the
 * game, the room and the shared socket after each test.
 */
package com.renvalor.xqipao.ui.game;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.xqipao.ui.game.activity.CatFishingActivity;
import com.renvalor.xqipao.ui.room.activity.RoomActivity;
import com.renvalor.xqipao.utils.WebSocketUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/** Kitty fishing, from the voice room's game button. */
public class CatFishingActivityTest extends AppTest {
    /**
     * Kept as fields so leave can destroy both activities once the test ends.
     */
    private ActivityController<RoomActivity> room;
    private ActivityController<CatFishingActivity> game;

    @After
    public void leave() {
        game.destroy();
        room.destroy();
        // The socket comes from a getInstance singleton that outlives the activities, so it is
        // closed separately.
        WebSocketUtils.getInstance().closeSocket();
    }

    @Test
    public void fishesTenTimesIntoTheBackpackWhileOtherRoomsHearTheWinAndIsRefusedWhenTheCoinsFallShort() throws Exception {
        logIn();
        String listener;
        // The store is locked while it is set up and read, since the server side also works on it.
        synchronized (server.store) {
            server.store.user("1").put("money", "1000.00");
            // A token for the user with mobile 13800000003, who listens in room 10005 and should
            // hear the win.
            listener = server.store.newToken(server.store.userByMobile("13800000003"));
        }
        listen(listener, "10005");
        room = Robolectric.buildActivity(RoomActivity.class, new Intent(MyApplication.getInstance(), RoomActivity.class).putExtra("roomId", "10002")).setup();
        // the game button answers once the room's state and extras are in
        waitFor(() -> room.get().findViewById(R.id.rl_content).getVisibility() == View.VISIBLE && "10002".equals(MyApplication.getInstance().playId));
        click(room.get(), R.id.iv_game);
        game = Robolectric.buildActivity(CatFishingActivity.class, waitForStart(room.get(), CatFishingActivity.class)).setup();
        CatFishingActivity fishing = game.get();
        waitFor(() -> "金币：1000.00".equals(text(fishing, R.id.tv_num)));
        click(fishing, R.id.iv_10);
        click(fishing, R.id.rl_start);
        // Ten draws take 1000.00 down to 800.00, which is 20 coins per draw.
        waitFor(() -> "金币：800.00".equals(text(fishing, R.id.tv_num)));
        int prizes = 0;
        // Sums the count after each "× " in the prize text, and the ten draws must give ten prizes
        // in all.
        for (Matcher m = Pattern.compile("× (\\d+)").matcher(text(fishing, R.id.tv_text)); m.find(); ) prizes += Integer.parseInt(m.group(1));
        assertEquals(10, prizes);
        synchronized (server.store) {
            // User 1's whole bag, summed over item counts, must be 15.
            assertEquals(15, server.store.bag("1").values().stream().mapToInt(Integer::intValue).sum());
        }
        JSONObject win = hear("refresh1").getJSONObject("message");
        // Joining the heard gift array, two spaces then title, " × " and number per gift, after
        // the 获得 prefix must give the exact prize text. For example, one gift titled A with number
        // 3 gives 获得  A × 3.
        assertEquals(text(fishing, R.id.tv_text), "获得" + win.getJSONArray("gift").stream().map(g -> "  " + ((JSONObject) g).getString("prize_title") + " × " + ((JSONObject) g).getString("number")).collect(Collectors.joining()));
        click(fishing, R.id.iv_100);
        click(fishing, R.id.rl_start);
        // A hundred draws at 20 each cost 2000, more than the 800.00 left, so starting is refused.
        waitForToast("余额不足");
    }

    private static String text(CatFishingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
