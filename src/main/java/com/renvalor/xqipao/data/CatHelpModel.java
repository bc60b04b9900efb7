package com.renvalor.xqipao.data;

/**
 * The fishing game's rules, as HTML.
 */
public class CatHelpModel {
    public String content;
}
