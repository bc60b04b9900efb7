// Stand-in for the Hyphenate chat SDK (not served): push settings.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {
    /** Succeeds only while logged in and with a non-empty nickname. */
    public boolean updatePushNickname(String nickname) {
        return EMClient.getInstance().getCurrentUser() != null && !TextUtils.isEmpty(nickname);
    }
}
