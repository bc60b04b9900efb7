/*
 * Adapter of room background images. Each row loads its picture and is marked selected when its
 * picture string equals the one stored through setPicture, and setting a new one rebinds every
 * row.
 */
package com.renvalor.xqipao.ui.room.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.xqipao.data.RoomExtraModel;

/** The room backgrounds to pick from; the picked one is marked. */
public class RoomBgAdapter extends BaseQuickAdapter<RoomExtraModel.BgBean, BaseViewHolder> {
    private String picture = "";

    public RoomBgAdapter() {
        super(R.layout.item_room_bg);
    }

    public void setPicture(String picture) {
        // Null is stored as empty so convert can call equals on the field without a null check.
        this.picture = picture == null ? "" : picture;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomExtraModel.BgBean item) {
        ImageLoader.loadImage(mContext, (ImageView) helper.getView(R.id.iv_bg), item.getPicture());
        // The match is on the exact picture string, so the same image under a different string
        // stays unmarked.
        helper.getView(R.id.iv_bg).setSelected(picture.equals(item.getPicture()));
    }
}
