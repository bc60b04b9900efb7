// Stand-in for the Hyphenate chat SDK (not served): conversations kept in memory; a sent message is stored and, as a chat room echoes it, heard by this app's listeners on the calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public void loadAllConversations() {
    }

    public EMConversation getConversation(String id) {
        EMConversation c = conversations.get(id);
        if (c == null) conversations.put(id, c = new EMConversation(id));
        return c;
    }

    /** Every conversation kept, by id. */
    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations);
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).messages.add(message);
        for (EMMessageListener l : new ArrayList<>(listeners)) l.onMessageReceived(Collections.singletonList(message));
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
