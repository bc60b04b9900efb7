/*
 * Fills the room header from a WheatModel and passes its three icon taps to one listener. The
 * collect state lives in favorite, which is set from outside through setFavorite. The star only
 * reports the state it wants; its look does not change until setFavorite is called again.
 */
package com.renvalor.xqipao.utils.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.HouseUserBean;
import com.renvalor.xqipao.data.WheatModel;

/**
 * The room's header: name, id and popularity, the collect star (level 1 collected), more and back.
 */
public class RoomHeadView extends RelativeLayout {
    private final TextView tvRoomName;
    private final TextView tvRoomId;
    private final TextView tvPopularity;
    private final ImageView ivCollection;
    /**
     * Also serves as the collection icon's drawable level, so the icon's picture follows this
     * value.
     */
    private int favorite;
    private RoomHeadViewClickListener mRoomHeadViewClickListener;

    public RoomHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_room_head, this, true);
        tvRoomName = findViewById(R.id.tv_room_name);
        tvRoomId = findViewById(R.id.tv_room_id);
        tvPopularity = findViewById(R.id.tv_popularity);
        ivCollection = findViewById(R.id.iv_collection);
        // Sends the opposite state: favorite 1 sends 0, and 0 or any other value sends 1.
        ivCollection.setOnClickListener(v -> mRoomHeadViewClickListener.onCollection(favorite == 1 ? 0 : 1));
        findViewById(R.id.iv_more).setOnClickListener(v -> mRoomHeadViewClickListener.onMore());
        findViewById(R.id.iv_back).setOnClickListener(v -> mRoomHeadViewClickListener.back());
    }

    public void setData(WheatModel model) {
        // The header values come from model.getList().getHouse_user(); the id gets an "ID:" prefix
        // and the popularity a fixed label.
        HouseUserBean room = model.getList().getHouse_user();
        tvRoomName.setText(room.getRoom_name());
        tvRoomId.setText("ID:" + room.getRoom_id());
        tvPopularity.setText("人气 " + room.getPopularity());
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
        ivCollection.setImageLevel(favorite);
    }

    public void setmRoomHeadViewClickListener(RoomHeadViewClickListener listener) {
        mRoomHeadViewClickListener = listener;
    }

    public interface RoomHeadViewClickListener {
        /** 1 collects the room, 0 uncollects it. */
        void onCollection(int type);

        void onMore();

        void back();
    }
}
