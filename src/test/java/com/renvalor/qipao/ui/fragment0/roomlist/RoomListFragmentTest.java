/*
 * Tests RoomListFragment, which fills a header adapter and a main adapter from one load and pages
 * the main list through its SmartRefreshLayout. The tests cover paging past the last page, a
 * refresh that returns fewer rooms, and a type with no rooms that shows the empty view.
 */
package com.renvalor.qipao.ui.fragment0.roomlist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class RoomListFragmentTest extends AppTest {

    @Test
    public void recommendedListPutsTwoRoomsOnTopAndPagesTheRest() {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        RoomListFragment list = show(RoomListFragment.Companion.newInstance(args));
        // With type 1 the first load puts 8 rooms in the list and 2 in the header.
        waitFor(() -> list.getAdapter().getData().size() == 8);
        assertEquals(2, list.getAdapter_header().getData().size());
        waitFor(() -> list.getRv_header().getChildCount() == 2);
        View top = list.getRv_header().getChildAt(0);
        assertEquals("王者开黑", ((TextView) top.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("主持：夜猫子", ((TextView) top.findViewById(R.id.tv_owner)).getText().toString());
        // Header rows show the iv_tj marker.
        assertEquals(View.VISIBLE, top.findViewById(R.id.iv_tj).getVisibility());
        SmartRefreshLayout srl = list.getView().findViewById(R.id.srl);
        // The first load-more adds 6 rooms (8 → 14).
        srl.autoLoadMore();
        waitFor(() -> list.getAdapter().getData().size() == 14);
        // The second load-more adds nothing: getP() reaches 2 and the list stays at 14.
        srl.autoLoadMore();
        waitFor(() -> list.getP() == 2);
        assertEquals(14, list.getAdapter().getData().size());
    }

    @Test
    public void aRefreshWithFewerRoomsKeepsNoneOfTheEarlierOnes() {
        Bundle args = new Bundle();
        args.putInt("type", 1);
        RoomListFragment list = show(RoomListFragment.Companion.newInstance(args));
        waitFor(() -> list.getAdapter().getData().size() == 8);
        SmartRefreshLayout srl = list.getView().findViewById(R.id.srl);
        // Keeps only room 10001 on the server; after a refresh it lands in the header and the main
        // list must be empty, so none of the earlier 8 remain.
        synchronized (server.store) {
            server.store.rooms.keySet().retainAll(Collections.singleton("10001"));
        }
        srl.autoRefresh();
        waitFor(() -> list.getAdapter_header().getData().size() == 1);
        assertEquals(0, list.getAdapter().getData().size());
        // With no rooms at all, a refresh must clear the header too.
        synchronized (server.store) {
            server.store.rooms.clear();
        }
        srl.autoRefresh();
        waitFor(() -> list.getAdapter_header().getData().isEmpty());
    }

    @Test
    public void aTypeWithoutRoomsShowsTheEmptyView() {
        Bundle args = new Bundle();
        // Uses "type_id" with "99" instead of "type"; the adapter must show its empty view with
        // "暂无数据" and no data.
        args.putString("type_id", "99");
        RoomListFragment list = show(RoomListFragment.Companion.newInstance(args));
        waitFor(() -> list.getAdapter().getEmptyView() != null);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) list.getAdapter().getEmptyView()).getChildAt(0)).getText().toString());
        assertEquals(0, list.getAdapter().getData().size());
    }
}
