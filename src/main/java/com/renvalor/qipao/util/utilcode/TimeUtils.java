package com.renvalor.qipao.util.utilcode;

import java.text.DateFormat;
import java.util.Date;

/**
 * The time now, as text.
 */
public final class TimeUtils {
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }
}
