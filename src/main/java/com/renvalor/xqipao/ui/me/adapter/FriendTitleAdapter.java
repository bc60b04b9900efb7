/*
 * RecyclerView adapter of plain string titles. The row whose adapter position equals the stored
 * index is shown as selected, and setIndewx stores a new index and rebinds every row.
 */
package com.renvalor.xqipao.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;

import java.util.List;

/** Tab titles in a row; the one at the set index is marked. */
public class FriendTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first title is selected until setIndewx is called.
     */
    private int index;

    public FriendTitleAdapter(List<String> data) {
        super(R.layout.item_room_setting_tag, data);
    }

    public void setIndewx(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // Matching on position rather than text means duplicate titles still select just one row.
        helper.getView(R.id.tv_name).setSelected(helper.getAdapterPosition() == index);
    }
}
