package com.renvalor.xqipao.data.api;

import com.lnkj.renvalor.R;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.net.ApiException;
import com.renvalor.qipao.ui.main.UserBean;
import com.renvalor.xqipao.data.BaseModel;
import com.renvalor.xqipao.data.LabelModel;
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
    private static ApiClient instance;
    private final ApiServer server;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AccessTokenInterceptor(new HashMap<>())).build();
        server = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.api_host) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServer.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    private static <T> void call(Observable<BaseModel<T>> request, BaseObserver<T> observer) {
        request.map(model -> {
            if (model.status != 1 && model.status != 3) throw new ApiException(model.status, model.info);
            return model.data;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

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
}
