package com.renvalor.xqipao.data;

/**
 * A gift of the prize pool.
 */
public class WinJackpotModel {
    public String name;
    public String price;
}
