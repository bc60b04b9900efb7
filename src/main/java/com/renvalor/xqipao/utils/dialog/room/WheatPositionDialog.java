/*
 * Shows pending seat requests with a count, and forwards agree, remove and agree-all taps to the
 * WheatPositionListene with the request and its list position. The dialog never drops rows on a
 * tap. The caller must call removePostion with the same position, or -1, once a request is
 * handled; that call also refreshes the count. setData replaces the whole list.
 */
package com.renvalor.xqipao.utils.dialog.room;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.qipao.util.ImageLoader;
import com.renvalor.xqipao.data.RowWheatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The seat queue for the room's host or an admin: each request with agree and remove, and agree all.
 */
public class WheatPositionDialog extends Dialog {
    private final TextView tvCount;
    private final BaseQuickAdapter<RowWheatModel, BaseViewHolder> adapter = new BaseQuickAdapter<RowWheatModel, BaseViewHolder>(R.layout.item_wheat_position) {
        @Override
        protected void convert(BaseViewHolder helper, RowWheatModel item) {
            helper.setText(R.id.tv_nickname, item.getNickname());
            helper.setText(R.id.tv_pit, item.getPit_number() + "号麦");
            ImageLoader.loadHead(getContext(), helper.getView(R.id.riv), item.getHead_picture());
            // Registers both buttons as child clicks, which the adapter routes to the listener set
            // in the constructor.
            helper.addOnClickListener(R.id.tv_agree);
            helper.addOnClickListener(R.id.tv_remove);
        }
    };
    private WheatPositionListene mWheatPositionListene;

    public WheatPositionDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_wheat_position);
        tvCount = findViewById(R.id.tv_count);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_agree) {
                mWheatPositionListene.upWheat(adapter.getItem(position), position);
            } else {
                mWheatPositionListene.removeWheat(adapter.getItem(position).getId(), position);
            }
        });
        findViewById(R.id.tv_agree_all).setOnClickListener(v -> {
            // Agree-all does nothing on an empty list and otherwise always sends -1, which matches
            // the -1 that makes removePostion clear the list.
            if (adapter.getData().size() > 0) mWheatPositionListene.oneWheat(-1);
        });
    }

    public void setmWheatPositionListene(WheatPositionListene listener) {
        mWheatPositionListene = listener;
    }

    public void setData(List<RowWheatModel> list) {
        adapter.setNewData(new ArrayList<>(list));
        // The count is the adapter's size as text, updated after every change to the list.
        tvCount.setText(getRowWheatCount());
    }

    /** Drops the request at position, or every request for -1. */
    public void removePostion(int position) {
        if (position == -1) {
            adapter.setNewData(new ArrayList<>());
        } else if (position < adapter.getData().size()) {
            adapter.remove(position);
        }
        tvCount.setText(getRowWheatCount());
    }

    public String getRowWheatCount() {
        return String.valueOf(adapter.getData().size());
    }

    public interface WheatPositionListene {
        void upWheat(RowWheatModel rowWheatModel, int position);

        void removeWheat(String applyId, int position);

        /** Agrees to every request; position -1. */
        void oneWheat(int position);
    }
}
