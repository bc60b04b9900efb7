/*
 * One row of the music table, built by DbController.queryMusicListAll; songid is the row's key and
 * the value deleteMusic takes, and no field can change after construction.
 */
package com.renvalor.xqipao.db;

/**
 * A song of the user's local music list.
 */
public class MusicTable {
    private final int songid;
    private final String title;
    private final String author;
    private final String url;

    public MusicTable(int songid, String title, String author, String url) {
        this.songid = songid;
        this.title = title;
        this.author = author;
        this.url = url;
    }

    public int getSongid() {
        return songid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }
}
