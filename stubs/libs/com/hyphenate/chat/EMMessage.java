// Stand-in for the Hyphenate chat SDK (not served): a text message with its sender, receiver and attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/**
 * Only text messages exist here, and getBody returns EMTextMessageBody directly; the SDK also has
 * image, voice and other types and returns the general EMMessageBody, which callers there must
 * cast.
 */
public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    private final EMTextMessageBody body;
    private final String to;
    private String from = EMClient.getInstance().getCurrentUser();
    private ChatType chatType = ChatType.Chat;
    private final Map<String, Object> attributes = new HashMap<>();
    private final long msgTime = System.currentTimeMillis();

    private EMMessage(String content, String to) {
        this.body = new EMTextMessageBody(content);
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(content, username);
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object v = attributes.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }
}
