/*
 * Builds each server address by appending a fixed path to the host string read from the api_host
 * resource. The host is read once per UrlUtils object, when it is made, so callers make one where
 * they need an address, as RoomCreateActivity does with UrlUtils().roomTypeList, and pass the
 * result to Net.post. No getter checks or joins slashes; each is plain concatenation, so a
 * trailing slash in the resource would give a doubled slash in every address.
 */
package com.renvalor.qipao.net;

import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.R;

/**
 * The server's addresses; the host comes from the api_host setting.
 */
public class UrlUtils {
    /**
     * Read through MyApplication.getInstance(), so a UrlUtils made before MyApplication.onCreate
     * has set the instance throws a NullPointerException here. The field is public and not final,
     * so a caller can point one object at another host without touching the resource.
     */
    public String APIHTTP = MyApplication.getInstance().getString(R.string.api_host);

    /**
     * With api_host set to host, this returns host/Api/PublicApi/login. OkHttp's Request.Builder
     * rejects a string without an http or https scheme, so Net.post would then throw to its caller
     * before any callback runs.
     */
    public String getLogin() {
        return APIHTTP + "/Api/PublicApi/login";
    }

    public String getSmsCode() {
        return APIHTTP + "/Api/PublicApi/smsCode";
    }

    public String getThirdPartyLogin() {
        return APIHTTP + "/Api/PublicApi/thirdPartyLogin";
    }

    public String getSetUserSex() {
        return APIHTTP + "/Api/PublicApi/setUserSex";
    }

    public String getProtocol() {
        return APIHTTP + "/Api/PublicApi/protocol";
    }

    /**
     * Paths keep their case exactly as written: those beginning /api/ and those beginning /Api/
     * are not made to match, and Net sends each string unchanged.
     */
    public String getRoomTypeList() {
        return APIHTTP + "/api/index/roomType";
    }

    public String getIndexCarousel() {
        return APIHTTP + "/api/index/banners";
    }

    public String getTrumpet() {
        return APIHTTP + "/api/index/trumpet";
    }

    public String getRoomList() {
        return APIHTTP + "/api/index/roomList";
    }

    public String getHotRoom() {
        return APIHTTP + "/api/index/hotRoom";
    }

    public String getRandRoom() {
        return APIHTTP + "/api/index/randRoom";
    }

    public String getRoomSearchList() {
        return APIHTTP + "/api/index/searchList";
    }

    public String getDeleteSearch() {
        return APIHTTP + "/api/index/deleteSearch";
    }

    public String getSearchUser() {
        return APIHTTP + "/api/index/searchUser";
    }

    /**
     * getRoomRichList below builds this same address.
     */
    public String getRichList() {
        return APIHTTP + "/api/ranking/rich";
    }

    /**
     * getRoomCharmList below builds this same address.
     */
    public String getCharmList() {
        return APIHTTP + "/api/ranking/charm";
    }

    public String getRoomRichList() {
        return APIHTTP + "/api/ranking/rich";
    }

    public String getRoomCharmList() {
        return APIHTTP + "/api/ranking/charm";
    }

    /**
     * getMyUserRoom, getUserRoomCollect, getRoomLabel and getCreateRoom share the /api/room/
     * prefix; RoomCreateActivity posts to the last two.
     */
    public String getMyUserRoom() {
        return APIHTTP + "/api/room/manage";
    }

    public String getUserRoomCollect() {
        return APIHTTP + "/api/room/collect";
    }

    public String getRoomLabel() {
        return APIHTTP + "/api/room/labelList";
    }

    public String getCreateRoom() {
        return APIHTTP + "/api/room/create";
    }

    /**
     * getEmchatUserInfo builds this same /api/user/info address, while getUserInfo further down
     * builds /api/user/myInfo, a different one.
     */
    public String getUserInfo2() {
        return APIHTTP + "/api/user/info";
    }

    public String getEmchatUserInfo() {
        return APIHTTP + "/api/user/info";
    }

    public String getFollowRoomUser() {
        return APIHTTP + "/api/user/follow";
    }

