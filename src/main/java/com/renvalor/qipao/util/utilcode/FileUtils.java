/*
 * Names, empties and measures files and folders, walking directories recursively.
 */
package com.renvalor.qipao.util.utilcode;

import java.io.File;

/** File helpers (Blankj utilcode style). */
public class FileUtils {
    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }

    /** Deletes everything inside dir (dir itself stays); true if all went. */
    public static boolean deleteAllInDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        // A null dir, a missing one or a plain file lists as null and counts as already empty.
        if (files == null) return true;
        boolean ok = true;
        // Children go before their folder because only an empty folder can be deleted; &= keeps
        // going after a failure and still reports it.
        for (File f : files) ok &= (!f.isDirectory() || deleteAllInDir(f)) && f.delete();
        return ok;
    }

    /** The size of everything in dir, e.g. "0.000B", "1.500KB", "2.000MB". */
    public static String getDirSize(File dir) {
        long size = length(dir);
        if (size < 1024) return String.format(java.util.Locale.getDefault(), "%.3fB", (double) size);
        // 1536 bytes is below 1 MiB, so it shows as 1.500KB; the decimal mark follows the device
        // locale.
        if (size < 1024 * 1024) return String.format(java.util.Locale.getDefault(), "%.3fKB", size / 1024.0);
        if (size < 1024L * 1024 * 1024) return String.format(java.util.Locale.getDefault(), "%.3fMB", size / 1048576.0);
        return String.format(java.util.Locale.getDefault(), "%.3fGB", size / 1073741824.0);
    }

    private static long length(File f) {
        if (f == null || !f.exists()) return 0;
        if (!f.isDirectory()) return f.length();
        long n = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) n += length(c);
        return n;
    }
}
