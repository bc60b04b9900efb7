/*
 * Carries a nickname and a numeric sort key; InRoomRootLayout keys its pending map by sortNum and
 * shows higher values first.
 */
package com.renvalor.xqipao.utils.view.room;

public class InRoomBean {

    private String nickname;
    public long sortNum;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getSortNum() {
        return sortNum;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }
}