    public String getAddBlackUser() {
        return APIHTTP + "/api/user/addBlack";
    }

    public String getUserNewsList() {
        return APIHTTP + "/api/user/userNews";
    }

    /**
     * From here most room calls sit under /Api/UserRoomApi/, with getUserGift under
     * /Api/UserCenterApi/ between them; only the last segment tells them apart.
     */
    public String getCheckRoomPassword() {
        return APIHTTP + "/Api/UserRoomApi/checkRoomPassword";
    }

    public String getUserGift() {
        return APIHTTP + "/Api/UserCenterApi/userGift";
    }

    public String getUserRoomInfo() {
        return APIHTTP + "/Api/UserRoomApi/userRoomInfo";
    }

    public String getQuitRoom() {
        return APIHTTP + "/Api/UserRoomApi/quitRoom";
    }

    public String getApplyWheat() {
        return APIHTTP + "/Api/UserRoomApi/applyWheat";
    }

    public String getDownWheat() {
        return APIHTTP + "/Api/UserRoomApi/downWheat";
    }

    /**
     * getDownWheat and getUnderWheat are two separate paths, downWheat and underWheat; neither
     * builds the other's address.
     */
    public String getUnderWheat() {
        return APIHTTP + "/Api/UserRoomApi/underWheat";
    }

    /**
     * getClearRoomCardiac further down builds clearRoomCardiac, a different path from this
     * clearCardiac one.
     */
    public String getClearCardiac() {
        return APIHTTP + "/Api/UserRoomApi/clearCardiac";
    }

    public String getShutup() {
        return APIHTTP + "/Api/UserRoomApi/shutup";
    }

    public String getClosePit() {
        return APIHTTP + "/Api/UserRoomApi/closePit";
    }

    public String getSwitchVoice() {
        return APIHTTP + "/Api/UserRoomApi/switchVoice";
    }

    public String getRoomUserInfo() {
        return APIHTTP + "/Api/UserRoomApi/roomUserInfo";
    }

    public String getKickOutRoom() {
        return APIHTTP + "/Api/UserRoomApi/kickOutRoom";
    }

    public String getSetRoomBanned() {
        return APIHTTP + "/Api/UserRoomApi/setRoomBanned";
    }

    public String getDeleteRoomBanned() {
        return APIHTTP + "/Api/UserRoomApi/deleteRoomBanned";
    }

    public String getSetRoomPassword() {
        return APIHTTP + "/Api/UserRoomApi/setRoomPassword";
    }

    public String getAddRoomCollect() {
        return APIHTTP + "/Api/UserRoomApi/addRoomCollect";
    }

    public String getInformFans() {
        return APIHTTP + "/Api/UserRoomApi/informFans";
    }

    public String getRoomOnLine() {
        return APIHTTP + "/Api/UserRoomApi/roomOnLine";
    }

    public String getRoomLineUser() {
        return APIHTTP + "/Api/UserRoomApi/roomLineUser";
    }

    public String getApplyList() {
        return APIHTTP + "/Api/UserRoomApi/applyList";
    }

    public String getAgreeApply() {
        return APIHTTP + "/Api/UserRoomApi/agreeApply";
    }

    public String getDeleteApply() {
        return APIHTTP + "/Api/UserRoomApi/deleteApply";
    }

    public String getReport() {
        return APIHTTP + "/Api/UserRoomApi/report";
    }

    public String getGiveGifts() {
        return APIHTTP + "/Api/UserCenterApi/giveGifts";
    }

    public String getUserMoney() {
        return APIHTTP + "/Api/UserCenterApi/userMoney";
    }

    /**
     * Builds /api/user/myInfo; the /api/user/info address comes from getUserInfo2 and
     * getEmchatUserInfo.
     */
    public String getUserInfo() {
        return APIHTTP + "/api/user/myInfo";
    }

    public String getGoldRatio() {
        return APIHTTP + "/Api/UserCenterApi/goldRatio";
    }

