package com.renvalor.xqipao.utils.view.room.animation;

/**
 * One gift shown in the room's gift row: who gave it to whom, how many, its picture.
 */
public class ItemRoomGiftBean {
    private String formUser;
    private String toUser;
    private String num;
    private String giftImgUrl;

    public String getFormUser() {
        return formUser;
    }

    public void setFormUser(String formUser) {
        this.formUser = formUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }
}
