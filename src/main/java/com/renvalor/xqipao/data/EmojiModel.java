package com.renvalor.xqipao.data;

/**
 * An emoji of the room's face list; id "0" is the random dice.
 */
public class EmojiModel {
    public String id;
    public String name;
    public String picture;
    public String special;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSpecial() {
        return special;
    }
}
