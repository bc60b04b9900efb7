/*
 * Lists emojis in a four-column grid and reports the tapped one to the ExpressionListener. setData
 * replaces the whole list, and the adapter draws each entry's name and picture. A tap dismisses
 * the dialog before calling the listener with that entry.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.EmojiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's emojis; tapping one picks it and closes.
 */
public class ExpressionDialog extends Dialog {
    private final BaseQuickAdapter<EmojiModel, BaseViewHolder> adapter = new BaseQuickAdapter<EmojiModel, BaseViewHolder>(R.layout.item_expression) {
        @Override
        protected void convert(BaseViewHolder helper, EmojiModel item) {
            helper.setText(R.id.tv_name, item.getName());
            // Glide loads the picture asynchronously with the dialog's context into the image view
            // from the item layout.
            Glide.with(getContext()).load(item.getPicture()).into((android.widget.ImageView) helper.getView(R.id.iv_picture));
        }
    };
    private ExpressionListener expressionListener;

    public ExpressionDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_expression);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Dismisses first, so the listener can open something else without this dialog on top.
            // setExpressionListener must have been called, because this call has no null check.
            dismiss();
            expressionListener.onSelectItem(adapter.getItem(position));
        });
    }

    public void setData(List<EmojiModel> list) {
        // Copies the list, so later changes to the caller's list do not alter the grid. A null
        // list throws in the ArrayList constructor.
        adapter.setNewData(new ArrayList<>(list));
    }

    public void setExpressionListener(ExpressionListener listener) {
        expressionListener = listener;
    }

    public interface ExpressionListener {
        void onSelectItem(EmojiModel model);
    }
}
