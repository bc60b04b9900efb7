/*
 * Tests what user 1 can do from user 2's profile. profileOfUser2 logs in to the app and, through
 * NewsFragmentTest.chatLogIn, to the chat client, then builds UserInfoActivity and waits for its
 * bean. The chat test follows the started intent into ChatActivity, sends a message and checks it
 * in the client's conversation and in NewsFragment's list, then reopens the chat from there. The
 * block test walks the menu and confirm dialogs and checks both the client's blacklist and
 * server.store.relations. forget deletes the conversation with "2" after each test, so the chat
 * test's count of one conversation holds.
 */
package com.renvalor.qipao.ui.fragment0.roomdetail.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.renvalor.qipao.AppTest;
import com.renvalor.qipao.R;
import com.renvalor.xqipao.ui.home.activity.ChatActivity;
import com.renvalor.xqipao.ui.home.fragment.NewsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From user 2's profile: a private chat, and blocking them. */
public class ChatAndBlockTest extends AppTest {
    @After
    public void forget() {
        EMClient.getInstance().chatManager().deleteConversation("2", true);
    }

    private UserInfoActivity profileOfUser2() {
        logIn();
        com.renvalor.xqipao.ui.home.NewsFragmentTest.chatLogIn();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user_id", "2")).setup().get();
        waitFor(() -> profile.getBean() != null);
        return profile;
    }

    @Test
    public void chatFromProfileThenShowsInMessagesTabAndReopens() {
        UserInfoActivity profile = profileOfUser2();
        click(profile, R.id.btn_submit);
        // The profile button must start ChatActivity with user 2's id and nickname.
        Intent intent = waitForStart(profile, ChatActivity.class);
        assertEquals("2", intent.getStringExtra("userId"));
        assertEquals("小星星", intent.getStringExtra("nickname"));

        // Built from the recorded intent, since Robolectric does not launch it.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好呀");
        click(chat, R.id.tv_send);
        // The sent text must be the last message of the client's conversation with "2", as a
        // one-to-one chat.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("2").getLastMessage();
        assertEquals("你好呀", sent.getBody().getMessage());
        assertEquals(EMMessage.ChatType.Chat, sent.getChatType());
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.rv_chat)).getAdapter().getItemCount());

        NewsFragment news = show(new NewsFragment());
        EaseConversationList list = news.getView().findViewById(R.id.list);
        // The messages tab must list exactly this one conversation, with the nickname stored in
        // its ext field.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("小星星", list.getItem(0).getExtField());
        // getView binds a row so performItemClick can pass a real view to the list's click
        // listener.
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Intent again = waitForStart(news.getActivity(), ChatActivity.class);
        assertEquals("2", again.getStringExtra("userId"));
    }

    @Test
    public void blockFromProfileReachesChatServiceAndServer() {
        UserInfoActivity profile = profileOfUser2();
        click(profile, R.id.iv_right);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first menu item opens a confirm dialog, which becomes the latest dialog.
        menu.getListView().performItemClick(menu.getListView().getChildAt(0), 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("拉黑成功");
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains("2"));
        boolean recorded = false;
        // server.store is locked while its relations are scanned, as the other tests here do when
        // they touch it.
        synchronized (server.store) {
            for (JSONObject rel : server.store.relations) {
                // Looks for a "black" relation from user 1 to user 2.
                recorded |= "black".equals(rel.getString("kind")) && "1".equals(rel.getString("user_id")) && "2".equals(rel.getString("to"));
            }
        }
        assertTrue(recorded);
    }

    @Test
    public void aProfileThatCameBackEmptyShowsAnEmptyDataPage() {
        Bundle args = new Bundle();
        // Puts a null bean under "bean"; the fragment must still show an empty ID text.
        args.putSerializable("bean", null);
        UserInfoLeftFragment data = show(UserInfoLeftFragment.Companion.newInstance(args));
        assertEquals("", text(data.getView().findViewById(R.id.tv_id)));
    }
}
