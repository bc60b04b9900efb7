/*
 * Runs room creation end to end against the test server. A freshly added user signs in and submits
 * an empty form, which must be refused with a name prompt. The user then fills in a name, type and
 * label and submits, which must finish the screen. The new room must then appear in the user's
 * managed rooms and in room search results. choice picks a radio button by its visible label.
 */
package com.renvalor.qipao.ui.fragment0.roomcreate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomlist.RoomListAdapter;
import com.renvalor.qipao.ui.fragment0.roommy.roommymanage.RoomMyManageFragment;
import com.renvalor.qipao.ui.fragment0.searchresult.SearchResultActivity;
import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.xqipao.ui.room.activity.MeRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RoomCreateActivityTest extends AppTest {

    /**
     * Scans the group's children in order and returns the first whose text equals the label. Every
     * child must be a RadioButton, or the cast throws. With no match the test fails with an
     * AssertionError naming the label.
     */
    static RadioButton choice(RadioGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            if (b.getText().toString().equals(text)) return b;
        }
        throw new AssertionError("no choice " + text);
    }

    @Test
    public void theRoomEnteredIsCreatedAndShowsInMyRoomsAndTheRoomLists() {
        JSONObject user = new JSONObject();
        user.put("mobile", "13800000009");
        user.put("nickname", "新人");
        // addUser puts the new user into the store, and the same JSONObject then holds a user_id,
        // which is read below for the local UserBean.
        MyApplication.getInstance().setToken(server.store.newToken(server.store.addUser(user)));
        UserBean me = new UserBean();
        me.setUser_id(user.getString("user_id"));
        MyApplication.getInstance().setUser(me);
        RoomCreateActivity activity = Robolectric.buildActivity(RoomCreateActivity.class).setup().get();
        RadioGroup types = activity.findViewById(R.id.rg_type);
        RadioGroup labels = activity.findViewById(R.id.rg_label);
        // The type and label choices are loaded from the server, so the test waits for all 3 types
        // and 4 labels before tapping any of them.
        waitFor(() -> types.getChildCount() == 3 && labels.getChildCount() == 4);
        // Submitting with no name must show the prompt and leave the screen open.
        click(activity, R.id.btn_submit);
        waitForToast("请输入房间名称");

        ((EditText) activity.findViewById(R.id.et_name)).setText("新人小屋");
        choice(types, "情感").performClick();
        choice(labels, "唱歌").performClick();
        click(activity, R.id.btn_submit);
        // The screen finishes itself once creation succeeds, and the success toast follows.
        waitFor(activity::isFinishing);
        waitForToast("创建成功");

        MeRoomActivity mine = Robolectric.buildActivity(MeRoomActivity.class).setup().get();
        RoomMyManageFragment manage = (RoomMyManageFragment) mine.getSupportFragmentManager().getFragments().get(0);
        // The managed-rooms list is fetched asynchronously, and the new user owns just this one
        // room.
        waitFor(() -> manage.getAdapter().getData().size() == 1);
        assertEquals("新人小屋", manage.getAdapter().getData().get(0).getRoom_name());
        assertEquals("唱歌", manage.getAdapter().getData().get(0).getLabel_name());

        // The keyword is part of the new room's name, and the search must match exactly one room.
        Intent search = new Intent(MyApplication.getInstance(), SearchResultActivity.class).putExtra("keyword", "新人");
        SearchResultActivity list = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        RoomListAdapter rooms = (RoomListAdapter) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();
        waitFor(() -> rooms.getData().size() == 1);
        assertEquals("新人小屋", rooms.getData().get(0).getRoom_name());
    }
}
