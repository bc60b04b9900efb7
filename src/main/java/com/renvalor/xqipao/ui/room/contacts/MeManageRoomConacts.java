/*
 * Contract for the owner's room lookup: isFoundRoom takes no arguments, and the view gets the
 * outcome only as one String through isFoundRoomSuccess.
 */
package com.renvalor.xqipao.ui.room.contacts;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;

//房主房间管理
public final class MeManageRoomConacts {

    public interface IMeRoomPre extends IPresenter {
        void isFoundRoom();  // 查询是否有房间信息（房间信息，主持人信息，麦位状态信息，房间背景音乐类型）
    }

    public interface View extends IView<Activity> {
        void isFoundRoomSuccess(String resultId); //查询房间信息成功的操作
    }

}
