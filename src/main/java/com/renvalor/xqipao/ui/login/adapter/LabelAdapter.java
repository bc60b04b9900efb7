/*
 * Draws one category of labels for LabelActivity as text cells whose selected state comes from a
 * set of chosen ids. The set belongs to the caller and is shared between adapters, and this
 * adapter only reads it. Selection changes show up when the caller updates the set and notifies
 * the adapter.
 */
package com.renvalor.xqipao.ui.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.LabelModel;

import java.util.Set;

/**
 * One group of labels; a chosen label is marked.
 */
public class LabelAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {
    private final Set<String> chosen;

    public LabelAdapter(Set<String> chosen) {
        super(R.layout.item_label);
        this.chosen = chosen;
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelModel item) {
        helper.setText(R.id.tv_label, item.getName());
        // convert runs on every bind, so a recycled cell has its selected state reset from chosen
        // as well.
        helper.getView(R.id.tv_label).setSelected(chosen.contains(item.getId()));
    }
}
