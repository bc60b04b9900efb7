/*
 * A carrier of room state that the sender fills through setters and the receiver reads straight
 * from the public fields. Each setter stores one value and nothing checks or links them, so any
 * field left unset stays null, 0 or false.
 */
package com.renvalor.xqipao.data.even;

import com.renvalor.xqipao.data.HousePitBean;
import com.renvalor.xqipao.data.HouseUserBean;
import com.renvalor.xqipao.utils.view.room.RoomHeadInfo;

import java.util.List;

/**
 * A room's seats or state changed; stayWheat and stayHost say whether the signed-in user is seated, and on the host seat.
 */
public class RoomIfoEvent {
    public String toChatRooms;
    public List<HousePitBean> housePitBeanList;
    public HouseUserBean houseUserBean;
    public int cardiac;
    public String otherUser;
    public String wheat;
    public boolean stayWheat;
    public boolean stayHost;
    public boolean hostPeople;
    public String applyCount;
    public HousePitBean userHousePit;
    public RoomHeadInfo roomHeadInfo;

    public void setToChatRooms(String toChatRooms) {
        this.toChatRooms = toChatRooms;
    }

    public void setHousePitBeanList(List<HousePitBean> housePitBeanList) {
        this.housePitBeanList = housePitBeanList;
    }

    public void setHouseUserBean(HouseUserBean houseUserBean) {
        this.houseUserBean = houseUserBean;
    }

    public void setCardiac(int cardiac) {
        this.cardiac = cardiac;
    }

    public void setOtherUser(String otherUser) {
        this.otherUser = otherUser;
    }

    public void setWheat(String wheat) {
        this.wheat = wheat;
    }

    /**
     * This overload writes stayWheat, not wheat; the two setWheat methods differ only by argument
     * type, so setWheat("1") and setWheat(true) set different fields.
     */
    public void setWheat(boolean stayWheat) {
        this.stayWheat = stayWheat;
    }

    public void setStayHost(boolean stayHost) {
        this.stayHost = stayHost;
    }

    public void setHostPeople(boolean hostPeople) {
        this.hostPeople = hostPeople;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public void setUserHousePit(HousePitBean userHousePit) {
        this.userHousePit = userHousePit;
    }

    public void setRoomHeadInfo(RoomHeadInfo roomHeadInfo) {
        this.roomHeadInfo = roomHeadInfo;
    }
}
