/*
 * Defines the label screen's contract. The view asks ILabelPre for one page of a category and to
 * save the chosen ids. The presenter answers through addLabelSuccess, and through labelSuccess
 * tagged with the category id, so one callback serves both groups.
 */
package com.renvalor.xqipao.ui.login.contacter;

import android.app.Activity;

import com.renvalor.xqipao.base.presenter.IPresenter;
import com.renvalor.xqipao.base.view.IView;
import com.renvalor.xqipao.data.LabelModel;

import java.util.List;

public final class LabelContacts {

    public interface View extends IView<Activity> {
        //一组标签
        void labelSuccess(String categoryId, List<LabelModel> list);

        //标签已保存
        void addLabelSuccess();
    }

    public interface ILabelPre extends IPresenter {
        //获取一组标签
        void indexLabel(String categoryId, int page);

        //保存选中的标签
        void addLabel(String ids);
    }
}
