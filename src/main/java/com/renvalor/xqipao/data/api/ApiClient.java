/*
 * Wraps the Retrofit service ApiServer in a lazily made singleton: the private constructor builds
 * one OkHttp client and one Retrofit instance, getInstance hands out the shared object, and every
 * public method passes its arguments unchanged, in the same order, to the ApiServer method of the
 * same name and sends the resulting Observable through call. call is the single place where the
 * server's envelope is opened: it turns a failing status into an error and unwraps data, so
 * observers only ever see the payload type. Presenters reach it through BasePresenter's api field.
 */
package com.renvalor.xqipao.data.api;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.net.ApiException;
import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.xqipao.data.BaseModel;
import com.renvalor.xqipao.data.LabelModel;
import com.renvalor.xqipao.data.RoomExtraModel;
import com.renvalor.xqipao.data.RoomRankingModel;
import com.renvalor.xqipao.data.WeekStarModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's api as the presenters call it: each call runs off the main thread and hands its
 * data, or an ApiException with the server's message, to the observer on the main thread.
 */
public class ApiClient {
    /**
     * Made on the first getInstance call and then shared by every caller; nothing here resets it.
     */
    private static ApiClient instance;
    /**
     * The Retrofit-made implementation of ApiServer; each of its methods returns an Observable of
     * the BaseModel envelope.
     */
    private final ApiServer server;

