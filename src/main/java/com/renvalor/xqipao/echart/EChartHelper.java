package com.renvalor.xqipao.echart;

/**
 * The chat side of the signed-in user: who is chatting, under which nickname and avatar.
 */
public class EChartHelper {
    private static EChartHelper instance;
    private String currentUserName;
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static synchronized EChartHelper getInstance() {
        if (instance == null) instance = new EChartHelper();
        return instance;
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** The nickname and avatar shown beside the user's own messages. */
    public static class UserProfileManager {
        private String nickName;
        private String avatar;

        public void updateCurrentUserNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setCurrentUserAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
