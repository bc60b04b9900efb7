/*
 * Checks the two-tab search host: a pager holding a room-history page and a user-history page, one
 * shared search box, and a tv_search control that closes the screen. Each page shows only its own
 * kind of remembered search. The same box opens room results or user results depending on the
 * current tab. User results are paged and open a profile for the clicked user. The steps run in
 * order on one host, so switching to the second tab changes what every later search opens.
 */
package com.renvalor.qipao.ui.fragment0.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.roomdetail.userinfo.UserInfoActivity;
import com.renvalor.qipao.ui.fragment0.search.searchuser.SearchUserFragment;
import com.renvalor.qipao.ui.fragment0.searchresult.SearchResultActivity;
import com.renvalor.qipao.ui.fragment0.searchresult.searchuserresult.SearchUserResultActivity;
import com.renvalor.qipao.widget.CustomFragmentPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchParentActivityTest extends AppTest {

    @Test
    public void eachTabListsItsOwnHistoryAndSearchesRoomsOrUsers() {
        logIn();
        JSONObject me = server.store.userByMobile("13800000001");
        // Twelve users share a nickname prefix followed by a number, so searching for the prefix
        // matches all twelve and needs two pages.
        synchronized (server.store) {
            server.store.remember(me, "星空", 1);
            server.store.remember(me, "泡泡", 2);
            for (int i = 1; i <= 12; i++) {
                JSONObject user = new JSONObject();
                user.put("nickname", "测试" + i);
                server.store.addUser(user);
            }
        }
        SearchParentActivity parent = Robolectric.buildActivity(SearchParentActivity.class).setup().get();
        ViewPager vp = parent.findViewById(R.id.vp);
        Fragment[] pages = ((CustomFragmentPagerAdapter) vp.getAdapter()).getMFragments();
        // Both pages are SearchUserFragment instances. Page 0 lists kind-1 searches and page 1
        // lists kind-2 searches, as the seeded keywords show.
        SearchUserFragment rooms = (SearchUserFragment) pages[0], users = (SearchUserFragment) pages[1];
        // The adapters exist only after each fragment's view is created, so they are null-checked
        // before their data is read.
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getData().size() == 1
                && users.getAdapter() != null && users.getAdapter().getData().size() == 1);
        assertEquals("星空", rooms.getAdapter().getData().get(0).getKeyword());
        assertEquals("泡泡", users.getAdapter().getData().get(0).getKeyword());

        EditText box = parent.findViewById(R.id.et_search);
        box.setText("100");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first tab is current after setup, so the box leads to the room result screen.
        assertEquals("100", waitForStart(parent, SearchResultActivity.class).getStringExtra("keyword"));

        ((ViewGroup) ((ViewGroup) parent.findViewById(R.id.stl)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, vp.getCurrentItem());
        RecyclerView history = users.getView().findViewById(R.id.rv);
        // The rows must be laid out before one can be clicked, not just present in the adapter.
        waitFor(() -> history.getChildCount() == 1);
        // Clicking a history row copies its keyword into the shared box and searches at once.
        history.getChildAt(0).performClick();
        assertEquals("泡泡", box.getText().toString());
        // With the users tab current, the same box now starts user results instead of room
        // results.
        assertEquals("泡泡", waitForStart(parent, SearchUserResultActivity.class).getStringExtra("keyword"));

        box.setText("测试");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = waitForStart(parent, SearchUserResultActivity.class);
        assertEquals("测试", intent.getStringExtra("keyword"));
        SearchUserResultActivity result = Robolectric.buildActivity(SearchUserResultActivity.class, intent).setup().get();
        // Ten results a page: the first page holds 10 of the 12 seeded users, and the next
        // load-more brings the last 2.
        waitFor(() -> result.getAdapter().getData().size() == 10);
        // Results come in seeding order, so the user with suffix 1 is first.
        assertEquals("测试1", result.getAdapter().getData().get(0).getNickname());
        ((SmartRefreshLayout) result.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> result.getAdapter().getData().size() == 12);
        RecyclerView found = result.findViewById(R.id.rv);
        click(found.getChildAt(0).findViewById(R.id.ll_cotainer));
        // The profile is opened with the user_id of the row that was clicked.
        assertEquals(result.getAdapter().getData().get(0).getUser_id(), waitForStart(result, UserInfoActivity.class).getStringExtra("user_id"));

        click(parent, R.id.tv_search);
        // The tv_search control finishes the whole host instead of searching.
        assertTrue(parent.isFinishing());
    }
}
