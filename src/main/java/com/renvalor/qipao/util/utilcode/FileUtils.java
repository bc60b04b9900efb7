package com.renvalor.qipao.util.utilcode;

import java.io.File;

/** File helpers (Blankj utilcode style). */
public class FileUtils {
    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }
}
