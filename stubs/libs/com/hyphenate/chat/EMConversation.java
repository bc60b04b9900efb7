// Stand-in for the Hyphenate chat SDK (not served): one conversation's messages, oldest first, kept in memory, with its id and the app's note on it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    final List<EMMessage> messages = new ArrayList<>();
    private final String id;
    private String extField = "";

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    /** The newest message, or null if there is none. */
    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The app's own note on the conversation (kept here: the other side's nickname). */
    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }
}
