package com.renvalor.xqipao.data;

/**
 * A line of the winners' ranking: the user and the worth of all they won.
 */
public class CatFishingModel {
    public String nickname;
    public String number;
}
