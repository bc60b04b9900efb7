package com.renvalor.xqipao.utils;

import android.text.TextUtils;

import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.data.HousePitBean;

import java.util.List;

/**
 * Reads a room's seats: seat "9" is the host's; "mine" is the signed-in user's seat.
 */
public class RoomPlug {
    /** The signed-in user's seat, or null when not seated. */
    public static HousePitBean getPersonalData(List<HousePitBean> pits) {
        String me = MyApplication.getInstance().getUser_2().getUser_id();
        if (pits != null) for (HousePitBean pit : pits) if (me.equals(pit.getUser_id())) return pit;
        return null;
    }

    public static boolean isStayWheat(List<HousePitBean> pits) {
        return getPersonalData(pits) != null;
    }

    public static boolean isStayHost(List<HousePitBean> pits) {
        HousePitBean mine = getPersonalData(pits);
        return mine != null && "9".equals(mine.getPit_number());
    }

    /** True when someone is on the host seat. */
    public static boolean isHostExistence(List<HousePitBean> pits) {
        if (pits != null) for (HousePitBean pit : pits) if ("9".equals(pit.getPit_number())) return !TextUtils.isEmpty(pit.getUser_id());
        return false;
    }
}
