/*
 * Immutable: the picture address is set once in the constructor and only read afterward.
 */
package com.renvalor.xqipao.data;

/**
 * One banner picture.
 */
public class XBannerImg {
    private final String imgUrl;

    public XBannerImg(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
