/*
 * Drives the room search screen against the stub server held by the base test. It seeds two
 * remembered searches of different kinds and checks that only one is listed. It then searches from
 * the box into a paged result screen and returns to find the new keyword at the top of the
 * history. From there it reopens a history row, deletes one row by its icon, and clears the rest
 * through a confirm dialog, checking the server's history after each step. All of this runs on one
 * SearchActivity, and each step relies on the history the step before left behind.
 */
package com.renvalor.qipao.ui.fragment0.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.qipao.ui.fragment0.searchresult.SearchResultActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class SearchActivityTest extends AppTest {

    @Test
    public void searchesFromTheBoxOrTheHistoryPagesResultsAndDeletesHistory() {
        logIn();
        JSONObject me = server.store.userByMobile("13800000001");
        // Seeding holds the store's monitor, so any code that also locks the store sees both
        // entries or neither.
        synchronized (server.store) {
            server.store.remember(me, "泡泡", 2); // a user search: not listed here
            // Kind 1 is the kind this screen lists, so after these two entries the history starts
            // with one row.
            server.store.remember(me, "星空", 1);
        }
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = screen.get();
        RecyclerView rv = search.findViewById(R.id.rv);
        // The history arrives asynchronously, so the test polls for the single kind-1 entry
        // instead of asserting right after setup.
        waitFor(() -> search.getAdapter().getData().size() == 1);

        EditText box = search.findViewById(R.id.et_search);
        box.setText("100");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = waitForStart(search, SearchResultActivity.class);
        assertEquals("100", intent.getStringExtra("keyword"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // With ten results a page, reaching 16 after one load-more means the second page brought
        // six.
        waitFor(() -> result.getAdapter().getData().size() == 10);
        ((SmartRefreshLayout) result.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> result.getAdapter().getData().size() == 16);

        // The pause and resume on the same controller trigger the reload. The wait needs both the
        // data and the laid-out rows, because row 1 is clicked as a view.
        screen.pause().resume(); // back from the results, where the search joined the history
        waitFor(() -> search.getAdapter().getData().size() == 2 && rv.getChildCount() == 2);
        // The newest search is listed first, so "100" is at position 0 and the older kind-1
        // keyword moves to position 1.
        assertEquals("100", search.getAdapter().getData().get(0).getKeyword());
        rv.getChildAt(1).performClick();
        assertEquals("星空", waitForStart(search, SearchResultActivity.class).getStringExtra("keyword"));

        // The iv inside row 0 deletes only that entry. The server then holds two: the kind-2
        // search and the remaining kind-1 one.
        rv.getChildAt(0).findViewById(R.id.iv).performClick();
        waitFor(() -> search.getAdapter().getData().size() == 1);
        assertEquals("星空", search.getAdapter().getData().get(0).getKeyword());
        assertEquals(2, server.store.history(me).size());

        // Clearing asks for confirmation. The positive button empties this screen's list, and the
        // server keeps only the kind-2 user search.
        click(search, R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> search.getAdapter().getData().isEmpty());
        assertEquals(1, server.store.history(me).size());
        assertEquals("泡泡", server.store.history(me).get(0).getString("keyword"));
    }
}
