// Stand-in for the Hyphenate chat SDK (not served): hears of messages arriving in this app.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
