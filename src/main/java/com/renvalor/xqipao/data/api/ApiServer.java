package com.renvalor.xqipao.data.api;

import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.xqipao.data.ApplyWheatWaitModel;
import com.renvalor.xqipao.data.BannerModel;
import com.renvalor.xqipao.data.BaseModel;
import com.renvalor.xqipao.data.CashTypeModel;
import com.renvalor.xqipao.data.CatFishingModel;
import com.renvalor.xqipao.data.CatHelpModel;
import com.renvalor.xqipao.data.CategoriesModel;
import com.renvalor.xqipao.data.CharmModel;
import com.renvalor.xqipao.data.EarningsModel;
import com.renvalor.xqipao.data.EggGiftModel;
import com.renvalor.xqipao.data.EmojiModel;
import com.renvalor.xqipao.data.FriendModel;
import com.renvalor.xqipao.data.GiftModel;
import com.renvalor.xqipao.data.HelpModel;
import com.renvalor.xqipao.data.HelpTitleModel;
import com.renvalor.xqipao.data.LabelModel;
import com.renvalor.xqipao.data.LatelyVisitInfo;
import com.renvalor.xqipao.data.ManageRoomModel;
import com.renvalor.xqipao.data.MyManageRoomModel;
import com.renvalor.xqipao.data.MyProductsModel;
import com.renvalor.xqipao.data.NewsModel;
import com.renvalor.xqipao.data.NobilityInfo;
import com.renvalor.xqipao.data.NobilityModel;
import com.renvalor.xqipao.data.OnlineModel;
import com.renvalor.xqipao.data.ProductsModel;
import com.renvalor.xqipao.data.RankInfo;
import com.renvalor.xqipao.data.RoomAuthModel;
import com.renvalor.xqipao.data.RoomDetailModel;
import com.renvalor.xqipao.data.RoomExtraModel;
import com.renvalor.xqipao.data.RoomInfoModel;
import com.renvalor.xqipao.data.RoomModel;
import com.renvalor.xqipao.data.RoomPitInfo;
import com.renvalor.xqipao.data.RoomRankingModel;
import com.renvalor.xqipao.data.RoomTypeModel;
import com.renvalor.xqipao.data.RoomUserInfo;
import com.renvalor.xqipao.data.RoomUserInfoModel;
import com.renvalor.xqipao.data.RowWheatModel;
import com.renvalor.xqipao.data.SearchRoomInfo;
import com.renvalor.xqipao.data.SearchUserInfo;
import com.renvalor.xqipao.data.SearchUserModel;
import com.renvalor.xqipao.data.UserBankModel;
import com.renvalor.xqipao.data.UserInfoDataModel;
import com.renvalor.xqipao.data.UserInfoModel;
import com.renvalor.xqipao.data.UsingProductsModel;
import com.renvalor.xqipao.data.VipInfo;
import com.renvalor.xqipao.data.WeekStarModel;
import com.renvalor.xqipao.data.WheatModel;
import com.renvalor.xqipao.data.WinJackpotModel;
import com.renvalor.xqipao.data.WxPayModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServer {
    /**
     * 手机号登录
     *
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/PublicApi/login")
    Observable<BaseModel<UserBean>> login(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("type") int type);

    /**
     * 第三方登录
     *
     * @param openid
     * @param three_party
     * @param nickname
     * @param head_pic
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/PublicApi/thirdPartyLogin")
    Observable<BaseModel<UserBean>> thirdPartyLogin(@Field("openid") String openid, @Field("three_party") int three_party, @Field("nickname") String nickname, @Field("head_pic") String head_pic);

    /**
     * 判断重置用户信息
     *
     * @param user_id
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/PublicApi/setUserSex")
    Observable<BaseModel<String>> setUserSex(@Field("user_id") String user_id, @Field("sex") int sex);


    /**
     * 获取验证码
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/PublicApi/smsCode")
    Observable<BaseModel<String>> sendCode(@Field("token") String token, @Field("mobile") String mobile, @Field("type") int type);


    /**
     * 体现类型
     */
    @POST("/api/account/cashType")
    Observable<BaseModel<List<CashTypeModel>>> cashType();

    /**
     * 用户提现
     *
     * @param token
     * @param bank_id
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserCenterApi/userWithdraw")
    Observable<BaseModel<String>> userWithdraw(@Field("token") String token, @Field("bank_id") String bank_id, @Field("number") String number);

    /**
     * 获取余额
     */
    @FormUrlEncoded
    @POST("/api/account/balance")
    Observable<BaseModel<String>> getBalance(@Field("token") String token);


    /**
     * 绑定银行卡
     *
     * @param token
     * @param bank_num
     * @param cardholder
     * @param bank_type
     * @param bank_name
     * @param mobile
     * @param bank_zhi
     * @param card_number
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserCenterApi/addUserBank")
    Observable<BaseModel<String>> addBank(@Field("token") String token, @Field("bank_num") String bank_num,
                                          @Field("cardholder") String cardholder, @Field("bank_type") int bank_type, @Field("bank_name") String bank_name,
                                          @Field("mobile") String mobile, @Field("bank_zhi") String bank_zhi, @Field("card_number") String card_number, @Field("code") String code);

    /**
     * 获取绑定的银行卡
     */
    @FormUrlEncoded
    @POST("/api/UserCenterApi/userBank")
    Observable<BaseModel<UserBankModel>> getUserBank(@Field("token") String token);

    /**
     * 获取收益
     */
    @FormUrlEncoded
    @POST("/api/account/earnings")
    Observable<BaseModel<EarningsModel>> getEarnings(@Field("token") String token);

    /**
     * 获取提现才记录
     */
    @FormUrlEncoded
    @POST("/api/account/cashLog")
    Observable<BaseModel<List<EarningsModel.EarningInfo>>> getCashLog(@Field("token") String token, @Field("p") int p, @Field("change_type") int change_type);

    /**
     * 广告位
     *
     * @return
     */
    @POST("/api/index/banners")
    Observable<BaseModel<List<BannerModel>>> getBanners();

    /**
     * 收益转换成肚币
     *
     * @param token
     * @param number
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserCenterApi/convertEarnings")
    Observable<BaseModel<String>> convertEarnings(@Field("token") String token, @Field("number") String number, @Field("password") String password);


    /**
     * Posts token and number to "/api/fish/fishing" and reads the reply as a list of EggGiftModel.
     * number is an int, so it is always present in the form body, even as 0. The String fields
     * elsewhere in this interface are left out when null. Every subscription sends a new request,
     * so resubscribing, for example on a retry, repeats the call with the same number.
     */
    @FormUrlEncoded
    @POST("/api/fish/fishing")
    Observable<BaseModel<List<EggGiftModel>>> startFishing(@Field("token") String token, @Field("number") int number);


    /**
     * 修改银行卡
     *
     * @param token
     * @param cardholder
     * @param bank_name
     * @param mobile
     * @param card_number
     * @param id
     * @param bank_num
     * @param bank_zhi
     * @return
     */
    @FormUrlEncoded
    @POST("/api/UserCenterApi/editBank")
    Observable<BaseModel<String>> editBank(@Field("token") String token, @Field("cardholder") String cardholder,
                                           @Field("bank_name") String bank_name, @Field("mobile") String mobile,
                                           @Field("card_number") String card_number, @Field("id") String id, @Field("bank_num") String bank_num, @Field("bank_zhi") String bank_zhi);

    /**
     * 我的消息合集
     *
     * @return
     */
    @POST("/Api/UserCenterApi/userNews")
    Observable<BaseModel<NewsModel>> userNews();

    /**
     * 意见反馈
     *
     * @return
     */
    @POST("/Api/UserCenterApi/serviceUser")
    Observable<BaseModel<String>> serviceUser();

    /**
     * 获取房间类型
     */
    @POST("/api/index/roomType")
    Observable<BaseModel<List<RoomTypeModel>>> roomType();

    /**
     * 获取分类下的房间列表
     */
    @FormUrlEncoded
    @POST("/api/index/roomList")
    Observable<BaseModel<List<RoomModel>>> roomList(@Field("type_id") String type_id);

    /**
     * 获取推荐房间
     *
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/hotRoom")
    Observable<BaseModel<List<RoomModel>>> hotRoom(@Field("user_id") String user_id);

    /**
     * 首页标签
     *
     * @param category_id
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/label")
    Observable<BaseModel<List<LabelModel>>> indexLabel(@Field("category_id") String category_id, @Field("p") int page);

    /**
     * 当前房间在线人数
     *
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/online")
    Observable<BaseModel<List<OnlineModel>>> roomOnline(@Field("room_id") String room_id);

    /**
     * 主页推荐房间
     *
     * @return
     */
    @POST("/api/index/online")
    Observable<BaseModel<String>> online();

    /**
     * 获取用户的基本信息
     */
    @POST("/api/user/myInfo")
    Observable<BaseModel<UserInfoModel>> userInfo();

    /**
     * 获取用户资料
     *
     * @param user_id
     * @param emchat_username
     * @param visit           1 为访客,
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/info")
    Observable<BaseModel<UserInfoDataModel>> userInfoData(@Field("user_id") String user_id, @Field("emchat_username") String emchat_username,
                                                          @Field("visit") int visit);

    /**
     * 修改用户资料
     */
    @FormUrlEncoded
    @POST("/api/user/update")
    Observable<BaseModel<String>> updateUserInfo(
            @Field("signature") String signature,
            @Field("birthday") String birthday,
            @Field("constellation") String constellation,
            @Field("profession") String profession,
            @Field("city_id") String city_id,
            @Field("user_photo") String user_photo,
            @Field("sex") String sex,
            @Field("head_picture") String head_picture,
            @Field("nickname") String nickname,
            @Field("province_id") String province_id);

    /**
     * 房间基本信息
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/userRoomInfo")
    Observable<BaseModel<RoomDetailModel>> getRoomDetails(@Field("token") String token, @Field("id") String id, @Field("password") String password);

    /**
     * 验证房间密码
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/checkRoomPassword")
    Observable<BaseModel> verificationRoomPassword(@Field("token") String token, @Field("id") String id, @Field("password") String password);


    /**
     * 获取表情组
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/faceList")
    Observable<BaseModel<List<EmojiModel>>> getFaceList(@Field("token") String token);


    /**
     * 关注列表
     */
    @POST("/api/user/followList")
    Observable<BaseModel<List<FriendModel>>> followList();


    /**
     * 粉丝列表
     */
    @POST("/api/user/fansList")
    Observable<BaseModel<List<FriendModel>>> fansList();

    /**
     * 好友列表
     */
    @POST("/api/user/friendList")
    Observable<BaseModel<List<FriendModel>>> friendList();

    /**
     * 操作麦位
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/switchVoice")
    Observable<BaseModel<String>> switchVoice(@Field("token") String token, @Field("id") String id, @Field("type") int type);

    /**
     * 闭麦
     *
     * @param token
     * @param user_id
     * @param type       1闭麦 | 2解禁 | 3禁言 | 4解禁禁言 | 5踢房间 | 6上麦
     * @param pit_number 房间选中麦位
     * @param id         房间ID
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/shutup")
    Observable<BaseModel<String>> shutUp(@Field("token") String token, @Field("user_id") String user_id, @Field("type") String type, @Field("pit_number") String pit_number, @Field("id") String id);


    /**
     * 关闭关闭麦位
     *
     * @param token      用户
     * @param type       1 关闭 2 是上锁
     * @param pit_number 麦位
     * @param id         房间ID
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/closePit")
    Observable<BaseModel<String>> closePit(@Field("token") String token, @Field("type") String type, @Field("pit_number") String pit_number, @Field("id") String id);

    /**
     * 设置房间广播
     *
     * @param token      用户
     * @param type       1禁播 2解除禁播
     * @param user_id
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/UserRoomApi/setRoomBanned")
    Observable<BaseModel<String>> setRoomBanned(@Field("token") String token, @Field("id") String id, @Field("user_id") String user_id, @Field("type") int type);


    /**
     * 送礼物
     *
     * @param token
     * @param user_id
     * @param gift_id
     * @param room_id
     * @param pit
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/giveGift")
    Observable<BaseModel<RankInfo>> giveGift(@Field("token") String token, @Field("user_id") String user_id, @Field("gift_id") String gift_id,
                                             @Field("room_id") String room_id, @Field("pit") String pit, @Field("number") String number);


    /**
     * 退回赠送礼物
     *
     * @param token
     * @param user_id
     * @param gift_id
     * @param room_id
     * @param pit
     * @param number
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/giveBackGift")
    Observable<BaseModel<RankInfo>> giveBackGift(@Field("token") String token, @Field("user_id") String user_id, @Field("gift_id") String gift_id,
                                                 @Field("room_id") String room_id, @Field("pit") String pit, @Field("number") String number);

    /**
     * 我的背包
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/userBackPack")
    Observable<BaseModel<List<GiftModel>>> userBackPack(@Field("token") String token);

    /**
     * 礼物墙
     */
    @FormUrlEncoded
    @POST("/Api/UserCenterApi/giftWall")
    Observable<BaseModel<List<GiftModel>>> giftWall(@Field("token") String token);


    /**
     * 判断是否已经开启房间
     *
     * @param token 用户
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserRoomApi/isFoundRoom")
    Observable<BaseModel<String>> isFoundRoom(@Field("token") String token);


    /**
     * 编辑房间
     *
     * @param token
     * @param cover_picture
     * @param bg_picture
     * @param password
     * @param playing
     * @param room_id
     * @param room_name
     * @param label_id
     * @param type_id
     * @param greeting
     * @param wheat
     * @param is_password
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/edit")
    Observable<BaseModel<String>> editRoom(
            @Field("token") String token,
            @Field("cover_picture") String cover_picture,
            @Field("bg_picture") String bg_picture,
            @Field("password") String password,
            @Field("playing") String playing,
            @Field("room_id") String room_id,
            @Field("room_name") String room_name,
            @Field("label_id") String label_id,
            @Field("type_id") String type_id,
            @Field("greeting") String greeting,
            @Field("wheat") String wheat,
            @Field("is_password") String is_password);

    /**
     * 显示或关闭心动值
     *
     * @param token
     * @param room_id
     * @param state 1显示心动值 0关闭心动值
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/setRoomCardiac")
    Observable<BaseModel<String>> setRoomCardiac(@Field("token") String token, @Field("room_id") String room_id,
                                                 @Field("state") int state);

    /**
     * 清空在麦心动值
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/clearRoomCardiac")
    Observable<BaseModel<String>> clearRoomCardiac(@Field("token") String token, @Field("room_id") String room_id);

    /**
     * 清除麦位心动值
     *
     * @param token
     * @param id
     * @param pit_num
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/clearCardiac")
    Observable<BaseModel<String>> clearCardiac(@Field("token") String token, @Field("id") String id, @Field("pit_number") String pit_num);

    /**
     * 获取正在使用的装扮
     *
     * @param category_id 0全部 | 1入场动画 | 2头像框 | 3气泡 | 4公屏飘屏
     * @return
     */
    @FormUrlEncoded
    @POST("/api/mall/myUsingProducts")
    Observable<BaseModel<UsingProductsModel>> myUsingProducts(@Field("category_id") String category_id);


    /**
     * 商城我的购买记录
     *
     * @param category_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/mall/myProducts")
    Observable<BaseModel<List<MyProductsModel>>> myProducts(@Field("category_id") String category_id);


    /**
     * 使用装扮
     *
     * @param id 使用记录ID
     * @return
     */
    @FormUrlEncoded
    @POST("/api/mall/useProduct")
    Observable<BaseModel<String>> useProduct(@Field("id") String id);


    /**
     * 商城分类
     *
     * @return
     */
    @POST("/api/mall/categories")
    Observable<BaseModel<List<CategoriesModel>>> categories();


    /**
     * 商城商品列表
     *
     * @param category_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/mall/products")
    Observable<BaseModel<List<ProductsModel>>> products(@Field("category_id") String category_id);


    /**
     * 充值
     *
     * @param token
     * @param money
     * @param type  支付类型
     * @return
     */
    @FormUrlEncoded
    @POST("/api/UserCenterApi/userRechargeMoney")
    Observable<BaseModel<String>> userRecharge(@Field("token") String token, @Field("money") String money, @Field("type") int type);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/Api/Wxpay/payment")
    Observable<BaseModel<WxPayModel>> wxPay(@Field("token") String token, @Field("user_id") String user_id, @Field("type") int type, @Field("id") String id);

    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("/Api/Payment/payment")
    Observable<BaseModel<String>> aliPay(@Field("token") String token, @Field("user_id") String user_id, @Field("type") int type, @Field("id") String id);


    /********* CAT *********/
    //捕鱼金猫
    /**
     * 金猫游戏帮助
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GoldenApi/goldenHelp")
    Observable<BaseModel<CatHelpModel>> getCatHelp(@Field("token") String token);


    /**
     * 游戏大奖记录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GoldenApi/WinJackpot")
    Observable<BaseModel<List<WinJackpotModel>>> getCatWinJackpot(@Field("token") String token);


    /**
     * 中奖排名
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/GoldenApi/winRanking")
    Observable<BaseModel<List<CatFishingModel>>> getWinRanking(@Field("token") String token);


    /**
     * 搜索用户
     *
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/searchUser")
    Observable<BaseModel<List<SearchUserInfo>>> searchUser(@Field("keyword") String keyword);

    /**
     * 搜索房间
     *
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("/api/index/searchRoom")
    Observable<BaseModel<List<SearchRoomInfo>>> searchRoom(@Field("keyword") String keyword);


    /**
     * 赠送关注
     *
     * @param token
     * @param type  1 关注 2 品牌
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/follow")
    Observable<BaseModel<String>> follow(@Field("token") String token, @Field("user_id") String user_id, @Field("type") int type);


    /**
     * 购买守护
     */
    @FormUrlEncoded
    @POST("/api/mall/buy")
    Observable<BaseModel<String>> buyShop(@Field("friend_id") String friend_id, @Field("product_id") String product_id, @Field("price_id") String price_id);


    /**
     * 房主设置管理员
     *
     * @param token
     * @param room_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/setManager")
    Observable<BaseModel<String>> addManager(@Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /**
     * 删除管理员
     *
     * @param token
     * @param room_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/deleteManager")
    Observable<BaseModel<String>> deleteManager(@Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);

    /**
     * 增加禁言
     *
     * @param token
     * @param room_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/forbid")
    Observable<BaseModel<String>> addRorbid(@Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);


    /**
     * 删除禁言
     *
     * @param token
     * @param room_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/deleteForbid")
    Observable<BaseModel<String>> deleteForbid(@Field("token") String token, @Field("room_id") String room_id, @Field("user_id") String user_id);


    /**
     * 房间管理员权限
     *
     * @param room_id
     * @param user_id
     * @param type    0禁言 1管理 2踢出房间
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/shutup")
    Observable<BaseModel<String>> roomUserShutUp(@Field("room_id") String room_id, @Field("user_id") String user_id, @Field("type") int type);


    /**
     * 踢出房间
     *
     * @param token
     * @param user_id
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/kickOut")
    Observable<BaseModel<String>> kickOut(@Field("token") String token, @Field("user_id") String user_id, @Field("room_id") String room_id);


    /**
     * 在麦位信息
     *
     * @param room_id
     * @param pit_number
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/pitInfo")
    Observable<BaseModel<RoomPitInfo>> roomPitInfo(@Field("room_id") String room_id, @Field("pit_number") String pit_number);

    /**
     * 房间权限
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/roomAuth")
    Observable<BaseModel<RoomAuthModel>> roomAuth(@Field("token") String token, @Field("room_id") String room_id);


    /**
     * 加入房间
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/join")
    Observable<BaseModel<RoomInfoModel>> joinRoom(@Field("token") String token, @Field("room_id") String room_id);


    /**
     * 退出房间
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/quit")
    Observable<BaseModel<String>> quit(@Field("token") String token, @Field("room_id") String room_id);


    /**
     * 通过ID搜好友
     *
     * @param user_id
     * @param visit
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/info")
    Observable<BaseModel<RoomUserInfoModel>> getRoomUserInfo(@Field("token") String token, @Field("user_id") String user_id, @Field("visit") int visit);

    /**
     * 是否添加标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/addLabel")
    Observable<BaseModel<String>> addLabel(@Field("ids") String ids);


    /**
     * 申请上麦会员
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/applyWheatWait")
    Observable<BaseModel<ApplyWheatWaitModel>> applyWheatWait(@Field("token") String token, @Field("room_id") String room_id, @Field("pit_number") String pit_number);


    /**
     * 抱用户下麦
     *
     * @param token
     * @param pit_number
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/downUserWheat")
    Observable<BaseModel<String>> downUserWheat(@Field("token") String token, @Field("pit_number") String pit_number, @Field("room_id") String room_id, @Field("user_id") String user_id);


    /**
     * 下麦
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/downWheat")
    Observable<BaseModel<String>> downWheat(@Field("token") String token, @Field("room_id") String room_id);


    /**
     * 申请上麦
     *
     * @param token
     * @param room_id
     * @param pit_number
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/applyWheat")
    Observable<BaseModel<String>> applyWheat(@Field("token") String token, @Field("room_id") String room_id, @Field("pit_number") String pit_number);


    /**
     * 麦位列表
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/applyWheatList")
    Observable<BaseModel<List<RowWheatModel>>> applyWheatList(@Field("token") String token, @Field("room_id") String room_id);


    /**
     * 删除申请上麦
     *
     * @param token
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/deleteApply")
    Observable<BaseModel<String>> deleteApply(@Field("token") String token, @Field("ids") String ids);


    /**
     * 同意申请上麦
     *
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/agreeApply")
    Observable<BaseModel<String>> agreeApply(@Field("token") String token, @Field("id") String id);


    /**
     * 允许全部上麦
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/agreeApplyAll")
    Observable<BaseModel<String>> agreeApplyAll(@Field("token") String token, @Field("room_id") String room_id);

    /**
     * 房间在麦用户
     *
     * @param token
     * @param room_id
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/enter")
    Observable<BaseModel<WheatModel>> getRoomEnter(@Field("token") String token, @Field("room_id") String room_id, @Field("password") String password);


    /**
     * 获取房间附加信息
     *
     * @param token
     * @param room_id
     * @param password
     * @return
     */

    @FormUrlEncoded
    @POST("/api/room/extraInfo")
    Observable<BaseModel<RoomExtraModel>> getRoomExtra(@Field("token") String token, @Field("room_id") String room_id, @Field("password") String password);

    //用户房间相关信息
    @FormUrlEncoded
    @POST("/api/user/roomInfo")
    Observable<BaseModel<RoomUserInfo>> getRoomUserInfo(@Field("room_id") String room_id, @Field("user_id") String user_id);


    /**
     * @param token
     * @param keyword
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/search")
    Observable<BaseModel<List<SearchUserModel>>> getSearChUser(@Field("token") String token, @Field("room_id") String room_id, @Field("keyword") String keyword, @Field("type") int type);


    /**
     * 房间排行榜
     *
     * @param token
     * @return
     */
    @GET("/api/ranking/room")
    Observable<BaseModel<List<RoomRankingModel>>> getRoomRankingList(@Query("token") String token);


    /**
     * 周星排行榜
     *
     * @param token
     * @return
     */
    @GET("/api/ranking/star")
    Observable<BaseModel<WeekStarModel>> getWeekStarList(@Query("token") String token);

    /**
     * 财富排行榜
     *
     * @param token
     * @param type
     * @return
     */
    @GET("/api/ranking/rich")
    Observable<BaseModel<CharmModel>> getWealthList(@Query("token") String token, @Query("type") int type, @Query("room_id") String room_id);

    /**
     * 魅力排行榜
     *
     * @param token
     * @param type
     * @return
     */
    @GET("/api/ranking/charm")
    Observable<BaseModel<CharmModel>> getCharmList(@Query("token") String token, @Query("type") int type, @Query("room_id") String room_id);


    /**
     * 获取最近访客
     *
     * @param token
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/UserCenterApi/comeUser")
    Observable<BaseModel<List<LatelyVisitInfo>>> comeUser(@Field("token") String token, @Field("p") int page);

    /**
     * 获取贵族体系
     *
     * @return
     */
    @POST("/api/user/nobility")
    Observable<BaseModel<List<NobilityModel>>> nobility();

    /**
     * vip类型
     *
     * @return
     */
    @POST("/api/user/vipInfo")
    Observable<BaseModel<VipInfo>> vipinfo();

    /**
     * 贵族记录
     *
     * @return
     */
    @POST("/api/user/nobilityInfo")
    Observable<BaseModel<NobilityInfo>> userNobilityInfo();

    /**
     * 开通贵族
     *
     * @param nobility_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/buyNobility")
    Observable<BaseModel<String>> buyNobility(@Field("nobility_id") String nobility_id);

    /**
     * 续费贵族
     *
     * @param day
     * @return
     */
    @FormUrlEncoded
    @POST("/api/user/renewNobility")
    Observable<BaseModel<String>> renewNobility(@Field("day") String day);


    /**
     * Counterpart of addRoomCollect, which posts to "/api/room/addFavorite". Both send the same
     * two fields, token and room_id. Keep the field names in step if either side changes.
     */
    @FormUrlEncoded
    @POST("/api/room/removeFavorite")
    Observable<BaseModel<String>> removeFavorite(@Field("token") String token, @Field("room_id") String room_id);


    /******** 帮助 *********/
    @FormUrlEncoded
    @POST("/api/article/list")
    Observable<BaseModel<List<HelpModel>>> articleList(@Field("article_cat_id") String article_cat_id);


    /****** 帮助 *******/
    @POST("/api/article/categories")
    Observable<BaseModel<List<HelpTitleModel>>> articleCategories();



    /**
     * Paged list of collected rooms. The page goes out under the key "p", the same key used by
     * getCashLog, indexLabel, comeUser and manageRoom. page is an int, so it is always sent. No
     * token field is included here. The reply is read as a list of ManageRoomModel. manageRoom,
     * which posts the same "p" key to "/api/room/manage", reads a single MyManageRoomModel
     * instead, so the two cannot share a response handler.
     */
    @FormUrlEncoded
    @POST("/api/room/collect")
    Observable<BaseModel<List<ManageRoomModel>>> collectRoom(@Field("p") int page);

    /**
     * 管理房间
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/manage")
    Observable<BaseModel<MyManageRoomModel>> manageRoom(@Field("p") int page);

    /**
     * 收藏房间
     *
     * @param token
     * @param room_id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/room/addFavorite")
    Observable<BaseModel<String>> addRoomCollect(@Field("token") String token, @Field("room_id") String room_id);

}