    private ApiClient() {
        // Every request sent through this client passes the AccessTokenInterceptor, created here
        // with an empty HashMap.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AccessTokenInterceptor(new HashMap<>())).build();
        // The slash is appended because Retrofit needs a base URL's path to end in one for
        // relative ApiServer paths to resolve under it; Gson turns each response body into
        // BaseModel, and the RxJava 2 adapter lets ApiServer methods return Observable.
        server = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.api_host) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServer.class);
    }

    /**
     * synchronized, so two threads asking at once cannot build two clients; every later call
     * returns the same instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    /**
     * Subscribing here starts the request at once and returns nothing to the caller, so cancelling
     * rests with the observer, which receives the Disposable in onSubscribe and can hand it to a
     * presenter's addDisposable for detachView to dispose.
     */
    private static <T> void call(Observable<BaseModel<T>> request, BaseObserver<T> observer) {
        // subscribeOn runs the HTTP call and this mapping on the io pool; observeOn moves onNext
        // and onError, including any ApiException thrown here, to the main thread.
        request.map(model -> {
            // Any status other than 1 or 3 becomes an ApiException carrying status and info,
            // delivered as onError; e.g. status 2 never reaches onNext, while 3 goes on just as 1
            // does.
            if (model.status != 1 && model.status != 3) throw new ApiException(model.status, model.info);
            // Only the payload goes on, so observers never see status or info on success; RxJava
            // 2's map does not accept a null result, so a success whose data is null reaches the
            // observer as an error.
            return model.data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Both login and thirdPartyLogin deliver the signed-in user as UserBean.
     */
    public void login(String mobile, String password, String code, int type, BaseObserver<UserBean> observer) {
        call(server.login(mobile, password, code, type), observer);
    }

    public void thirdPartyLogin(String openid, int three_party, String nickname, String head_pic, BaseObserver<UserBean> observer) {
        call(server.thirdPartyLogin(openid, three_party, nickname, head_pic), observer);
    }

    public void sendCode(String token, String mobile, int type, BaseObserver<String> observer) {
        call(server.sendCode(token, mobile, type), observer);
    }

    public void indexLabel(String category_id, int page, BaseObserver<List<LabelModel>> observer) {
        call(server.indexLabel(category_id, page), observer);
    }

    public void addLabel(String ids, BaseObserver<String> observer) {
        call(server.addLabel(ids), observer);
    }

    public void userNews(BaseObserver<com.renvalor.xqipao.data.NewsModel> observer) {
        call(server.userNews(), observer);
    }

    public void online(BaseObserver<String> observer) {
        call(server.online(), observer);
    }

    public void isFoundRoom(String token, BaseObserver<String> observer) {
        call(server.isFoundRoom(token), observer);
    }

    public void getRoomRankingList(String token, BaseObserver<List<RoomRankingModel>> observer) {
        call(server.getRoomRankingList(token), observer);
    }

    public void getWeekStarList(String token, BaseObserver<WeekStarModel> observer) {
        call(server.getWeekStarList(token), observer);
    }

    public void userInfo(BaseObserver<com.renvalor.xqipao.data.UserInfoModel> observer) {
        call(server.userInfo(), observer);
    }

    public void serviceUser(BaseObserver<String> observer) {
        call(server.serviceUser(), observer);
    }

    public void userInfoData(String user_id, String emchat_username, int visit, BaseObserver<com.renvalor.xqipao.data.UserInfoDataModel> observer) {
        call(server.userInfoData(user_id, emchat_username, visit), observer);
    }

    public void follow(String token, String user_id, int type, BaseObserver<String> observer) {
        call(server.follow(token, user_id, type), observer);
    }

    public void roomAuth(String token, String room_id, BaseObserver<com.renvalor.xqipao.data.RoomAuthModel> observer) {
        call(server.roomAuth(token, room_id), observer);
    }

    /**
     * Delivers a WheatModel, the same seat-and-state shape the room socket later pushes; password
     * is passed as given.
     */
    public void getRoomEnter(String token, String room_id, String password, BaseObserver<com.renvalor.xqipao.data.WheatModel> observer) {
        call(server.getRoomEnter(token, room_id, password), observer);
    }

    public void quit(String token, String room_id, BaseObserver<String> observer) {
        call(server.quit(token, room_id), observer);
    }

    public void applyWheat(String token, String room_id, String pit_number, BaseObserver<String> observer) {
        call(server.applyWheat(token, room_id, pit_number), observer);
    }

    /**
     * Unlike applyWheat, which yields only a string, this delivers ApplyWheatWaitModel, whose
     * state tells the caller whether the seat was taken at once.
     */
    public void applyWheatWait(String token, String room_id, String pit_number, BaseObserver<com.renvalor.xqipao.data.ApplyWheatWaitModel> observer) {
        call(server.applyWheatWait(token, room_id, pit_number), observer);
    }

    public void downWheat(String token, String room_id, BaseObserver<String> observer) {
        call(server.downWheat(token, room_id), observer);
    }

    public void getFaceList(String token, BaseObserver<java.util.List<com.renvalor.xqipao.data.EmojiModel>> observer) {
        call(server.getFaceList(token), observer);
    }

    public void clearCardiac(String token, String id, String pit_number, BaseObserver<String> observer) {
        call(server.clearCardiac(token, id, pit_number), observer);
    }

    public void clearRoomCardiac(String token, String room_id, BaseObserver<String> observer) {
        call(server.clearRoomCardiac(token, room_id), observer);
    }

    public void setRoomCardiac(String token, String room_id, int state, BaseObserver<String> observer) {
        call(server.setRoomCardiac(token, room_id, state), observer);
    }

    public void removeFavorite(String token, String room_id, BaseObserver<String> observer) {
        call(server.removeFavorite(token, room_id), observer);
    }

    public void kickOut(String token, String user_id, String room_id, BaseObserver<String> observer) {
        call(server.kickOut(token, user_id, room_id), observer);
    }

    public void shutUp(String token, String user_id, String type, String pit_number, String id, BaseObserver<String> observer) {
        call(server.shutUp(token, user_id, type, pit_number, id), observer);
    }

    /**
     * Delivers the RoomUserInfoModel card; visit is passed unchanged, as in userInfoData.
     */
    public void getRoomUserInfo(String token, String user_id, int visit, BaseObserver<com.renvalor.xqipao.data.RoomUserInfoModel> observer) {
        call(server.getRoomUserInfo(token, user_id, visit), observer);
    }

    public void downUserWheat(String token, String pit_number, String room_id, String user_id, BaseObserver<String> observer) {
        call(server.downUserWheat(token, pit_number, room_id, user_id), observer);
    }

    public void setRoomBanned(String token, String id, String user_id, int type, BaseObserver<String> observer) {
        call(server.setRoomBanned(token, id, user_id, type), observer);
    }

    public void applyWheatList(String token, String room_id, BaseObserver<java.util.List<com.renvalor.xqipao.data.RowWheatModel>> observer) {
        call(server.applyWheatList(token, room_id), observer);
    }

    /**
     * Takes ids as one string, while agreeApply takes a single id; both refer to RowWheatModel
     * entries from applyWheatList.
     */
    public void deleteApply(String token, String ids, BaseObserver<String> observer) {
        call(server.deleteApply(token, ids), observer);
    }

    public void agreeApply(String token, String id, BaseObserver<String> observer) {
        call(server.agreeApply(token, id), observer);
    }

    public void agreeApplyAll(String token, String room_id, BaseObserver<String> observer) {
        call(server.agreeApplyAll(token, room_id), observer);
    }

    public void addRoomCollect(String token, String room_id, BaseObserver<String> observer) {
        call(server.addRoomCollect(token, room_id), observer);
    }

    public void switchVoice(String token, String id, int type, BaseObserver<String> observer) {
        call(server.switchVoice(token, id, type), observer);
    }

    public void closePit(String token, String type, String pit_number, String id, BaseObserver<String> observer) {
        call(server.closePit(token, type, pit_number, id), observer);
    }

    /**
     * Takes the same arguments as getRoomEnter but yields only RoomExtraModel, without the seat
     * list.
     */
    public void getRoomExtra(String token, String room_id, String password, BaseObserver<RoomExtraModel> observer) {
        call(server.getRoomExtra(token, room_id, password), observer);
    }

    /**
     * Twelve strings in one fixed order passed straight to ApiServer.editRoom; the compiler cannot
     * catch two swapped arguments, and is_password and wheat must already be text, e.g. "1".
     */
    public void editRoom(String token, String cover_picture, String bg_picture, String password, String playing, String room_id, String room_name,
                         String label_id, String type_id, String greeting, String wheat, String is_password, BaseObserver<String> observer) {
        call(server.editRoom(token, cover_picture, bg_picture, password, playing, room_id, room_name, label_id, type_id, greeting, wheat, is_password), observer);
    }

    public void getBalance(String token, BaseObserver<String> observer) {
        call(server.getBalance(token), observer);
    }

    /**
     * Delivers one EggGiftModel per prize; number is sent to the server unchanged.
     */
    public void startFishing(String token, int number, BaseObserver<List<com.renvalor.xqipao.data.EggGiftModel>> observer) {
        call(server.startFishing(token, number), observer);
    }

    public void getCatHelp(String token, BaseObserver<com.renvalor.xqipao.data.CatHelpModel> observer) {
        call(server.getCatHelp(token), observer);
    }

    public void getCatWinJackpot(String token, BaseObserver<List<com.renvalor.xqipao.data.WinJackpotModel>> observer) {
        call(server.getCatWinJackpot(token), observer);
    }

    public void getWinRanking(String token, BaseObserver<List<com.renvalor.xqipao.data.CatFishingModel>> observer) {
        call(server.getWinRanking(token), observer);
    }
}
