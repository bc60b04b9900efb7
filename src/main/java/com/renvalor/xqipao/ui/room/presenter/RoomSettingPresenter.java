/*
 * Presenter for the room settings screen. It loads a room's settings by room id and password and
 * saves edits through the API with the app's token, passing each result to the view via MvpRef and
 * registering every subscription with addDisposable. It also uploads a picked cover image to OSS
 * outside the RxJava path. It then reports the image's URL, made from a fixed prefix plus the
 * upload key, back to the view.
 */
package com.renvalor.xqipao.ui.room.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvalor.qipao.MyApplication;
import com.renvalor.qipao.util.oss.OSSOperUtils;
import com.renvalor.xqipao.base.presenter.BasePresenter;
import com.renvalor.xqipao.data.RoomExtraModel;
import com.renvalor.xqipao.data.api.BaseObserver;
import com.renvalor.xqipao.ui.room.contacts.RoomSettingContacts;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class RoomSettingPresenter extends BasePresenter<RoomSettingContacts.View> implements RoomSettingContacts.IRoomSettingPre {
    /** Where the app's OSS keys point. */
    private static final String OSS = "https://app-bucket.oss.example/";

    public RoomSettingPresenter(RoomSettingContacts.View v, Context mContext) {
        super(v, mContext);
    }

    @Override
    public void getRoomExtra(String roomId, String password) {
        api.getRoomExtra(MyApplication.getInstance().getToken(), roomId, password, new BaseObserver<RoomExtraModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RoomExtraModel model) {
                MvpRef.get().setRoomExtraSuccess(model);
            }
        });
    }

    @Override
    public void editRoom(String cover_picture, String bg_picture, String password, String playing, String room_id, String room_name,
                         String label_id, String type_id, String greeting, String wheat, String is_password) {
        // The token comes first, and the remaining arguments follow the contract's order; because
        // all of them are strings, swapping two would send values under the wrong fields.
        api.editRoom(MyApplication.getInstance().getToken(), cover_picture, bg_picture, password, playing, room_id, room_name,
                label_id, type_id, greeting, wheat, is_password, new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        MvpRef.get().editRoomSuccess();
                    }
                });
    }

    /** Uploads the picked cover to OSS; its URL goes to the view. */
    @Override
    public void uplodImg(List<LocalMedia> list) {
        // Only the first picked item is used, and an empty list throws IndexOutOfBoundsException
        // here.
        LocalMedia media = list.get(0);
        // The compressed file is preferred when the picker made one, so the smaller file is
        // uploaded.
        File file = new File(media.isCompressed() ? media.getCompressPath() : media.getPath());
        // The key is a per-user folder plus a millisecond timestamp and the file name, e.g. user
        // 42 uploading a.jpg at 123 ms gives android_images/42/123_a.jpg, so repeat uploads of one
        // file get distinct keys.
        final String key = "android_images/" + MyApplication.getInstance().user.getUser_id() + "/" + System.currentTimeMillis() + "_" + file.getName();
        // The progress callback is left empty, because only completion is reported.
        OSSOperUtils.newInstance(mContext).putObjectMethod(key, file.getPath(), (request, currentSize, totalSize) -> {
        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The view reference is checked first because the upload can finish after the view
                // is released, and the URL handed over is the prefix plus the same key.
                if (MvpRef.get() != null) MvpRef.get().uploadImg(OSS + key);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
    }
}
