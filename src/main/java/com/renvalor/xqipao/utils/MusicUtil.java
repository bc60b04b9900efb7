package com.renvalor.xqipao.utils;

import com.renvalor.xqipao.db.MusicTable;

import java.util.List;

public class MusicUtil {
    /** The place of the song (by songid) in the list, or -1 when it is not there. */
    public static int getIndex(MusicTable music, List<MusicTable> list) {
        if (music == null || list == null) return -1;
        for (int i = 0; i < list.size(); i++) if (list.get(i).getSongid() == music.getSongid()) return i;
        return -1;
    }
}