    /**
     * The prefix here is lower-case /api/ before UserCenterApi, unlike the /Api/UserCenterApi/
     * paths around it.
     */
    public String getUserRecharge() {
        return APIHTTP + "/api/UserCenterApi/userRechargeMoney";
    }

    public String getAliPayment() {
        return APIHTTP + "/Api/Payment/payment";
    }

    /**
     * The two payment getters differ only in the controller segment, Payment above and Wxpay here;
     * both end in /payment.
     */
    public String getWxPayment() {
        return APIHTTP + "/Api/Wxpay/payment";
    }

    public String getUserRechargeList() {
        return APIHTTP + "/Api/UserCenterApi/userRechargeList";
    }

    public String getUserMoneyLog() {
        return APIHTTP + "/Api/UserCenterApi/userMoneyLog";
    }

    public String getUserWithdraw() {
        return APIHTTP + "/Api/UserCenterApi/userWithdraw";
    }

    /**
     * Another lower-case /api/UserCenterApi/ path among /Api/UserCenterApi/ ones.
     */
    public String getUserBankList() {
        return APIHTTP + "/api/UserCenterApi/userBank";
    }

    public String getDeleteBank() {
        return APIHTTP + "/Api/UserCenterApi/deleteBank";
    }

    public String getAddUserBank() {
        return APIHTTP + "/Api/UserCenterApi/addUserBank";
    }

    public String getConvertEarnings() {
        return APIHTTP + "/Api/UserCenterApi/convertEarnings";
    }

    public String getSetSecondPassword() {
        return APIHTTP + "/Api/UserCenterApi/setSecondPassword";
    }

    public String getServiceUser() {
        return APIHTTP + "/Api/UserCenterApi/serviceUser";
    }

    /**
     * getUserFriendList, getFollowList and getFansList sit under /api/user/, not the
     * /Api/UserCenterApi/ of getServiceUser and getComeUser beside them.
     */
    public String getUserFriendList() {
        return APIHTTP + "/api/user/friendList";
    }

    public String getFollowList() {
        return APIHTTP + "/api/user/followList";
    }

    public String getFansList() {
        return APIHTTP + "/api/user/fansList";
    }

    public String getComeUser() {
        return APIHTTP + "/Api/UserCenterApi/comeUser";
    }

    public String getRegionList() {
        return APIHTTP + "/Api/PublicApi/regionList";
    }

    public String getPerfectionUserData() {
        return APIHTTP + "/api/user/update";
    }

    // gifts and the golden egg
    public String getGiftWall() {
        // Like every getter here, this builds a new string on each call from the object's current
        // APIHTTP, so a changed field shows in later calls.
        return APIHTTP + "/Api/UserCenterApi/giftWall";
    }

    public String getUserBackPack() {
        return APIHTTP + "/Api/UserRoomApi/userBackPack";
    }

    public String getGoldenPrice() {
        return APIHTTP + "/Api/GoldenApi/goldenPrice";
    }

    public String getSmashGolden() {
        return APIHTTP + "/Api/GoldenApi/smashGolden";
    }

    public String getWinLog() {
        return APIHTTP + "/Api/GoldenApi/winLog";
    }

    public String getGoldenHelp() {
        return APIHTTP + "/Api/GoldenApi/goldenHelp";
    }

    /**
     * The WinJackpot segment starts with a capital letter, unlike the other GoldenApi paths, and
     * is sent as written.
     */
    public String getWinJackpot() {
        return APIHTTP + "/Api/GoldenApi/WinJackpot";
    }

    public String getWinRanking() {
        return APIHTTP + "/Api/GoldenApi/winRanking";
    }

    public String getRoomInfo() {
        return APIHTTP + "/Api/UserRoomApi/roomInfo";
    }

    public String getSetRoomName() {
        return APIHTTP + "/Api/UserRoomApi/setRoomName";
    }

    public String getSetRoomPlay() {
        return APIHTTP + "/Api/UserRoomApi/setRoomPlay";
    }

    public String getSetRoomGreeting() {
        return APIHTTP + "/Api/UserRoomApi/setRoomGreeting";
    }

