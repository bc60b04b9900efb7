// Stand-in for JPush (not served): the push alias is only kept in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set, for checking; not a JPush call. */
    public static String getCurrentAlias() {
        return alias;
    }
}
