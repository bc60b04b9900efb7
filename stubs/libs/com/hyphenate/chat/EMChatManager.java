// Stand-in for the Hyphenate chat SDK (not served): conversations; nothing is stored to load yet.
package com.hyphenate.chat;

public class EMChatManager {
    public void loadAllConversations() {
    }
}
