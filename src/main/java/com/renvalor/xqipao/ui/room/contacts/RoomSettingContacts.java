/*
 * Contract for the room settings screen. The presenter loads a room's settings, saves edited
 * settings and uploads a new cover, and the view receives the loaded model, a callback when the
 * edit is done and the uploaded cover's URL.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;
import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.RoomExtraModel;

import java.util.List;

//房间设置
public final class RoomSettingContacts {

    public interface IRoomSettingPre extends IPresenter {
        void getRoomExtra(String roomId, String password); // 房间设置信息

        /**
         * Every field is a string, including flags such as is_password and wheat, so the compiler
         * cannot catch two arguments given in the wrong order.
         */
        void editRoom(String cover_picture, String bg_picture, String password, String playing, String room_id, String room_name,
                      String label_id, String type_id, String greeting, String wheat, String is_password); // 修改房间信息

        /**
         * The presenter uploads only the first item of the list.
         */
        void uplodImg(List<LocalMedia> list); // 上传封面
    }

    public interface View extends IView<Activity> {
        void setRoomExtraSuccess(RoomExtraModel extraModel);

        void editRoomSuccess();

        /** The uploaded cover's URL; may come on another thread. */
        void uploadImg(String url);
    }
}
