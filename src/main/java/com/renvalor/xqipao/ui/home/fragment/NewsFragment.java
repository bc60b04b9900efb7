/*
 * Shows the messages tab: a system-messages row that opens NewsListActivity, and a list of
 * one-to-one chats read from the local EMClient conversations. refresh rebuilds the list on every
 * onResume, and again whenever the fragment becomes visible after being hidden, since showing a
 * hidden fragment calls onHiddenChanged rather than onResume. NewsPresenter's userNews is
 * requested once in initData, and its reply is not used here.
 */
package com.renvalor.xqipao.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.ui.fragment1.newslist.NewsListActivity;
import com.renvalor.xqipao.base.view.BaseFragment;
import com.renvalor.xqipao.data.NewsModel;
import com.renvalor.xqipao.ui.home.contacts.NewsContacts;
import com.renvalor.xqipao.ui.home.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages tab: the system messages row, then my private chats, the newest first; a chat
 * reopens on a tap.
 */
public class NewsFragment extends BaseFragment<NewsContacts.INewsPre> implements NewsContacts.View {
    EaseConversationList conversationListView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected NewsContacts.INewsPre bindPresenter() {
        return new NewsPresenter(this, getActivity());
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.ll_system_news).setOnClickListener(v -> startActivity(new Intent(mContext, NewsListActivity.class)));
        // A tap opens the chat route with the conversation id as userId and the conversation's ext
        // field as nickname.
        conversationListView.setOnItemClickListener((parent, item, position, id) -> {
            EMConversation conversation = conversationListView.getItem(position);
            ARouter.getInstance().build("/home/ChatActivity").withString("userId", conversation.conversationId())
                    .withString("nickname", conversation.getExtField()).navigation();
        });
    }

    @Override
    protected void initData() {
        MvpPre.userNews();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it needs no reload.
        if (!hidden) refresh();
    }

    /** The private chats that hold a message; chat rooms are left out. */
    private void refresh() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations without a last message are dropped here, which the sort below depends
            // on because it reads getLastMessage on both sides.
            if (c.getLastMessage() != null && c.getLastMessage().getChatType() == EMMessage.ChatType.Chat) list.add(c);
        }
        // Sorts by last message time, newest first, because b is compared before a; chats at times
        // 200 and 100 end up with the 200 chat on top.
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        conversationListView.init(list);
    }

    /** NewsModel carries no fields: the system messages themselves are read on NewsListActivity. */
    @Override
    public void userNewsSuccess(NewsModel model) {
    }

    @Override
    public void showLoadings() {
    }

    @Override
    public void disLoadings() {
    }
}
