/*
 * Tests RoomListHotFragment's two-column grid. It checks the first rows' titles and heat, and the
 * background drawable of each card, which differs between the first two rows. It also checks that
 * load-more brings the list to 16 rooms with getP() at 2.
 */
package com.renvalor.qipao.ui.fragment0.roomlisthot;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RoomListHotFragmentTest extends AppTest {

    @Test
    public void twoColumnGridOfLiveRoomsFirstPagedAndColouredByOwnerSex() {
        logIn();
        RoomListHotFragment hot = show(RoomListHotFragment.Companion.newInstance(null));
        RecyclerView rv = hot.getView().findViewById(R.id.rv);
        // Waits for 10 rooms and at least two bound children, since the first two cells are
        // compared.
        waitFor(() -> hot.getAdapter().getData().size() == 10 && rv.getChildCount() > 1);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View first = rv.getChildAt(0), second = rv.getChildAt(1);
        // The same top for both cells shows they sit side by side in one row.
        assertEquals(first.getTop(), second.getTop());
        assertEquals("王者开黑", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4100", ((TextView) first.findViewById(R.id.tv_hot)).getText().toString());
        // The card background is checked by the drawable resource it was created from: blue for
        // the first room, red for the second.
        assertEquals(R.drawable.home_icon_blue, shadowOf(first.findViewById(R.id.cl).getBackground()).getCreatedFromResId());
        assertEquals("情感树洞", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.home_icon_red, shadowOf(second.findViewById(R.id.cl).getBackground()).getCreatedFromResId());
        ((SmartRefreshLayout) hot.getView().findViewById(R.id.srl)).autoLoadMore();
        // Load-more adds 6 rooms (10 → 16) and leaves getP() at 2.
        waitFor(() -> hot.getAdapter().getData().size() == 16);
        assertEquals(2, hot.getP());
    }
}
