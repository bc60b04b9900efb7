/*
 * Dialog listing locally stored songs, with the current song marked. Tapping a song marks it and
 * starts it through the MusicListClick listener. Tapping an item's child control deletes that song
 * from the database and the list and posts a MusicDelEvent, unless it is the current song. The
 * play-mode button cycles a value saved under PLAY_MODE and shows it as the icon's image level,
 * and the listener must be set with addMusicListClick before any tap arrives.
 */
package com.renvalor.xqipao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lnkj.renvalor.R;
import com.renvalor.xqipao.data.even.MusicDelEvent;
import com.renvalor.xqipao.db.DbController;
import com.renvalor.xqipao.db.MusicTable;
import com.renvalor.xqipao.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The local music list: tap a song to play it, the bin to remove another song, the play mode, adding songs.
 */
public class MusicListDialog extends Dialog {
    ImageView ivMusicPlayPattern;
    TextView tvMusicNum;
    TextView tvUpload;
    RecyclerView recyclerview;
    TextView tvMusicListClose;
    /**
     * Holds the current song id, which setSongid feeds and the delete handler checks.
     */
    private final MusicListAdapter adapter = new MusicListAdapter();
    private MusicListClick musicListClick;

    public MusicListDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_music_list);
        // ButterKnife.bind fills the view fields, so it must run before any of them is used below.
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerview);
        // The icon shows the saved mode, which is 0 when nothing has been saved yet.
        ivMusicPlayPattern.setImageLevel(SPUtil.getInt("PLAY_MODE"));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped song is marked as current before the listener is asked to play it.
            setSongid(adapter.getItem(position));
            musicListClick.startPlayMusic(adapter.getItem(position), position);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MusicTable music = adapter.getItem(position);
            // The current song cannot be deleted, so the tap is ignored.
            if (music.getSongid() == adapter.getSongid()) return;
            DbController.getInstance(getContext()).deleteMusic(music.getSongid());
            adapter.remove(position);
            // The count is read from the adapter after the removal, so it matches the rows still
            // shown.
            tvMusicNum.setText("(" + adapter.getData().size() + ")");
            EventBus.getDefault().post(new MusicDelEvent());
        });
    }

    public void addMusicListClick(MusicListClick musicListClick) {
        this.musicListClick = musicListClick;
    }

    public void setSongid(MusicTable music) {
        // Null clears the mark by storing id 0.
        adapter.setSongid(music == null ? 0 : music.getSongid());
    }

    public void setMusicListData(List<MusicTable> list, MusicTable music) {
        // The adapter gets a copy, so deleting rows here leaves the caller's list unchanged.
        adapter.setNewData(new ArrayList<>(list));
        setSongid(music);
        tvMusicNum.setText("(" + list.size() + ")");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_music_play_pattern: {
                // The mode cycles 0, 1, 2 and back to 0; for example, a saved 2 becomes (2 + 1) %
                // 3 = 0.
                int mode = (SPUtil.getInt("PLAY_MODE") + 1) % 3;
                SPUtil.saveInt("PLAY_MODE", mode);
                ivMusicPlayPattern.setImageLevel(mode);
                // The new mode is saved and shown before the listener hears of it.
                musicListClick.playPattern(mode);
                break;
            }
            case R.id.tv_upload:
                musicListClick.upLoad();
                break;
            case R.id.tv_music_list_close:
                musicListClick.close();
                break;
        }
    }

    public interface MusicListClick {
        void upLoad();

        void close();

        void startPlayMusic(MusicTable musicTable, int index);

        void playPattern(int model);

        void stopMusicPlay();
    }
}
