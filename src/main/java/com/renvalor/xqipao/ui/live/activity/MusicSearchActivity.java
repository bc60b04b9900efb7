/*
 * Lists the audio files in the device MediaStore, read once in initView into String arrays of
 * title, artist and file path and shown by a BaseQuickAdapter. A tap saves that song through
 * DbController.insertMusic, posts a MusicDelEvent on the default EventBus for any subscribers, and
 * closes the screen. The presenter and initData do no work.
 */
package com.renvalor.xqipao.ui.live.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lnkj.renvalor.R;
import com.renvalor.xqipao.base.view.BaseActivity;
import com.renvalor.xqipao.data.even.MusicDelEvent;
import com.renvalor.xqipao.db.DbController;
import com.renvalor.xqipao.ui.live.contacts.MusicSearchContacts;
import com.renvalor.xqipao.ui.live.presenter.MusicSearchPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The songs on the device (title, singer, file); tapping one adds it to the local music list.
 */
public class MusicSearchActivity extends BaseActivity<MusicSearchPresenter> implements MusicSearchContacts.View {

    public MusicSearchActivity() {
        super(R.layout.activity_music_search);
    }

    @Override
    protected MusicSearchPresenter bindPresenter() {
        return new MusicSearchPresenter(this, this);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_music_list) {
            @Override
            protected void convert(BaseViewHolder helper, String[] song) {
                // Index 0 is the title and index 1 the artist, in the projection order below;
                // index 2, the file path, is used only when a song is tapped.
                helper.setText(R.id.tv_title, song[0]).setText(R.id.tv_music_name, song[1]);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            String[] song = adapter.getItem(position);
            // The song is inserted before the event is posted, so a subscriber that reads the
            // database on that event already finds the new song.
            DbController.getInstance(this).insertMusic(song[0], song[1], song[2]);
            EventBus.getDefault().post(new MusicDelEvent());
            finish();
        });
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rv);
        // The projection order sets the column indexes read below: 0 is the title, 1 the artist, 2
        // the file path. A null selection and sort order take all rows in the provider's order; a
        // null cursor leaves the list empty, and try-with-resources closes the cursor.
        try (Cursor c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA}, null, null, null)) {
            while (c != null && c.moveToNext()) adapter.getData().add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
        }
        // The rows were added straight into getData(), which the adapter is not told about, so
        // this single notify draws them all.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showLoadings() {
    }

    @Override
    public void disLoadings() {
    }
}
