package com.renvalor.xqipao.utils;

import android.text.TextUtils;

import com.renvalor.qipao.MyApplication;
import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.RoomExtraModel;
import com.renvalor.xqipao.data.WheatModel;

import java.util.List;

/**
 * Reads a room's seats: seat "9" is the host's; "mine" is the signed-in user's seat.
 */
public class RoomPlug {
    /** The signed-in user's seat, or null when not seated. */
    public static HousePitBean getPersonalData(List<HousePitBean> pits) {
        String me = MyApplication.getInstance().user.getUser_id();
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

    public static HousePitBean getPersonalData(WheatModel model) {
        return getPersonalData(model.getList().getHouse_pit());
    }

    /** The signed-in user's seat number, or "0" when not seated. */
    public static String wheatPosition(WheatModel model) {
        HousePitBean mine = getPersonalData(model);
        return mine == null ? "0" : mine.getPit_number();
    }

    /** True when the signed-in user owns the room. */
    public static boolean isHost(WheatModel model) {
        return MyApplication.getInstance().user.getUser_id().equals(model.getList().getHouse_user().getUser_id());
    }

    /** True when the signed-in user is one of the room's admins. */
    public static boolean isAdmini(RoomExtraModel model) {
        return model != null && model.getManager() == 1;
    }

    public static boolean isHostExistence(WheatModel model) {
        return isHostExistence(model.getList().getHouse_pit());
    }

    /** The first free, unlocked seat of 1–8, or "0" when there is none. */
    public static String getEmptyPitNumber(WheatModel model) {
        for (int i = 1; i <= 8; i++) {
            for (HousePitBean pit : model.getList().getHouse_pit()) {
                if (String.valueOf(i).equals(pit.getPit_number()) && TextUtils.isEmpty(pit.getUser_id()) && !"1".equals(pit.getState())) return pit.getPit_number();
            }
        }
        return "0";
    }
}
