/*
 * initView titles the screen with the nickname, or with the user id when there is none, and places
 * a TransChatFragment for that id in fl_chat. setListener wires the back button and the send
 * button; sending passes the trimmed text to the fragment and clears the box. The screen uses no
 * presenter.
 */
package com.renvalor.xqipao.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.chat.EMClient;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.ui.fragment1.trans.TransChatFragment;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.BaseActivity;

/**
 * A private chat with one user (extras userId: their chat name, nickname): the messages, and a
 * box to send text.
 */
@Route(path = "/home/ChatActivity")
public class ChatActivity extends BaseActivity<IPresenter> {
    private TransChatFragment chat;

    public ChatActivity() {
        super(R.layout.activity_chat);
    }

    @Override
    protected void initView() {
        String userId = getIntent().getStringExtra("userId");
        String nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(nickname) ? userId : nickname);
        // The messages tab names the conversation by this note.
        if (!TextUtils.isEmpty(nickname)) EMClient.getInstance().chatManager().getConversation(userId).setExtField(nickname);
        chat = new TransChatFragment();
        Bundle args = new Bundle();
        // In a one-to-one chat the conversation id is the other user's id, so both arguments carry
        // the same value.
        args.putString("chatroomId", userId);
        args.putString("userId", userId);
        chat.setArguments(args);
        // commitNow attaches the fragment synchronously, not on a later pass of the main loop.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, chat).commitNow();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Blank or spaces-only input sends nothing and leaves the box as it was.
            if (content.isEmpty()) return;
            chat.sendText(content, 0);
            etContent.setText("");
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
