// Stand-in for the Hyphenate chat SDK (not served): in-memory chat login and its managers.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private volatile String currentUser;

    public static EMClient getInstance() { return INSTANCE; }

    /** Calls back on the calling thread: an empty user name or password fails, anything else logs in. */
    public void login(String userName, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(1, "user name is empty");
        } else if (TextUtils.isEmpty(password)) {
            callback.onError(2, "password is empty");
        } else {
            // Any non-empty password logs in; the real SDK checks credentials with its server and
            // calls back on its own thread.
            currentUser = userName;
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken) { currentUser = null; }

    public String getCurrentUser() { return currentUser; }

    public boolean isLoggedInBefore() { return currentUser != null; }

    public EMGroupManager groupManager() { return groupManager; }

    public EMChatManager chatManager() { return chatManager; }

    public EMPushManager pushManager() { return pushManager; }

    public EMContactManager contactManager() { return contactManager; }

    public EMChatRoomManager chatroomManager() { return chatroomManager; }
}
