/*
 * Adapter listing room type choices by name. The row whose id equals the id stored through
 * setTypeId is marked selected, and changing the id rebinds all rows.
 */
package com.renvalor.xqipao.ui.room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.RoomExtraModel;

/** The room types to pick from; the picked one is marked. */
public class RoomTypeAdapter extends BaseQuickAdapter<RoomExtraModel.TypeBean, BaseViewHolder> {
    private String id = "";

    public RoomTypeAdapter() {
        super(R.layout.item_room_setting_tag);
    }

    public void setTypeId(String id) {
        // Null becomes empty, so the equals call in convert always has a receiver.
        this.id = id == null ? "" : id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomExtraModel.TypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // equals with a null item id returns false, which leaves that row unselected.
        helper.getView(R.id.tv_name).setSelected(id.equals(item.getId()));
    }
}
