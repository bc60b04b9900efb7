/*
 * Tests RoomListAllFragment's timed insertion of rooms. A TestScheduler replaces RxJava's
 * computation scheduler, so the five-second timer runs only when the test advances it;
 * resetSchedulers restores the plugins after each test. The first test checks rooms inserted at
 * the top with animation. The second empties the server so an insertion fails, then checks that
 * loading more still works.
 */
package com.renvalor.qipao.ui.fragment0.roomlistall;

import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RoomListAllFragmentTest extends AppTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    @Test
    public void everyFiveSecondsARandomRoomOfAnotherOwnerSlidesInOnTop() {
        logIn();
        TestScheduler time = new TestScheduler();
        // The handler is set before the fragment is shown, so a timer it creates on the
        // computation scheduler uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RoomListAllFragment list = show(RoomListAllFragment.Companion.newInstance(null));
        waitFor(() -> list.getAdapter().getData().size() == 10);
        RoomListBean first = list.getAdapter().getData().get(0);
        assertFalse(list.getAdapter().isAnim());
        // After 5 seconds one room is added at index 0 and the old first room moves to index 1,
        // and the adapter's animation flag turns on.
        time.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getData().size() == 11);
        RoomListBean added = list.getAdapter().getData().get(0);
        assertFalse(Arrays.asList("10001", "10007").contains(added.getRoom_id())); // user 1's own rooms
        assertEquals(first, list.getAdapter().getData().get(1));
        assertTrue(list.getAdapter().isAnim());
        // Another 5 seconds adds one more room, 11 → 12.
        time.advanceTimeBy(5, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getData().size() == 12);
    }

    @Test
    public void aRandomRoomThatFailsLeavesLoadMoreOnTheNextPage() {
        logIn();
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RoomListAllFragment list = show(RoomListAllFragment.Companion.newInstance(null));
        waitFor(() -> list.getAdapter().getData().size() == 10);
        Map<String, JSONObject> rooms;
        synchronized (server.store) {
            // A copy of the rooms is kept so they can be restored once the empty fetch has failed.
            rooms = new LinkedHashMap<>(server.store.rooms);
            server.store.rooms.clear();
        }
        time.advanceTimeBy(5, TimeUnit.SECONDS);
        // With no rooms the timed fetch ends in the "暂无房间" toast.
        waitForToast("暂无房间");
        synchronized (server.store) {
            server.store.rooms.putAll(rooms);
        }
        ((SmartRefreshLayout) list.getView().findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> list.getAdapter().getData().size() == 16);
    }
}
