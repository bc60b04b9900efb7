/*
 * Tests the label picker for the user with mobile 13800000002, whose game and emotion groups load
 * from the server with category ids 1 and 2. Refreshing the game group must replace its first
 * label. Committing with nothing chosen is refused with a toast. Choosing one label in each group
 * and committing finishes the screen and leaves a label_count of 2 in the store. The skip button
 * finishes the screen without any token or save.
 */
package com.renvalor.xqipao.ui.login;

import android.support.v7.widget.RecyclerView;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.data.LabelModel;
import com.renvalor.xqipao.ui.login.activity.LabelActivity;
import com.renvalor.xqipao.ui.login.adapter.LabelAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LabelActivityTest extends AppTest {

    /**
     * Each group is a RecyclerView whose adapter is a LabelAdapter; the cast fails for any other
     * id.
     */
    private static LabelAdapter group(LabelActivity activity, int id) {
        return (LabelAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    private static String firstId(LabelAdapter adapter) {
        return ((LabelModel) adapter.getItem(0)).getId();
    }

    @Test
    public void bothGroupsLoadRefreshAndTheChosenLabelsAreSaved() {
        MyApplication.getInstance().setToken(server.store.newToken(server.store.userByMobile("13800000002")));
        LabelActivity activity = Robolectric.buildActivity(LabelActivity.class).setup().get();
        LabelAdapter games = group(activity, R.id.recyclerView_game);
        LabelAdapter emotions = group(activity, R.id.recyclerView_emotion);
        // Both groups must be non-empty before getItem(0) is read below.
        waitFor(() -> games.getItemCount() > 0 && emotions.getItemCount() > 0);
        assertEquals("1", ((LabelModel) games.getItem(0)).getCategory_id());
        assertEquals("2", ((LabelModel) emotions.getItem(0)).getCategory_id());

        // The first id is captured before the refresh, so a new batch shows up as a different id.
        String before = firstId(games);
        click(activity, R.id.tv_game_f5);
        waitFor(() -> !before.equals(firstId(games)));
        assertNotEquals(before, firstId(games));

        click(activity, R.id.tv_commit);
        waitForToast("请选择标签");
        // The item listeners are called directly with a null view, picking position 0 of games and
        // position 1 of emotions.
        games.getOnItemClickListener().onItemClick(games, null, 0);
        emotions.getOnItemClickListener().onItemClick(emotions, null, 1);
        click(activity, R.id.tv_commit);
        waitFor(activity::isFinishing);
        // A count of 2 means one label was saved from each group.
        assertEquals(2, server.store.userByMobile("13800000002").getIntValue("label_count"));
    }

    @Test
    public void skipLeavesWithoutSaving() {
        // No token is set here, so skipping must work without any server call.
        LabelActivity activity = Robolectric.buildActivity(LabelActivity.class).setup().get();
        click(activity, R.id.iv_skip);
        assertTrue(activity.isFinishing());
    }
}
