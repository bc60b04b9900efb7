// Stand-in for the Hyphenate chat SDK (not served): the chat blacklist, kept in memory; calls back on the calling thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class EMContactManager {
    private final Set<String> blackList = Collections.synchronizedSet(new HashSet<>());

    public void aysncAddUserToBlackList(String userName, boolean both, EMCallBack callback) {
        if (TextUtils.isEmpty(userName)) {
            callback.onError(1, "user name is empty");
            return;
        }
        blackList.add(userName);
        callback.onSuccess();
    }

    public java.util.List<String> getBlackListUsernames() {
        return new java.util.ArrayList<>(blackList);
    }

    /** Removing a name that is not listed also succeeds. */
    public void aysncRemoveUserFromBlackList(String userName, EMCallBack callback) {
        blackList.remove(userName);
        callback.onSuccess();
    }
}
