/*
 * Adapter listing room label choices by name. The row whose id equals the id stored through
 * setPatterTypeId is marked selected, and storing a new id rebinds every row.
 */
package com.renvalor.xqipao.ui.room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.RoomExtraModel;

/** The room labels to pick from; the picked one is marked. */
public class RoomPatternAdapter extends BaseQuickAdapter<RoomExtraModel.LabelListBean, BaseViewHolder> {
    private String id = "";

    public RoomPatternAdapter() {
        super(R.layout.item_room_setting_tag);
    }

    public void setPatterTypeId(String id) {
        // Null is stored as empty so that equals in convert never runs on a null field.
        this.id = id == null ? "" : id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomExtraModel.LabelListBean item) {
        helper.setText(R.id.tv_name, item.getLabel_name());
        // A null item id just compares unequal, so that row stays unmarked.
        helper.getView(R.id.tv_name).setSelected(id.equals(item.getId()));
    }
}
