/*
 * Checks the system message list against the stub server. One test reads the first page of ten
 * with its unread label and time, loads the remaining two, then opens the list again to find the
 * newest message marked read. The other test applies the base test's failLoadMore helper before
 * loading more and expects the list to still reach twelve.
 */
package com.renvalor.qipao.ui.fragment1.newslist;

import android.support.v7.widget.RecyclerView;

import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The system messages, ten a page, unread until they have been listed once. */
public class NewsListActivityTest extends AppTest {
    @Test
    public void listsMessagesPagedWithReadState() {
        logIn();
        NewsListActivity first = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        RecyclerView rv = first.findViewById(R.id.rv);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getData().size() == 10);
        NewsListBean newest = first.getAdapter().getData().get(0);
        assertEquals("欢迎来到气泡语音，快去房间里认识新朋友吧", newest.getContent());
        // Status 0 is shown as unread on the first listing; after this listing the same message
        // comes back with status 1.
        assertEquals(Integer.valueOf(0), newest.getStatus());
        // The list has no size under the test runner, so it is measured and laid out by hand
        // before a holder for position 0 can be looked up.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals("未读", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());
        // The time cell shows add_time unchanged from the server value.
        assertEquals(newest.getAdd_time(), ((android.widget.TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());

        ((SmartRefreshLayout) first.findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> first.getAdapter().getData().size() == 12);
        assertEquals("您的举报已受理，感谢反馈", first.getAdapter().getData().get(11).getContent());

        NewsListActivity again = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getData().size() == 10);
        // The second open shows the first message with status 1, so listing it once is what marked
        // it read.
        assertEquals(Integer.valueOf(1), again.getAdapter().getData().get(0).getStatus());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        logIn();
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getData().size() == 10);
        SmartRefreshLayout srl = list.findViewById(R.id.srl);
        // The load-more after this helper must still bring the list from 10 to 12, so the screen
        // asks for the page again after a failure.
        failLoadMore(srl);
        srl.autoLoadMore();
        waitFor(() -> list.getAdapter().getData().size() == 12);
    }
}
