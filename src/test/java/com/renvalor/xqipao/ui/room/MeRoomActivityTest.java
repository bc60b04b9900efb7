/*
 * Tests the my-rooms screen, which has a managed-rooms tab at fragment 0 and a collected-rooms tab
 * at fragment 1. User 1 owns a room, so the create button in tv_right ends up GONE. Both tabs
 * load, and the collected tab pages from 10 to 12 rows. Tapping the first row of either tab opens
 * RoomDetailActivity with that room's id. A new user with no rooms gets a visible "创建房间" button,
 * and the empty managed list gets an add button. Both of these open RoomCreateActivity.
 */
package com.renvalor.xqipao.ui.room;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.ui.fragment0.roomcreate.RoomCreateActivity;
import com.renvalor.qipao.ui.fragment0.roomdetail.RoomDetailActivity;
import com.renvalor.qipao.ui.fragment0.roommy.roommycollect.RoomMyCollectFragment;
import com.renvalor.qipao.ui.fragment0.roommy.roommymanage.RoomMyManageFragment;
import com.renvalor.xqipao.ui.room.activity.MeRoomActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class MeRoomActivityTest extends AppTest {

    @Test
    public void managedAndCollectedRoomsPagedAndNoCreateButtonWithARoom() {
        MyApplication.getInstance().setToken(server.store.newToken(server.store.userByMobile("13800000001")));
        // The activity is only created here. tv_right is forced VISIBLE before start, so the later
        // wait for GONE proves that loading hid it rather than the layout starting hidden.
        ActivityController<MeRoomActivity> controller = Robolectric.buildActivity(MeRoomActivity.class).create();
        MeRoomActivity activity = controller.get();
        activity.findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        // Finishes the same lifecycle that setup() would run, after the forced visibility.
        controller.start().postCreate(null).resume().visible();
        waitFor(() -> activity.findViewById(R.id.tv_right).getVisibility() == View.GONE);

        // The tab fragments are read by index: 0 is the managed tab and 1 is the collected tab.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        RoomMyManageFragment manage = (RoomMyManageFragment) tabs.get(0);
        waitFor(() -> manage.getAdapter().getData().size() == 3);
        assertEquals("泡泡糖的小屋", manage.getAdapter().getData().get(0).getRoom_name());
        // The third managed room comes back with identity 0, unlike the first, owned one.
        assertEquals(Integer.valueOf(0), manage.getAdapter().getData().get(2).getIdentity());
        RoomMyCollectFragment collect = (RoomMyCollectFragment) tabs.get(1);
        // The first page holds 10 collected rooms. autoLoadMore fetches the next page, which
        // brings the total to 12, so the second page holds 2.
        waitFor(() -> collect.getAdapter().getData().size() == 10);
        ((SmartRefreshLayout) collect.getView().findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> collect.getAdapter().getData().size() == 12);
        assertEquals("深夜食堂", collect.getAdapter().getData().get(0).getRoom_name());

        RecyclerView managed = manage.getView().findViewById(R.id.rv), collected = collect.getView().findViewById(R.id.rv);
        // Rows exist only after layout, and getChildAt(0) below needs them.
        waitFor(() -> managed.getChildCount() > 0 && collected.getChildCount() > 0);
        click(managed.getChildAt(0).findViewById(R.id.ll_cotainer));
        // The first managed row is room 10001, while the first collected row is room 10003.
        assertEquals("10001", waitForStart(activity, RoomDetailActivity.class).getStringExtra("id"));
        click(collected.getChildAt(0).findViewById(R.id.ll_cotainer));
        assertEquals("10003", waitForStart(activity, RoomDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void withoutARoomTheCreateButtonAndTheEmptyListsAddButtonOpenRoomCreation() {
        // The new user has only a mobile and a nickname, so the store has no room for them.
        JSONObject user = new JSONObject();
        user.put("mobile", "13800000009");
        user.put("nickname", "新人");
        MyApplication.getInstance().setToken(server.store.newToken(server.store.addUser(user)));
        MeRoomActivity activity = Robolectric.buildActivity(MeRoomActivity.class).setup().get();
        TextView create = activity.findViewById(R.id.tv_right);
        waitFor(() -> create.getVisibility() == View.VISIBLE);
        assertEquals("创建房间", create.getText().toString());
        click(activity, R.id.tv_right);
        waitForStart(activity, RoomCreateActivity.class);

        RoomMyManageFragment manage = (RoomMyManageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The empty view is only attached once the empty result has loaded, so the test waits for
        // it before tapping btn_add.
        waitFor(() -> manage.getAdapter().getEmptyView() != null);
        manage.getAdapter().getEmptyView().findViewById(R.id.btn_add).performClick();
        waitForStart(activity, RoomCreateActivity.class);
    }
}
