// Stand-in for the Hyphenate chat SDK (not served): chat rooms joined in this app; leaving one drops its messages, as the SDK does.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMValueCallBack;

import java.util.HashSet;
import java.util.Set;

public class EMChatRoomManager {
    private final Set<String> joined = new HashSet<>();

    /** Calls back on the calling thread; joining needs a chat login and a room id. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (TextUtils.isEmpty(roomId)) {
            callback.onError(600, "room id is empty");
        } else if (EMClient.getInstance().getCurrentUser() == null) {
            callback.onError(201, "not logged in");
        } else {
            joined.add(roomId);
            callback.onSuccess(new EMChatRoom(roomId));
        }
    }

    public void leaveChatRoom(String roomId) {
        if (joined.remove(roomId)) EMClient.getInstance().chatManager().deleteConversation(roomId, true);
    }

    public boolean isJoined(String roomId) {
        return joined.contains(roomId);
    }
}
