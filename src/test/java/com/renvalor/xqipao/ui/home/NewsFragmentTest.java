/*
 * Robolectric test of the home screen's messages tab, run after signing in to the app and to the
 * Hyphenate chat client. The test seeds two conversations: a private chat with "3" that carries an
 * extension field, and a chat-room conversation. It then checks that the conversation list shows
 * only the private one, as name, time and latest message. Last, it checks that the system-news row
 * starts NewsListActivity. The @After method deletes both seeded conversations, so other tests do
 * not find them in the list.
 */
package com.renvalor.xqipao.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.ui.fragment1.newslist.NewsListActivity;
import com.renvalor.xqipao.ui.home.activity.HomeActivity;
import com.renvalor.xqipao.ui.home.fragment.NewsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages tab lists my private chats (name, latest message, time) and leads to the system messages. */
public class NewsFragmentTest extends AppTest {
    @After
    public void forget() {
        // The second argument true deletes the conversation's stored messages as well, not just
        // the list entry.
        EMClient.getInstance().chatManager().deleteConversation("3", true);
        EMClient.getInstance().chatManager().deleteConversation("room-x", true);
    }

    @Test
    public void messagesTabListsChatsAndOpensSystemMessages() {
        logIn();
        chatLogIn();
        // The extension field is what the row shows as the name, as the assertion on texts.get(0)
        // expects.
        EMClient.getInstance().chatManager().getConversation("3").setExtField("晚风");
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "3"));
        EMMessage inRoom = EMMessage.createTxtSendMessage("房间里的话", "room-x");
        // Marking this message ChatRoom keeps the room conversation out of the tab, so the count
        // asserted below stays at 1.
        inRoom.setChatType(EMMessage.ChatType.ChatRoom);
        EMClient.getInstance().chatManager().sendMessage(inRoom);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_news);
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment && f.isVisible()));
        EaseConversationList list = home.findViewById(R.id.list);
        // Only the private chat with "3" is counted; the room-x conversation is left out.
        assertEquals(1, list.getAdapter().getCount());
        // The row's texts come out in layout order: name, then a time, then the latest message.
        // The time depends on the clock, so it is only checked for being non-empty.
        List<String> texts = texts(list.getAdapter().getView(0, null, list));
        assertEquals("晚风", texts.get(0));
        assertFalse(texts.get(1).isEmpty());
        assertEquals("在吗", texts.get(2));

        click(home, R.id.ll_system_news);
        waitForStart(home, NewsListActivity.class);
    }

    /** Signs in to the chat service as user 1's chat name. */
    public static void chatLogIn() {
        // All three callbacks do nothing, so the login result is not waited for or checked here.
        EMClient.getInstance().login("1", "pw1", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Collects text depth-first in pre-order: a TextView adds its own text, and a ViewGroup
     * recurses into its children in index order. For a row of [name, [time, message]] the result
     * is name, time, message.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
