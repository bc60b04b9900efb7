// Stand-in for the Hyphenate chat SDK (not served): groups; the app keeps none, so loading is a no-op.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