    public String getRoomManagerList() {
        return APIHTTP + "/Api/UserRoomApi/roomManagerList";
    }

    public String getSetRoomManager() {
        return APIHTTP + "/Api/UserRoomApi/setRoomManager";
    }

    public String getDeleteRoomManager() {
        return APIHTTP + "/Api/UserRoomApi/deleteRoomManager";
    }

    public String getRoomBannedList() {
        return APIHTTP + "/Api/UserRoomApi/roomBannedList";
    }

    public String getRoomForbidList() {
        return APIHTTP + "/Api/UserRoomApi/roomForbidList";
    }

    public String getDeleteRoomForbid() {
        return APIHTTP + "/Api/UserRoomApi/deleteRoomForbid";
    }

    public String getSetRoomLabel() {
        return APIHTTP + "/Api/UserRoomApi/setRoomLabel";
    }

    public String getSetWheat() {
        return APIHTTP + "/Api/UserRoomApi/setWheat";
    }

    public String getSetRoomCardiac() {
        return APIHTTP + "/Api/UserRoomApi/setRoomCardiac";
    }

    /**
     * Not the same as getClearCardiac: this path ends in clearRoomCardiac.
     */
    public String getClearRoomCardiac() {
        return APIHTTP + "/Api/UserRoomApi/clearRoomCardiac";
    }

    public String getPitEarnings() {
        return APIHTTP + "/Api/UserRoomApi/pitEarnings";
    }

    /** Pages explaining the VIP levels and the nobility titles (opened in WebViewActivity). */
    public String getMember() {
        return APIHTTP + "/Api/PublicApi/member";
    }

    public String getNobility() {
        return APIHTTP + "/Api/PublicApi/nobility";
    }

    /**
     * getNobility above is /Api/PublicApi/nobility, while this is /api/user/nobility; the two
     * differ in both prefix and controller.
     */
    public String getNobilityList() {
        return APIHTTP + "/api/user/nobility";
    }

    public String getBuyNobility() {
        return APIHTTP + "/api/user/buyNobility";
    }

    public String getBalancePayment() {
        return APIHTTP + "/Api/UserCenterApi/balancePayment";
    }

    public String getAllDressPicture() {
        return APIHTTP + "/Api/UserCenterApi/allDressPicture";
    }

    public String getUserDress() {
        return APIHTTP + "/Api/UserCenterApi/userDress";
    }

    public String getDressPicture() {
        return APIHTTP + "/Api/UserCenterApi/dressPicture";
    }

    // settings, FAQ, version
    public String getResetPassword() {
        return APIHTTP + "/Api/PublicApi/resetPassword";
    }

    public String getBindMobile() {
        return APIHTTP + "/Api/UserCenterApi/bindMobile";
    }

    public String getVerifyMobile() {
        return APIHTTP + "/Api/UserCenterApi/verifyMobile";
    }

    public String getRealName() {
        return APIHTTP + "/Api/UserCenterApi/realName";
    }

    public String getUserSetting() {
        return APIHTTP + "/Api/UserCenterApi/userSetting";
    }

    public String getSetUserSetting() {
        return APIHTTP + "/Api/UserCenterApi/setUserSetting";
    }

    public String getFeedback() {
        return APIHTTP + "/Api/UserCenterApi/feedback";
    }

    public String getUserBlackList() {
        return APIHTTP + "/Api/UserCenterApi/userBlackList";
    }

    public String getJoinGuild() {
        return APIHTTP + "/Api/UserCenterApi/joinGuild";
    }

    public String getProblemTypes() {
        return APIHTTP + "/api/article/categories";
    }

    /**
     * The FAQ lists come from /api/article/: getProblemTypes maps to its categories path, and this
     * getter maps to its list path.
     */
    public String getProblemArticle() {
        return APIHTTP + "/api/article/list";
    }

    /**
     * A new address follows the same pattern: APIHTTP plus a fixed path, keeping the case it is
     * given.
     */
    public String getAppVersion() {
        return APIHTTP + "/Api/PublicApi/appVersion";
    }
}
