package com.renvalor.xqipao.data;

/**
 * One prize of a fishing round: the gift's title, picture and price, and how many were won.
 */
public class EggGiftModel {
    public String prize_title;
    public String picture;
    public String price;
    public String number;
}
